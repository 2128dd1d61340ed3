/*
 * Dagger factory for LinkViewModel. It keeps providers for the link, cache reset and update use
 * cases; get reads all three and passes them to newInstance, which calls the constructor. create
 * builds the factory from three providers, which must be given in the order link, cache reset,
 * update to match the constructor.
 */
package app.media.viewmodel;

import javax.inject.Provider;

import app.content.usecase.FetchLinkUseCase;
import app.content.usecase.RefreshCacheUseCase;
import app.content.usecase.RequestBaseUseCase;
import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LinkViewModelFactory implements Factory<LinkViewModel> {
  public final Provider<FetchLinkUseCase> resolveLinkUseCaseProvider;

  public final Provider<RefreshCacheUseCase> resetCacheUseCaseProvider;

  public final Provider<RequestBaseUseCase> updateUseCaseProvider;

  public LinkViewModelFactory(
      Provider<FetchLinkUseCase> resolveLinkUseCaseProvider,
      Provider<RefreshCacheUseCase> resetCacheUseCaseProvider,
      Provider<RequestBaseUseCase> updateUseCaseProvider) {
    this.resolveLinkUseCaseProvider = resolveLinkUseCaseProvider;
    this.resetCacheUseCaseProvider = resetCacheUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public LinkViewModel get() {
    // Each call returns a new LinkViewModel built from the providers' current values.
    return newInstance(resolveLinkUseCaseProvider.get(), resetCacheUseCaseProvider.get(), updateUseCaseProvider.get());
  }

  public static LinkViewModelFactory create(
      Provider<FetchLinkUseCase> resolveLinkUseCaseProvider,
      Provider<RefreshCacheUseCase> resetCacheUseCaseProvider,
      Provider<RequestBaseUseCase> updateUseCaseProvider) {
    return new LinkViewModelFactory(resolveLinkUseCaseProvider, resetCacheUseCaseProvider, updateUseCaseProvider);
  }

  public static LinkViewModel newInstance(FetchLinkUseCase resolveLinkUseCase,
      RefreshCacheUseCase resetCacheUseCase, RequestBaseUseCase updateUseCase) {
    return new LinkViewModel(resolveLinkUseCase, resetCacheUseCase, updateUseCase);
  }
}
