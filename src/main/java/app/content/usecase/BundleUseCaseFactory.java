/*
 * Supplies BundleUseCase instances through the Factory interface. create wraps a Provider of
 * BundleRepository, and each get call asks that provider for a repository and builds a new use
 * case through newInstance, so no instance is kept or reused between calls.
 */
package app.content.usecase;

import javax.inject.Provider;

import app.bundle.BundleRepository;
import dagger.internal.Factory;

public final class BundleUseCaseFactory
    implements Factory<BundleUseCase> {
  public final Provider<BundleRepository> bundleRepositoryProvider;

  public BundleUseCaseFactory(final Provider<BundleRepository> bundleRepositoryProvider) {
    this.bundleRepositoryProvider = bundleRepositoryProvider;
  }

  public static BundleUseCaseFactory create(
      final Provider<BundleRepository> bundleRepositoryProvider) {
    return new BundleUseCaseFactory(bundleRepositoryProvider);
  }

  public static BundleUseCase newInstance(final BundleRepository repository) {
    return new BundleUseCase(repository);
  }

  @Override
  public BundleUseCase get() {
    return newInstance(bundleRepositoryProvider.get());
  }
}
