/*
 * Shows Google Mobile Ads banners and interstitials for an activity, using the handler, ids,
 * timeoutMillis and destroyed flag of the AdManager base. Building it starts an interstitial load
 * and a timeout. endInterstitial is the single point where an interstitial counts as over: it is
 * reached on timeout, on a load failure, when no ad is held at show time, and on dismissal. It
 * sets interstitialOver and calls runActions, which fires the pending close action and then the
 * dismiss action, each at most once. loadAd starts a new load only when no ad is held and the last
 * one has ended.
 */
package ads.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.app.base.util.Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Ads from Google Mobile Ads: a banner and an interstitial, which starts loading at once. The
 * dismiss action runs once the interstitial is over: closed, failed to load, or not loaded within
 * timeoutMillis.
 */
public final class AdMobAdvertisement extends AdManager {
    private InterstitialAd interstitialAd;
    private AdView bannerView;
    /**
     * Set by endInterstitial and cleared only when loadAd starts a new load; setDismissAction
     * reads it to decide whether to run at once.
     */
    private boolean interstitialOver;
    private Function0<Unit> dismissAction;
    private Function0<Unit> closeAction;

    public AdMobAdvertisement(Activity activity, String bannerId, String interstitialId, String thirdId) {
        super(activity, bannerId, interstitialId, thirdId, "");
        loadInterstitial(null);
    }

    @Override
    public void loadAd() {
        if (interstitialAd == null && interstitialOver) {
            interstitialOver = false;
            loadInterstitial(null);
        }
    }

    @Override
    public void loadInterstitial(final Function0<Unit> onAdError) {
        // Posted before the request, so endInterstitial still runs after timeoutMillis even if no
        // load callback ever arrives.
        handler.postDelayed(this::endInterstitial, timeoutMillis);
        InterstitialAd.load(activity, interstitialId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // An ad that arrives after destroy is not kept.
                if (!destroyed) {
                    interstitialAd = ad;
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Logger.log("ADS", "interstitial: " + error.getMessage());
                endInterstitial();
                if (onAdError != null) {
                    onAdError.invoke();
                }
            }
        });
    }

    @Override
    public void showInterstitial(boolean useTestId, Function0<Unit> onClose) {
        closeAction = onClose;
        InterstitialAd ad = interstitialAd;
        if (destroyed || ad == null) {
            endInterstitial();
            return;
        }
        // Cleared before show, so the same ad is never shown twice and loadAd sees no held ad.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                endInterstitial();
            }
        });
        ad.show(activity);
    }

    // Runs action once the interstitial is over, at once if it already is.
    public void setDismissAction(Function0<Unit> action) {
        dismissAction = action;
        if (interstitialOver) {
            runActions();
        }
    }

    private void endInterstitial() {
        // Null removes every pending callback and message on the handler, the timeout among them,
        // so that posting cannot end the interstitial again.
        handler.removeCallbacksAndMessages(null);
        interstitialOver = true;
        runActions();
    }

    private void runActions() {
        // Both fields are read and cleared before either runs, so each action runs once and an
        // action that registers a new one is not wiped; close runs before dismiss.
        Function0<Unit> close = closeAction;
        Function0<Unit> dismiss = dismissAction;
        closeAction = null;
        dismissAction = null;
        if (close != null) {
            close.invoke();
        }
        if (dismiss != null) {
            dismiss.invoke();
        }
    }

    @Override
    public void showBanner(final ViewGroup container, boolean useTestId, final Function0<Unit> onLoaded) {
        // A new AdView on each call replaces the field, so destroy reaches only the latest banner.
        bannerView = new AdView(activity);
        bannerView.setAdUnitId(bannerId);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The view is added only on a successful load; on failure nothing is added and
                // onLoaded is not called.
                container.addView(bannerView);
                onLoaded.invoke();
            }
        });
        bannerView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void destroy() {
        super.destroy();
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}
