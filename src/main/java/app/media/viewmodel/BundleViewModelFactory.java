/*
 * Dagger factory for BundleViewModel. It holds one provider per constructor dependency, and get
 * asks each provider for a value and passes the values to newInstance, which calls the constructor
 * directly. create wraps three providers in a new factory, and newInstance also works alone when
 * the use cases are already at hand. The delete, reload and page use case order must match the
 * BundleViewModel constructor.
 */
package app.media.viewmodel;

import com.app.data.model.BundleModel;

import javax.inject.Provider;

import app.local.LocalDatabaseManager;
import app.content.usecase.CachedFetchUseCase;
import app.content.usecase.ClearDownloadUseCase;
import app.content.usecase.ImportM3uUseCase;
import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BundleViewModelFactory implements Factory<BundleViewModel> {
  public final Provider<ClearDownloadUseCase> deleteBundleUseCaseProvider;

  public final Provider<ImportM3uUseCase> reloadM3uUseCaseProvider;

  public final Provider<CachedFetchUseCase<BundleModel, LocalDatabaseManager>> pageModelUseCaseProvider;

  public BundleViewModelFactory(
      Provider<ClearDownloadUseCase> deleteBundleUseCaseProvider,
      Provider<ImportM3uUseCase> reloadM3uUseCaseProvider,
      Provider<CachedFetchUseCase<BundleModel, LocalDatabaseManager>> pageModelUseCaseProvider) {
    this.deleteBundleUseCaseProvider = deleteBundleUseCaseProvider;
    this.reloadM3uUseCaseProvider = reloadM3uUseCaseProvider;
    this.pageModelUseCaseProvider = pageModelUseCaseProvider;
  }

  @Override
  public BundleViewModel get() {
    // Each call builds a new BundleViewModel; whether the use cases are new too depends on the
    // providers.
    return newInstance(deleteBundleUseCaseProvider.get(), reloadM3uUseCaseProvider.get(), pageModelUseCaseProvider.get());
  }

  public static BundleViewModelFactory create(
      Provider<ClearDownloadUseCase> deleteBundleUseCaseProvider,
      Provider<ImportM3uUseCase> reloadM3uUseCaseProvider,
      Provider<CachedFetchUseCase<BundleModel, LocalDatabaseManager>> pageModelUseCaseProvider) {
    return new BundleViewModelFactory(deleteBundleUseCaseProvider, reloadM3uUseCaseProvider, pageModelUseCaseProvider);
  }

  public static BundleViewModel newInstance(ClearDownloadUseCase deleteBundleUseCase,
      ImportM3uUseCase reloadM3uUseCase,
      CachedFetchUseCase<BundleModel, LocalDatabaseManager> pageModelUseCase) {
    return new BundleViewModel(deleteBundleUseCase, reloadM3uUseCase, pageModelUseCase);
  }
}
