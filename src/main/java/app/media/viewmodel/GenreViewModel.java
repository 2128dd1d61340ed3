/*
 * Paged view model for genres fetched from ApiRepository.
 */
package app.media.viewmodel;

import com.app.base.entity.AppResult;
import com.app.data.model.GenreModel;

import javax.inject.Inject;

import app.core.base.params.BasePageInput;
import app.common.data.repository.ApiRepository;
import app.content.usecase.CachedFetchUseCase;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class GenreViewModel extends PagedViewModel<GenreModel, ApiRepository> {
    /**
     * Both arguments are null-checked, but nothing from input reaches getGenres, which takes no
     * paging, so every page request returns the same genre result.
     */
    @Override
    public Observable<AppResult<GenreModel>> fetchPage(ApiRepository repository, BasePageInput input) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(input, "input");
        return repository.getGenres();
    }

    @Inject
    public GenreViewModel(CachedFetchUseCase<GenreModel, ApiRepository> pageModelUserCase) {
        super(pageModelUserCase);
        Intrinsics.checkNotNullParameter(pageModelUserCase, "pageModelUserCase");
    }
}
