/*
 * Asks the UpdateRepository for app update data at the input's uri and returns its Observable as
 * is. Errors and threading are therefore whatever getAppUpdate provides.
 */
package app.content.usecase;

import app.update.UpdateRepository;
import com.app.data.model.UpdateModel;
import com.app.domain.usecase.InputUseCase;
import app.base.usecase.UriRequest;
import javax.inject.Inject;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class FetchUpdateUseCase extends InputUseCase<UriRequest, UpdateModel> {

  public final UpdateRepository apiRepository;

  @Inject
  public FetchUpdateUseCase(UpdateRepository updateRepository) {
    Intrinsics.checkNotNullParameter(updateRepository, "apiRepository");
    this.apiRepository = updateRepository;
  }

  @Override
  public Observable<UpdateModel> execute(UriRequest input) {
    Intrinsics.checkNotNullParameter(input, "input");
    // The uri is passed through as given. An empty value is not filtered here, unlike in
    // ImportM3uUseCase.
    return apiRepository.getAppUpdate(input.getUri());
  }
}
