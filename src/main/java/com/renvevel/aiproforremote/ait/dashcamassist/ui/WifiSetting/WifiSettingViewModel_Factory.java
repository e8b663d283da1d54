/*
 * Builds WifiSettingViewModel instances for dependency injection. get takes a SettingsRepository
 * from the held Provider and passes it to the constructor through newInstance, so each call yields
 * a new ViewModel and, through that constructor, starts new SSID and password loads.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.WifiSetting;

import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WifiSettingViewModel_Factory implements Factory<WifiSettingViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public WifiSettingViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public WifiSettingViewModel get() {
    // The provider is asked on every get; sharing of the repository depends on its binding, not on
    // this factory.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static WifiSettingViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new WifiSettingViewModel_Factory(settingsRepositoryProvider);
  }

  // Plain constructor call, used both by get and by callers that already hold a repository.
  public static WifiSettingViewModel newInstance(SettingsRepository settingsRepository) {
    return new WifiSettingViewModel(settingsRepository);
  }
}
