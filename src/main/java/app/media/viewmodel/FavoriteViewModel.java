/*
 * Marks a video as favorite, or removes the mark, through FavoriteVideoUseCase. Results reach
 * favoriteResult through the favoriteTrigger wrapper. One request object is reused for every call,
 * and the use case is disposed when the view model is cleared.
 */
package app.media.viewmodel;

import com.app.data.model.AppVideoModel;

import app.content.usecase.FavoriteInput;
import app.content.usecase.FavoriteVideoUseCase;
import app.media.base.observer.PagedLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public final class FavoriteViewModel extends ViewModel {

    public final FavoriteVideoUseCase favoriteUseCase;

    public final PagedLiveData<AppVideoModel> favoriteTrigger;

    public final FavoriteInput favoriteRequest;

    public MutableLiveData<AppVideoModel> favoriteResult;

    @Inject
    public FavoriteViewModel(
            FavoriteVideoUseCase favoriteUserCase
    ) {

        this.favoriteUseCase = favoriteUserCase;
        this.favoriteResult = new MutableLiveData<>();
        this.favoriteTrigger = new PagedLiveData<>(favoriteResult, null, 2, null);
        this.favoriteRequest = new FavoriteInput(null, false, 3, null);
    }


    @Override
    public void onCleared() {
        super.onCleared();
        favoriteUseCase.dispose();
    }

    public final MutableLiveData<AppVideoModel> getFavoriteResult() {
        return favoriteResult;
    }

    /**
     * The video and flag on the shared request are overwritten before execute, so the request only
     * ever carries the latest call's values.
     */
    public final void setFavorite(AppVideoModel model, boolean favorite) {
        favoriteRequest.setVideo(model);
        favoriteRequest.setFavorite(favorite);
        favoriteUseCase.execute(favoriteRequest, favoriteTrigger);
    }
}
