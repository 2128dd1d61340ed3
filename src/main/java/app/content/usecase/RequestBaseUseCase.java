/*
 * Sends the input's URL and body through ApiRepository.sendRequest and returns that Observable
 * untouched. Any AppResult wrapping comes from the repository, not from this class.
 */
package app.content.usecase;

import com.app.base.entity.AppResult;
import app.common.data.repository.ApiRepository;
import com.app.data.model.BaseModel;
import com.app.domain.usecase.InputUseCase;

import javax.inject.Inject;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class RequestBaseUseCase extends InputUseCase<ApiRequestInput, AppResult<BaseModel>> {

  public final ApiRepository apiRepository;

  @Inject
  public RequestBaseUseCase(ApiRepository apiRepository) {
    Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
    this.apiRepository = apiRepository;
  }

  @Override
  public Observable<AppResult<BaseModel>> execute(ApiRequestInput input) {
    Intrinsics.checkNotNullParameter(input, "input");
    return apiRepository.sendRequest(input.getRequestUrl(), input.getRequestBody());
  }
}
