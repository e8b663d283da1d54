/*
 * Builds CommonSettingViewModel instances for dependency injection. The factory holds a provider
 * for the settings repository, and each get call takes a repository from that provider and hands
 * it to the view model constructor. The static create and newInstance helpers let injection code
 * construct either the factory itself or a view model directly.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.viewmodel;

import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonSettingViewModel_Factory implements Factory<CommonSettingViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public CommonSettingViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public CommonSettingViewModel get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static CommonSettingViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new CommonSettingViewModel_Factory(settingsRepositoryProvider);
  }

  public static CommonSettingViewModel newInstance(SettingsRepository settingsRepository) {
    return new CommonSettingViewModel(settingsRepository);
  }
}
