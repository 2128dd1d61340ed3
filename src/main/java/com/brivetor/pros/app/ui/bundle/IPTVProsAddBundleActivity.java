/*
 * Runs the add-bundle screen: validateAndSave checks the typed URL and name, stores them in
 * localBundle and calls checkUser, and LiveData observers carry the flow on. A bundle result
 * copies API fields into localBundle and calls addBundle; a count of -3 calls loadM3uUri or
 * validateUri, and a positive count saves bundleModel to preferences. A non-empty m3u list calls
 * addM3uList, and the total count ends with a message and resetForm. localBundle, importParams
 * (which wraps it) and bundleModel are shared across these steps. setupViews needs the injection
 * done in observeConnectivity.
 */
package com.brivetor.pros.app.ui.bundle;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.entity.AppResponse;
import com.app.base.entity.AppResult;
import com.app.core.pref.SharePrefStorage;
import com.app.base.util.Logger;
import com.app.base.util.TextFormatter;
import com.app.data.model.BundleModel;
import com.app.data.repository.database.model.LocalBundleModel;
import com.app.data.repository.database.model.LocalM3uModel;
import app.ui.dialog.DialogManager;
import app.ui.viewmodel.ViewModelFactory;
import app.core.utils.NetworkUtils;
import app.ui.binding.AddBundleBindingBase;
import app.di.component.ActivityComponent;
import app.content.usecase.BundleImportParams;
import app.ui.base.BaseAdActivity;
import app.media.viewmodel.PlaylistViewModel;
import com.brivetor.pros.app.R;
import com.brivetor.pros.app.ui.main.IPTVProsMainActivity;

import kotlin.text.StringsKt;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class IPTVProsAddBundleActivity extends BaseAdActivity<AddBundleBindingBase>  {

    @Inject
    public ActivityComponent mainComponent;
    @Inject
    public SharePrefStorage sharePrefStorage;
    @Inject
    public DialogManager dialogManager;

    /**
     * para[viewModelFactory] to create the view model
     */
    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * Assigned in setupViews and null until then, so handleStatus and validateAndSave rely on
     * setupViews having run.
     */
    public PlaylistViewModel viewModel;
    /**
     * var[bundleModel] data of current bundle
     */
    public BundleModel bundleModel;

    /**
     * var[localBundle] to save entity for save local data
     */
    public final LocalBundleModel localBundle = new LocalBundleModel(null, null, null, null, 0, 0, 63, null);

    /**
     * var param[importParams] to request M3uData
     */
    public final BundleImportParams importParams = new BundleImportParams(localBundle, null);

    /* ************************************************************
     * override methods
     **************************************************************/

    public final DialogManager getDialogManager(){
        return this.dialogManager;
    }

    @Override
    public AddBundleBindingBase createViewBinding() {
        return AddBundleBindingBase.inflate(getLayoutInflater());
    }

    @Override
    public RelativeLayout getAdContainer() {
        // Gives no container while the stored ads flag is off.
        return sharePrefStorage.isAdsEnabled() ? getViewBinding().layoutAds : null;
    }

    public final SharePrefStorage getSharePrefStorage(){
        return this.sharePrefStorage;
    }

    /* ************************************************************
     * helper methods
     **************************************************************/

    public final PlaylistViewModel getViewModel(){
        return this.viewModel;
    }

    /**
     * Treats the value as a status code: -3 starts fetching the playlist, and every other value
     * goes to showSaveResult. The -3 path reads the URL field as typed, untrimmed, not the
     * normalized uri held in localBundle. It picks the loader by the m3u flag set in
     * validateAndSave.
     */
    public final void handleStatus(long status) {
        /**
         * case1: start validate m3u content
         */
        if (status == -3L) {
            final AppCompatEditText textUri = getViewBinding().edUri;
            /* get url data */
            Editable uriText = textUri.getText();
            String urlText = uriText == null ? "" : uriText.toString();

            /* validate url */
            if (localBundle.isM3u() == 1) {
                viewModel.loadM3uUri(urlText);
            }else{
                viewModel.validateUri(urlText);
            }
        } else {
            /* show result of save bundle */
            showSaveResult(status);
        }
    }

    /**
     * localBundle is reset in place rather than replaced, because importParams holds that same
     * object. The imported list is cleared and then detached. bundleModel is dropped, so a later
     * positive count skips the save to preferences.
     */
    public final void resetForm(){
        getViewBinding().edUri.setText("");
        getViewBinding().edName.setText("");
        localBundle.resetData();
        ArrayList<LocalM3uModel> m3uList = importParams.getM3uList();
        if (m3uList != null) {
            m3uList.clear();
        }
        importParams.setM3uList(null);
        bundleModel = null;
    }

    public final void setupToolbar() {
        initToolbar();
        setupNavigation(0, true, 0);
        setToolbarTitle(R.string.title_add_bundle);
    }

    /**
     * Only -1 (bundle already exists) and -2 (save error) show a message. Any other status, such
     * as a positive count, returns with nothing shown.
     */
    public final void showSaveResult(long status){
        /* show message */
        int smId;
        if (status == -1L) {
            smId = R.string.info_bundle_existed;
        } else if (status == -2L) {
            smId = R.string.info_save_bundle_error;
        } else {
            return;
        }
        showMessage(smId, null, false);
    }

    /**
     * check data and validate
     */
    public final void validateAndSave(){

        /* hide keyboard */
        // Hides the keyboard for both fields before any validation message is shown.
        NetworkUtils.hideKeyboard(this, getViewBinding().edName);
        NetworkUtils.hideKeyboard(this, getViewBinding().edUri);

        final String bundleName;
        Editable uriText = getViewBinding().edUri.getText();
        // Both fields are trimmed before any check, so a URL of only spaces counts as empty.
        final String uri = uriText == null ? "" : StringsKt.trim((CharSequence) uriText.toString()).toString();

        Editable nameText = getViewBinding().edName.getText();
        bundleName = nameText == null ? "" : StringsKt.trim((CharSequence) nameText.toString()).toString();

        /* empty field */
        if (uri.length() == 0) {
            // Fills the empty-field template with the URL field's title.
            String fmEmpty = String.format(getString(R.string.format_empty_field), getString(R.string.title_bundle_url));
            showMessage(null, fmEmpty, false);
            return;
        }
        /* if not url */
        if (!TextFormatter.isValidUrl(uri)) {
            showMessage(R.string.info_invalid_url_m3u, null, false);
            return;
        }

        /* is not m3u file */
        String fileName = TextFormatter.getFilePath(uri);
        // A null name is treated as empty. An empty name skips the extension check below, and a
        // non-empty one must end in .m3u in any letter case.
        if (fileName == null) {
            fileName = "";
        }
        if (fileName.length() > 0) {
            boolean isM3u = fileName.toLowerCase(Locale.ROOT).endsWith(".m3u");
            if (!isM3u) {
                showMessage(R.string.info_invalid_url_m3u, null, false);
                return;
            }
        }

        /* check internet */
        if (!NetworkUtils.isOnline(this)) {
            showMessage(R.string.info_lose_internet, null, false);
            return;
        }

        final String internalName = fileName;
        // True only for a non-empty name ending in .m3u, since an empty name passed the check
        // above without one.
        boolean isM3u = internalName.toLowerCase(Locale.ROOT).endsWith(".m3u");
        // save url model
        localBundle.setM3u(isM3u ? 1 : 0);

        localBundle.setName(bundleName);
        if (isM3u) {
            localBundle.setUri(uri);
        } else {
            String tmpUril = uri.replace("https://", "");
            tmpUril = tmpUril.replace("http://", "");
            tmpUril = StringsKt.removePrefix(tmpUril, "www.");
            localBundle.setUri(tmpUril);
        }
        // With no name typed, the name comes from the text before the first dot of the file name,
        // so list.m3u gives list and .m3u gives an empty name. With no file name either, the
        // stored uri is used.
        if (bundleName.length() == 0) {
            if (internalName.length() > 0) {
                List<String> list= StringsKt.split(internalName, new String[]{"."}, false, 0);
                localBundle.setName(list.get(0));
            }else {
                localBundle.setName(localBundle.getUri());
            }
        }
        // checkUser receives localBundle's uri, which is the stripped form for non-m3u links.
        Logger.log("IPTV", "====>start check bundle=" + localBundle);
        /* check key api from api*/
        viewModel.checkUser(this.localBundle.getUri());
    }

    /* ************************************************************
     * public methods
     **************************************************************/
    @Override
    public boolean handleBack() {
        // Leaving this screen always starts the main activity and then closes this one.
        startActivity(new Intent(this, IPTVProsMainActivity.class));
        finish();
        return true;
    }

    @Override
    public void setupViews() {
        super.setupViews();

        /* get view model from factory */
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PlaylistViewModel.class);
        // handle data api response
        viewModel.getResponseData().observe(this, new Observer<AppResponse>() {
            @Override
            public final void onChanged(AppResponse it) {
                // Passes generic API responses to the inherited handler, together with the dialog
                // manager.
                handleResponse(it, getDialogManager());
            }
        });

        /* observe count of bundle */
        viewModel.getCountData().observe(this, new Observer<Long>() {
            @Override
            public final void onChanged(Long it) {
                //if need more bundle and ads is hide
                if (it != null && it > 0) {
                    // A positive count saves only when bundleModel is set, which the bundle-data
                    // observer does after accepting an API result. If ads were off, they are
                    // turned on and the banner is shown before saving.
                    if (bundleModel != null) {
                        if (!getSharePrefStorage().isAdsEnabled()) {
                            getSharePrefStorage().setAdsEnabled(true);
                            showBannerAd();
                        }
                        /* save bundle */
                        getSharePrefStorage().saveBundle(bundleModel);
                        IPTVProsAddBundleActivity.this.showMessage(R.string.info_save_bundle_success, null, false);
                        // Clearing bundleModel here keeps a repeated positive count from saving
                        // the same model again.
                        resetForm();
                    }
                }
                // This still runs after saving. A positive count falls through showSaveResult()
                // without a second message; a null count has no status to handle.
                if (it != null) handleStatus(it);
            }
        });

        /* observe data from api and db */
        viewModel.getBundleData().observe(this, new Observer<AppResult<BundleModel>>() {
            @Override
            public final void onChanged(AppResult<BundleModel> appResult) {
                boolean fromApi = false;
                if (appResult != null) {
                    // Only an online result whose first model is there counts. Anything else,
                    // including null, shows the save-error message.
                    if (appResult.isResultOnlineOk() && appResult.isNotEmpty() && appResult.firstModel() != null) {
                        fromApi = true;
                    } else {
                        fromApi = false;
                    }
                }
                if (fromApi) {
                    // The API model takes the locally normalized uri, so the copy saved to
                    // preferences matches localBundle.
                    bundleModel = appResult.firstModel();
                    if (bundleModel != null) {
                        bundleModel.setUri(localBundle.getUri());
                    }
                    /* start import data */
                    localBundle.setApiKey(bundleModel.getApiKey());
                    localBundle.setSha1(bundleModel.getSha1());
                    localBundle.setVersionCode(bundleModel.getVersionCode());
                    // API key, sha1 and version code are copied to localBundle first, because
                    // importParams carries localBundle into saveBundle().
                    viewModel.addBundle(importParams);
                } else {
                    // Every rejected or missing result is reported as status -2, the save-error
                    // message.
                    showSaveResult(-2L);
                }
            }
        });

        /* save bundle to local db */
        viewModel.getTotalCountData().observe(this, new Observer<Long>() {
            @Override
            public final void onChanged(Long it) {
                // Only a positive total counts as success; null, zero or a negative value shows
                // the error. The form is reset either way.
                int smId = R.string.info_save_bundle_error;
                if (it != null && it > 0) {
                    smId = R.string.info_save_bundle_success;
                }
                /* show message */
                IPTVProsAddBundleActivity.this.showMessage(smId, null, false);
                resetForm();
            }
        });

        /* observe m3u data */
        viewModel.getM3uListData().observe(this, new Observer<ArrayList<LocalM3uModel>>() {
            @Override
            public final void onChanged(ArrayList<LocalM3uModel> it) {
                // addM3uList is called here only with a non-empty list. A null or empty list ends
                // the import with the error message and a reset.
                if (it != null && !it.isEmpty()) {
                    importParams.setM3uList(it);
                    viewModel.addM3uList(importParams);
                } else {
                    IPTVProsAddBundleActivity.this.showMessage(R.string.info_save_bundle_error, null, false);
                    resetForm();
                }
            }
        });

    }

    @Override
    public void observeConnectivity() {
        // The injected fields, such as sharePrefStorage, dialogManager and viewModelFactory, stay
        // null until this injection runs.
        mainComponent = getAppComponent().newActivityComponentBuilder()
                .setActivity(this)
                .build();
        // Injection runs before super.observeConnectivity() and setupToolbar(), so code they run
        // can use the injected fields.
        mainComponent.injectAddBundleActivity(this);
        super.observeConnectivity();
        setupToolbar();

        /* handle button add click */
        getViewBinding().btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Each tap reads both fields again and runs the whole validation from the start.
                validateAndSave();
            }
        });

    }
}
