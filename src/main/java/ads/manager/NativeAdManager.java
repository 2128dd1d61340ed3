/*
 * Shows Facebook Audience Network ads on top of the AdManager base: interstitials, native ads
 * inflated into list or page layouts, and a native ad used as the banner. showInterstitial stores
 * the caller's close action, and close() runs it once, either when the ad is dismissed or at once
 * when no ad can be shown. The static load helper does the native work for both the banner and
 * loadNativeAd. It hands back the NativeAd before it loads, so the caller can destroy it. Load
 * errors are only logged, except that a failed interstitial also runs the optional onAdError.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.base.util.Logger;
import com.brivetor.pros.app.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Ads from Facebook Audience Network: native ads in lists and pages, a native ad as the banner,
 * and interstitials. Where no ad loads, each step goes on as if the ad had closed.
 */
public final class NativeAdManager extends AdManager {
    private InterstitialAd interstitialAd;
    private NativeAd bannerAd;
    private Function0<Unit> closeAction;

    public NativeAdManager(Activity activity, String bannerId, String interstitialId, String thirdId) {
        super(activity, bannerId, interstitialId, thirdId, "");
    }

    @Override
    public void loadAd() {
        // Every call creates a new InterstitialAd and replaces the one held.
        loadInterstitial(null);
    }

    @Override
    public void loadInterstitial(final Function0<Unit> onAdError) {
        // The field is replaced before the request, so showInterstitial checks the newest ad's
        // loaded state.
        interstitialAd = new InterstitialAd(activity, interstitialId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.log("ADS", "interstitial: " + adError.getErrorMessage());
                if (onAdError != null) {
                    onAdError.invoke();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal is the only listener event that moves the flow on; onAdLoaded does
                // nothing because showInterstitial asks isAdLoaded itself.
                close();
            }
        }).build());
    }

    @Override
    public void showInterstitial(boolean useTestId, Function0<Unit> onClose) {
        closeAction = onClose;
        // Checked in this order, so show() is called only on a loaded, non-null ad of a live
        // manager; if show() returns false, the close action still runs at once.
        if (destroyed || interstitialAd == null || !interstitialAd.isAdLoaded() || !interstitialAd.show()) {
            close();
        }
    }

    private void close() {
        // Taken and cleared before it is invoked, so a dismissal after an early close does not run
        // the action a second time.
        Function0<Unit> action = closeAction;
        closeAction = null;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public void showBanner(final ViewGroup container, boolean useTestId, final Function0<Unit> onLoaded) {
        // No ad layout or title is passed, so the view is inflated without a parent; the NativeAd
        // is kept so destroy can release it.
        bannerAd = load(activity, R.layout.list_native_ad_fb_layout, bannerId, null, null, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                container.addView(view);
                onLoaded.invoke();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    /**
     * Loads a native ad for key; once it loads, its view (layoutRes) goes to onLoaded and the
     * title that stood in for it is hidden.
     */
    public static NativeAd load(final Context context, final int layoutRes, String key, final NativeAdLayout adLayout,
            final TextView titleView, final Function1<View, Unit> onLoaded) {
        NativeAd nativeAd = new NativeAd(context, key);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On error onLoaded is never called, so whatever the caller shows in the ad's
                // place stays as it is.
                Logger.log("ADS", "native ad: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (titleView != null) {
                    // The title stands in until the ad arrives; a null title skips this step.
                    titleView.setVisibility(View.GONE);
                }
                // adLayout only supplies layout params for inflation (attachToRoot is false);
                // attaching the view is left to onLoaded.
                onLoaded.invoke(LayoutInflater.from(context).inflate(layoutRes, adLayout, false));
            }
        }).build());
        // Returned at once, before the ad has loaded.
        return nativeAd;
    }

    // A native ad shown in adLayout once it loads.
    public static NativeAd loadNativeAd(Context context, int layoutRes, String unitId, final NativeAdLayout adLayout,
            TextView titleView) {
        return load(context, layoutRes, unitId, adLayout, titleView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // Earlier content is cleared first, so a reload shows a single ad view; adLayout
                // must not be null here.
                adLayout.removeAllViews();
                adLayout.addView(view);
                return Unit.INSTANCE;
            }
        });
    }
}
