/*
 * Builds LiveViewModel instances for dependency injection. The factory keeps a provider for the
 * settings repository, and each get call pulls a repository from that provider and passes it to
 * the view model constructor. The static create and newInstance helpers let injection code build
 * either the factory or a view model directly.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.live;

import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveViewModel_Factory implements Factory<LiveViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public LiveViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public LiveViewModel get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static LiveViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new LiveViewModel_Factory(settingsRepositoryProvider);
  }

  public static LiveViewModel newInstance(SettingsRepository settingsRepository) {
    return new LiveViewModel(settingsRepository);
  }
}
