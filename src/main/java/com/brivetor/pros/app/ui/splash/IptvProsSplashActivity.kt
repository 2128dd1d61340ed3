/*
 * Runs the launch screen. When online it first passes a reCAPTCHA check, then fetches Firebase
 * Remote Config to choose the ad network, loads a splash interstitial and two seconds later starts
 * the view model's cache step. Offline, it skips straight to the ad step. The cache status
 * triggers an update check, whose result either shows an upgrade dialog or goes through the
 * optional welcome dialog and interstitial to the main screen. The ad type lives in preferences
 * under "ad_types" and is read again on each access, so a value saved from remote config affects
 * every later ad choice.
 */
package com.brivetor.pros.app.ui.splash

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.base.entity.AppResponse
import com.app.base.util.Logger
import com.app.core.pref.SharePrefStorage
import com.app.data.model.UpdateModel
import app.base.usecase.UriRequest
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.brivetor.pros.app.R
import app.ui.base.BaseViewBindingActivity
import app.ui.binding.SplashActivityBindingBase as ActivitySplashBinding
import app.di.component.ActivityComponent
import ads.manager.AdManager
import ads.manager.AdMobAdvertisement
import app.ui.dialog.DialogManager
import com.brivetor.pros.app.libs.extensions.showToast
import app.ui.viewmodel.ViewModelFactory
import com.brivetor.pros.app.common.utils.ShareHelper
import app.core.utils.NetworkUtils
import com.brivetor.pros.app.ui.main.IPTVProsMainActivity
import app.media.viewmodel.UpdateViewModel as SplashVM
import javax.inject.Inject

class IptvProsSplashActivity : BaseViewBindingActivity<ActivitySplashBinding>() {
    @Inject
    lateinit var mainComponent: ActivityComponent
    @Inject
    lateinit var dialogManager: DialogManager
    @Inject
    lateinit var sharedPrefStorage: SharePrefStorage
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: SplashVM

    private var interstitialAd: AdManager? = null
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    private val appIdentifier = UriRequest(186.toString())
    /**
     * Read from preferences on every access, and an empty stored value yields "admob". For
     * example, "" gives "admob", while "facebook" selects the welcome-dialog path and the Facebook
     * placement id.
     */
    private val adType: String
        get() {
            val adTypeName = sharedPrefStorage.get("ad_types", String::class) as String
            return adTypeName.takeIf { it.isNotEmpty() } ?: "admob"
        }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reached only when the update check finds no update is needed. The interstitial is shown only
     * when the network is up and the preference reports a package; otherwise the main screen opens
     * at once.
     */
    private fun checkPkgAndNavigate() {
        val isHavingPkg = sharedPrefStorage.isHavingPkg()
        Log.e("DCM", "=======>isHavingPkg=$isHavingPkg")
        if (NetworkUtils.isNetworkAvailable(this) && isHavingPkg) {
            viewBinding.progressBar.visibility = View.VISIBLE
            if (adType == "facebook") {
                // Launch counter: a value of 0 picks the first-time greeting and is stored as 1,
                // so every later launch gets the welcome-back text.
                val openClicks = sharedPrefStorage.get("open_clicks", Int::class) as Int
                val strFormat =
                    if (openClicks > 0) R.string.format_welcome_back else R.string.format_welcome
                val text = getString(strFormat)
                val appName = getString(R.string.app_name)
                val formattedMessage = String.format(text, appName)
                sharedPrefStorage.put("open_clicks", openClicks + 1)
                dialogManager.showWelcomeDialog(formattedMessage) {
                    interstitialAd?.showInterstitial(true) {
                        openMainActivity()
                    }
                }
            } else {
                interstitialAd?.showInterstitial(true) {
                    openMainActivity()
                }
            }
        } else openMainActivity()
    }

    override fun setupViews() {
        super.setupViews()
        viewModel = ViewModelProvider(this, viewModelFactory)[SplashVM::class.java]
        // The launch chain is driven by LiveData: a cache status triggers updateApp with
        // appIdentifier, and the updateData result decides between the upgrade dialog and
        // navigation.
        viewModel.cacheStatusData.observe(this, Observer {
            viewModel.updateApp(appIdentifier)
        })
        viewModel.responseData.observe(this, Observer { handleResponse(it, dialogManager) })
        viewModel.updateData.observe(this, Observer {
            deliverOrError(it) {appModel ->
                if (appModel.isNeedUpdateApp(packageName)) showUpdateDialog(appModel)
                else checkPkgAndNavigate()
            }
        })

        viewBinding.progressBar.visibility = View.VISIBLE
        // Offline launches skip both captcha and remote config, so the ad type comes from whatever
        // was saved earlier, or "admob" if nothing was.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Captcha verify before start app
            verifyCaptcha { fetchRemoteConfig() }
        } else {
            loadInterstitialAd()
            handler.postDelayed({ showInterstitialAd() }, 2000L)
        }
    }

    /**
     * Only the loading and error states are handled, and in the error branch the main screen opens
     * whether or not the device is online.
     */
    override fun handleResponse(appResponse: AppResponse, dialogManager: DialogManager) {
        // Success is ignored here.
        when(appResponse.state){
            AppResponse.STATE_LOADING -> {
                viewBinding.progressBar.visibility = View.VISIBLE
            }
            AppResponse.STATE_ERROR -> {
                // An error still opens the main screen when offline, after a toast.
                if (!NetworkUtils.isNetworkAvailable(this)) showToast(R.string.info_lose_internet)
                openMainActivity()
            }
        }
    }

    override fun observeConnectivity() {
        super.observeConnectivity()
        Logger.setEnabled(false)

        val mAppComponent = appComponent.newActivityComponentBuilder()
        mainComponent = mAppComponent.setActivity(this).build()

        mainComponent.injectSplashActivity(this)
        sharedPrefStorage.init()
        configureRemoteConfig()
    }

    override fun createViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * Hides the progress bar, starts the main activity and finishes the splash. Any exception
     * thrown along the way is only printed.
     */
    fun openMainActivity() {
        try {
            viewBinding.progressBar.visibility = View.GONE
            val intent = Intent(this, IPTVProsMainActivity::class.java)
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On failure the user sees a toast and the splash closes after cleanUp. On success,
     * CaptchaCallback decides whether the action runs.
     */
    private fun verifyCaptcha(action: (() -> Unit)?) {
        val resId = getString(R.string.recaptcha_site_key)
        SafetyNet.getClient(this).verifyWithRecaptcha(resId).addOnSuccessListener(this, CaptchaCallback(action)).addOnFailureListener(
            this
        ) { e: Exception ->
            Logger.log("IPTV", "=========>captcha error=$e")
            showToast(R.string.info_recaptcha_error)
            cleanUp()
            finish()
        }
    }

    private fun configureRemoteConfig(){
        val configSettings = FirebaseRemoteConfigSettings.Builder().apply {
            // Within 3600 seconds of a previous fetch, fetchAndActivate serves cached values
            // instead of contacting the server, and a fetch taking over 20 seconds fails.
            setMinimumFetchIntervalInSeconds(3600)
            setFetchTimeoutInSeconds(20)
        }
        remoteConfig.setConfigSettingsAsync(configSettings.build())
        // These XML defaults are what getString returns for any key the server has not supplied.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /**
     * Receives the fetch outcome. On failure the active value is still read but not stored, so the
     * preference keeps its previous ad type and loadInterstitialAd uses that.
     */
    private fun applyRemoteConfig(isSaveInConfig: Boolean) {
        val adTypeNegativeCollect = remoteConfig.getString(KEY_ADS_TYPE)
        Log.e("DCM", "=======>onCheckResultFirebaseRemote adTypes=$adTypeNegativeCollect")
        if (isSaveInConfig) sharedPrefStorage.put("ad_types", adTypeNegativeCollect)
        loadInterstitialAd()
        // This delayed call is cleared in onDestroy, so it cannot reach the view model after the
        // activity is gone.
        handler.postDelayed({ showInterstitialAd() }, 2000L)

    }

    private fun loadInterstitialAd() {
        val adType = adType
        // Any ad type other than "admob", such as "facebook", takes the Facebook placement id.
        val resInterstitialId = if (adType == "admob") R.string.amo_splash_interstitial_id
        else R.string.fb_splash_interstitial
        val thirdId = if (adType == "admob") {
            "ADMOB_ID_PLACEHOLDER"
        } else {
            "FB_ID_PLACEHOLDER"
        }
        interstitialAd = AdManager.Companion.createAd(this, adType, "", getString(resInterstitialId), thirdId)
    }

    private fun showUpdateDialog(appModel: UpdateModel) {
        val contentUpgrade = getString(R.string.info_update_new_app)
        // Both buttons finish the splash. Accept opens appModel.linkApp, and cancel shows a toast
        // first, so the main screen is not opened from this dialog.
        dialogManager.showMessageDialog(
            null,
            R.string.title_upgrade,
            R.string.title_accept,
            R.string.title_cancel,
            contentUpgrade,
            {
                ShareHelper.openUrl(this, appModel.linkApp)
                finish()
            }) {
            showToast(R.string.info_update_new_app)
            finish()
        }
    }

    private fun fetchRemoteConfig() {
        remoteConfig.fetchAndActivate().addOnCompleteListener(
            OnCompleteListener { task ->
                applyRemoteConfig(task.isSuccessful)
            }
        )

    }

    private fun showInterstitialAd() {
        // For an AdMob ad, initCache, and with it the update check, waits until the ad's dismiss
        // action fires. For any other ad type, or no ad at all, it runs at once.
        if (interstitialAd != null && interstitialAd is AdMobAdvertisement) {
            (interstitialAd as AdMobAdvertisement).setDismissAction {
                viewModel.initCache()
            }
        } else viewModel.initCache()
    }

    override fun onDestroy() {
        // Drops the pending showInterstitialAd post and releases the ad before the base class
        // tears down.
        handler.removeCallbacksAndMessages(null)
        interstitialAd?.destroy()
        super.onDestroy()
    }

    // Runs the action only when reCAPTCHA returned a non-empty token.
    class CaptchaCallback(private val actionOK: (() -> Unit)?) : OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse> {
        override fun onSuccess(response: SafetyNetApi.RecaptchaTokenResponse) {
            val tokenResult = response.tokenResult
            Logger.log("IPTV", "=========>captcha userResponseToken=$tokenResult")
            if (tokenResult != null && tokenResult.isNotEmpty()) if (actionOK != null) {
                actionOK.invoke()
            }
        }
    }

    companion object {
        /**
         * The same key names both the remote config parameter and the preference written in
         * applyRemoteConfig and read by adType.
         */
        private const val KEY_ADS_TYPE = "ad_types"
    }
}
