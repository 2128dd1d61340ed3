/*
 * Turns a UriRequest into a single repository call. execute passes the request's uri to
 * BundleRepository.fetchBundle and returns that Observable of a BundleModel result as it is, with
 * no caching, threading or error handling of its own.
 */
package app.content.usecase;

import com.app.base.entity.AppResult;
import com.app.data.model.BundleModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import com.app.domain.usecase.InputUseCase;
import app.base.usecase.UriRequest;
import app.bundle.BundleRepository;

public final class BundleUseCase
    extends InputUseCase<UriRequest, AppResult<BundleModel>> {
  public final BundleRepository bundleRepository;

  @Inject
  public BundleUseCase(final BundleRepository bundleRepository) {
    super();
    this.bundleRepository = bundleRepository;
  }

  @Override
  public Observable<AppResult<BundleModel>> execute(final UriRequest input) {
    return bundleRepository.fetchBundle(input.getUri());
  }
}
