/*
 * Creates DashboardViewModel instances for dependency injection from a DvrFileRepository provider.
 * get() asks the provider for a repository on every call and builds a new view model with it.
 * create() wraps a provider in a factory, and newInstance() builds a view model directly from a
 * repository that is already at hand, with no provider involved.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.dashboard;

import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.DvrFileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<DvrFileRepository> dvrFileRepositoryProvider;

  public DashboardViewModel_Factory(Provider<DvrFileRepository> dvrFileRepositoryProvider) {
    this.dvrFileRepositoryProvider = dvrFileRepositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Each call yields a distinct DashboardViewModel, because the provider is queried again and
    // newInstance always constructs anew.
    return newInstance(dvrFileRepositoryProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<DvrFileRepository> dvrFileRepositoryProvider) {
    return new DashboardViewModel_Factory(dvrFileRepositoryProvider);
  }

  public static DashboardViewModel newInstance(DvrFileRepository dvrFileRepository) {
    return new DashboardViewModel(dvrFileRepository);
  }
}
