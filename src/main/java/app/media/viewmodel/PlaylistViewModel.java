/*
 * Drives playlist import. Five use cases check, validate, load and insert bundles and M3U lists,
 * and each runs with one of four LiveData wrappers. Values land in bundleData, m3uListData,
 * countData or totalCountData, while every wrapper reports into the same responseData. The
 * URI-based calls share one UriRequest and set its uri just before each execute. onCleared
 * disposes all five use cases.
 */
package app.media.viewmodel;

import com.app.base.entity.AppResponse;
import com.app.base.entity.AppResult;
import com.app.data.model.BundleModel;
import com.app.data.repository.database.model.LocalM3uModel;

import app.content.usecase.BundleImportParams;
import app.content.usecase.BundleUseCase;
import app.content.usecase.CheckBundleExistsUseCase;
import app.content.usecase.InsertBundleUseCase;
import app.content.usecase.InsertM3uListUseCase;
import app.content.usecase.LocalM3uUseCase;
import app.media.base.observer.PagedLiveData;
import app.media.common.observer.ResultMediatorLiveData;

import app.base.usecase.UriRequest;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

public final class PlaylistViewModel extends ViewModel {

    public final CheckBundleExistsUseCase checkUserUseCase;

    public final BundleUseCase validatorUserUseCase;

    public final LocalM3uUseCase m3uUserUseCase;

    public final InsertBundleUseCase addUserUseCase;

    public final InsertM3uListUseCase addM3uUserUseCase;

    /**
     * Shared by checkUser, validateUri and loadM3uUri. Each call overwrites the uri, so the
     * request holds whichever URI was set last.
     */
    public UriRequest uriRequest;

    /**
     * A single shared sink for responses from all four wrappers below.
     */
    public MutableLiveData<AppResponse> responseData;

    public MutableLiveData<AppResult<BundleModel>> bundleData;

    public MutableLiveData<ArrayList<LocalM3uModel>> m3uListData;

    public MutableLiveData<Long> countData;

    public MutableLiveData<Long> totalCountData;

    public final ResultMediatorLiveData<BundleModel> bundleResult;

    public final PagedLiveData<ArrayList<LocalM3uModel>> m3uResult;

    /**
     * Used by both addBundle and checkUser, so both publish their Long result into countData.
     */
    public final PagedLiveData<Long> countResult;
    /**
     * Used only by addM3uList, which publishes into totalCountData.
     */
    public final PagedLiveData<Long> totalCountResult;

    @Inject
    public PlaylistViewModel(
        CheckBundleExistsUseCase checkUserCase,
        BundleUseCase validatorUserCase,
        LocalM3uUseCase m3uUserCase,
        InsertM3uListUseCase addM3uUserCase,
        InsertBundleUseCase addUserCase
    ) {
        this.checkUserUseCase = checkUserCase;
        this.validatorUserUseCase = validatorUserCase;
        this.m3uUserUseCase = m3uUserCase;
        this.addM3uUserUseCase = addM3uUserCase;
        this.addUserUseCase = addUserCase;
        this.uriRequest = new UriRequest("");
        this.responseData = new MutableLiveData<>();
        this.bundleData = new MutableLiveData<>();
        this.m3uListData = new MutableLiveData<>();
        this.countData = new MutableLiveData<>();
        this.totalCountData = new MutableLiveData<>();
        // bundleData holds AppResult<BundleModel> to match ResultMediatorLiveData<BundleModel>,
        // while the PagedLiveData wrappers feed holders of the plain type.
        this.bundleResult = new ResultMediatorLiveData<>(bundleData, responseData);
        this.m3uResult = new PagedLiveData<>(m3uListData, responseData);
        this.countResult = new PagedLiveData<>(countData, responseData);
        this.totalCountResult = new PagedLiveData<>(totalCountData, responseData);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        addUserUseCase.dispose();
        checkUserUseCase.dispose();
        validatorUserUseCase.dispose();
        m3uUserUseCase.dispose();
        addM3uUserUseCase.dispose();
    }


    public final void addM3uList(BundleImportParams input) {
        // The input goes straight to the use case, and the resulting count lands in
        // totalCountData.
        addM3uUserUseCase.execute(input, totalCountResult);
    }

    public final void addBundle(BundleImportParams input) {
        // The result lands in countData through countResult.
        addUserUseCase.execute(input, countResult);
    }

    public final void checkUser(String uri) {
        uriRequest.setUri(uri);
        // Shares countResult with addBundle, so this check also writes to countData.
        checkUserUseCase.execute(uriRequest, countResult);
    }

    public final MutableLiveData<AppResult<BundleModel>> getBundleData() {
        return bundleData;
    }

    public final MutableLiveData<ArrayList<LocalM3uModel>> getM3uListData() {
        return m3uListData;
    }

    public final MutableLiveData<AppResponse> getResponseData() {
        return responseData;
    }

    public final MutableLiveData<Long> getCountData() {
        return countData;
    }

    public final MutableLiveData<Long> getTotalCountData() {
        return totalCountData;
    }

    public final void validateUri(String uri) {
        uriRequest.setUri(uri);
        // The result lands in bundleData, and responses go to responseData.
        validatorUserUseCase.execute(uriRequest, bundleResult);
    }

    public final void loadM3uUri(String uri) {
        uriRequest.setUri(uri);
        // The loaded list lands in m3uListData.
        m3uUserUseCase.execute(uriRequest, m3uResult);
    }
}
