/*
 * Base class for ad providers. It holds the ad unit ids, a handler on the main thread, a
 * fifteen-second timeout and a destroyed flag, and leaves loading and showing banners and
 * interstitials to subclasses. Factory.createAd picks a concrete manager from a type string, and
 * destroy marks the manager dead and cancels its queued work.
 */
package ads.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class AdManager {
    public static final Factory Companion = new Factory();

    public Activity activity;
    public Handler handler;

    public String bannerId;
    public String interstitialId;
    public String thirdId;
    public String fourthId;

    public long timeoutMillis;
    public boolean destroyed;

    public AdManager(Activity activity, String bannerId, String interstitialId,
                     String thirdId, String fourthId) {
        this.activity = activity;
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.thirdId = thirdId;
        this.fourthId = fourthId;
        // Bound to the main looper, so posted callbacks run on the UI thread, and destroy can
        // cancel them in one place.
        handler = new Handler(Looper.getMainLooper());
        // 15 * 1000 gives 15000 milliseconds, read back through getTimeoutMillis.
        timeoutMillis = 15*1000;
    }

    public abstract void loadAd();

    public abstract void showBanner(ViewGroup container, boolean useTestId, Function0<Unit> onLoaded);

    public abstract void showInterstitial(boolean useTestId, Function0<Unit> onClose);

    public abstract void loadInterstitial(Function0<Unit> onAdError);

    public final String getBannerId() {
        return bannerId;
    }

    public final String getInterstitialId() {
        return interstitialId;
    }

    public final Handler getHandler() {
        return handler;
    }

    public final Activity getActivity() {
        return activity;
    }

    public final long getTimeoutMillis() {
        return timeoutMillis;
    }

    public final String getFourthId() {
        return fourthId;
    }

    public final boolean getDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        // Passing null removes every pending callback and message on this handler, so nothing
        // posted earlier runs after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    public static final class Factory {
        public Factory() {
        }

        public final AdManager createAd(Activity context, String adsType, String bannerId, String interstitialId, String thirdId) {
            // A null adsType makes the String switch throw NullPointerException. Any string other
            // than the two cases returns null, so callers must check the result.
            switch (adsType) {
                case "admob":
                    return new AdMobAdvertisement(context, bannerId, interstitialId, thirdId);

                case "facebook":
                    return new NativeAdManager(context, bannerId, interstitialId, thirdId);
                default:
                    return null;
            }
        }
    }
}
