/*
 * Builds an AdManager when the base screen starts watching connectivity, asks it to load, and then
 * places a banner in the container a subclass supplies. The provider string picks the interstitial
 * id resource: the value "facebook" takes fb_splash_interstitial, and any other value takes
 * amo_splash_interstitial_id. The interstitial is shown only when the ads setting is on, and
 * onDestroy releases the manager before the activity goes away.
 */
package app.ui.base

import ads.manager.AdManager
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.app.base.entity.BaseEntity
import com.app.core.pref.SharePrefStorage
import com.brivetor.pros.app.R

/**
 * A screen that shows a banner in its ad container, when it has one, and an interstitial before
 * some of its steps.
 */
abstract class BaseAdActivity<T : ViewBinding> : BaseViewBindingActivity<T>() {
    /**
     * Null until observeConnectivity runs, and every use below allows for that.
     */
    var adManager: AdManager? = null

    open fun getAdProvider(): String = "admob"

    open fun getAdContainer(): RelativeLayout? = null

    override fun observeConnectivity() {
        super.observeConnectivity()
        val provider = getAdProvider()
        val interstitialId = getString(if (provider == "facebook") R.string.fb_splash_interstitial else R.string.amo_splash_interstitial_id)
        adManager = AdManager.Companion.createAd(this, provider, "", interstitialId, getString(R.string.fb_native))
        adManager?.loadAd()
        showBannerAd()
    }

    fun showBannerAd() {
        // Screens that keep the default null container get no banner.
        val container = getAdContainer() ?: return
        adManager?.showBanner(container, false) {}
    }

    // Runs action after the interstitial closes, or at once when ads are off or none is ready.
    fun showInterstitialIfDue(model: BaseEntity, prefs: SharePrefStorage, action: () -> Unit) {
        val manager = adManager
        if (manager != null && prefs.isAdsEnabled()) manager.showInterstitial(false) { action() } else action()
    }

    override fun onDestroy() {
        adManager?.destroy()
        super.onDestroy()
    }
}
