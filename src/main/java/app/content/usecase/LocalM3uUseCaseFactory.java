/*
 * Supplies LocalM3uUseCase instances through the Factory interface. create wraps a Provider of
 * M3uRepository, and each get call takes a repository from that provider and builds a new use case
 * with newInstance, keeping nothing between calls.
 */
package app.content.usecase;

import javax.inject.Provider;

import com.app.core.repository.m3u.M3uRepository;
import dagger.internal.Factory;

public final class LocalM3uUseCaseFactory implements Factory<LocalM3uUseCase> {
  public final Provider<M3uRepository> m3uRepositoryProvider;

  public LocalM3uUseCaseFactory(final Provider<M3uRepository> m3uRepositoryProvider) {
    this.m3uRepositoryProvider = m3uRepositoryProvider;
  }

  public static LocalM3uUseCaseFactory create(final Provider<M3uRepository> m3uRepositoryProvider
  ) {
    return new LocalM3uUseCaseFactory(m3uRepositoryProvider);
  }

  public static LocalM3uUseCase newInstance(final M3uRepository m3uRepository) {
    return new LocalM3uUseCase(m3uRepository);
  }

  @Override public LocalM3uUseCase get() {
    return newInstance(m3uRepositoryProvider.get());
  }
}
