/*
 * Pages series lists from the API repository. It uses PagedViewModel's default BasePageInput
 * because it does not override getPageInput.
 */
package app.media.viewmodel;

import com.app.base.entity.AppResult;
import com.app.data.model.SeriesModel;

import app.content.usecase.CachedFetchUseCase;

import app.core.base.params.BasePageInput;
import app.common.data.repository.ApiRepository;
import io.reactivex.Observable;
import javax.inject.Inject;

public final class SeriesViewModel extends PagedViewModel<SeriesModel, ApiRepository> {

    @Inject
    public SeriesViewModel(CachedFetchUseCase<SeriesModel, ApiRepository> pageModelUserCase) {
        super(pageModelUserCase);
    }

    @Override
    public Observable<AppResult<SeriesModel>> fetchPage(ApiRepository repository, BasePageInput input) {
        // Uses only page, page size and query, because the series request carries no id.
        return repository.getSeries(input.getPage(), input.getPageSize(), input.getQuery());
    }

}
