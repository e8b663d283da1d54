/*
 * Builds DvrVideoViewModel for Dagger, taking the repository from a provider. create wraps a
 * provider in a factory, and newInstance builds the model directly from a repository.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo;

import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.DvrFileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DvrVideoViewModel_Factory implements Factory<DvrVideoViewModel> {
  private final Provider<DvrFileRepository> dvrFileRepositoryProvider;

  public DvrVideoViewModel_Factory(Provider<DvrFileRepository> dvrFileRepositoryProvider) {
    this.dvrFileRepositoryProvider = dvrFileRepositoryProvider;
  }

  @Override
  public DvrVideoViewModel get() {
    // Each call builds a new model and asks the provider for a repository again.
    return newInstance(dvrFileRepositoryProvider.get());
  }

  public static DvrVideoViewModel_Factory create(
      Provider<DvrFileRepository> dvrFileRepositoryProvider) {
    return new DvrVideoViewModel_Factory(dvrFileRepositoryProvider);
  }

  public static DvrVideoViewModel newInstance(DvrFileRepository dvrFileRepository) {
    return new DvrVideoViewModel(dvrFileRepository);
  }
}
