/*
 * Dagger factory for EpisodeViewModel with a single dependency, a cached fetch use case for
 * EpisodeModel over ApiRepository. get reads the provider and hands the value to newInstance,
 * which calls the constructor; create builds the factory around a provider.
 */
package app.media.viewmodel;

import com.app.data.model.EpisodeModel;

import javax.inject.Provider;

import app.common.data.repository.ApiRepository;
import app.content.usecase.CachedFetchUseCase;
import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class EpisodeViewModelFactory implements Factory<EpisodeViewModel> {
  public final Provider<CachedFetchUseCase<EpisodeModel, ApiRepository>> episodeUseCaseProvider;

  public EpisodeViewModelFactory(
      Provider<CachedFetchUseCase<EpisodeModel, ApiRepository>> episodeUseCaseProvider) {
    this.episodeUseCaseProvider = episodeUseCaseProvider;
  }

  @Override
  public EpisodeViewModel get() {
    // A new view model per call, built from whatever the provider returns at that moment.
    return newInstance(episodeUseCaseProvider.get());
  }

  public static EpisodeViewModelFactory create(
      Provider<CachedFetchUseCase<EpisodeModel, ApiRepository>> episodeUseCaseProvider) {
    return new EpisodeViewModelFactory(episodeUseCaseProvider);
  }

  public static EpisodeViewModel newInstance(
      CachedFetchUseCase<EpisodeModel, ApiRepository> episodeUseCase) {
    return new EpisodeViewModel(episodeUseCase);
  }
}
