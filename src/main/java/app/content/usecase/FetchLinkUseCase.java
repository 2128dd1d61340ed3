/*
 * Resolves a link by passing the input's LinkModel to ApiRepository.fetchLink and returning that
 * Observable unchanged. Nothing is added here beyond the null checks.
 */
package app.content.usecase;

import com.app.base.entity.AppResult;
import app.common.data.repository.ApiRepository;
import com.app.data.model.LinkModel;
import com.app.domain.usecase.InputUseCase;

import javax.inject.Inject;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class FetchLinkUseCase extends InputUseCase<FetchLinkInput, AppResult<LinkModel>> {

  public final ApiRepository apiRepository;

  @Inject
  public FetchLinkUseCase(ApiRepository apiRepository) {
    Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
    this.apiRepository = apiRepository;
  }

  @Override
  public Observable<AppResult<LinkModel>> execute(final FetchLinkInput input) {
    Intrinsics.checkNotNullParameter(input, "input");
    ApiRepository repository = this.apiRepository;
    LinkModel linkModel = input.getLinkModel();
    // A FetchLinkInput without a LinkModel fails here with an exception, before the repository is
    // called.
    Intrinsics.checkNotNull(linkModel);
    return repository.fetchLink(linkModel);
  }
}
