/*
 * Static helpers that read system services on each call and hold no state. Connectivity comes from
 * the active network, and ad permission combines connectivity with a stored preference. Package
 * checks rely on the package manager throwing for unknown names. AdsPolicy routes its questions
 * back to the outer helpers, so changing isNetworkAvailable changes every answer that depends on
 * being online.
 */
package app.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.app.core.pref.SharePrefStorage;
import com.core.data.prefs.PreferenceStore;

import java.util.Locale;

/**
 * Connectivity, installed apps and the soft keyboard.
 */
public final class NetworkUtils {
    /**
     * Private so the class is only used through its static methods.
     */
    private NetworkUtils() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline rather than throwing.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    // Ads show only online, once the user has a catalogue server that allows them.
    public static boolean canShowAds(Context context) {
        // Because && short-circuits, the preference store is only built and read when the network
        // check passes.
        return isNetworkAvailable(context) && new SharePrefStorage(new PreferenceStore(context)).isAdsEnabled();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flags 0 hides the keyboard with no conditions; the view only supplies the window
            // token.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Where list rows may carry ads or fresh pages, and how rows align.
     */
    public static final class AdsPolicy {
        private AdsPolicy() {
        }

        // Rows align to the end in right-to-left languages.
        public static boolean isEnabled() {
            return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        }

        public static boolean isAdsAllowed(Context context) {
            return canShowAds(context);
        }

        // A fresh first page is kept as the list's cache only when it came from the network.
        public static boolean shouldUseCache(Context context) {
            return isNetworkAvailable(context);
        }
    }
}
