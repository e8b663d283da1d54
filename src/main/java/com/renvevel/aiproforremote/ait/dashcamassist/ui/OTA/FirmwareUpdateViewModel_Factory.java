/*
 * Builds FirmwareUpdateViewModel instances for dependency injection. get takes a
 * SettingsRepository from the held Provider and passes it to the constructor through newInstance,
 * so each call yields a new ViewModel. create wraps a provider in a factory, and newInstance lets
 * a caller construct with a repository it already has.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.OTA;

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
public final class FirmwareUpdateViewModel_Factory implements Factory<FirmwareUpdateViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public FirmwareUpdateViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public FirmwareUpdateViewModel get() {
    // The provider is asked on every get, so whether ViewModels share one repository depends on
    // how SettingsRepository is bound, not on this factory.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static FirmwareUpdateViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new FirmwareUpdateViewModel_Factory(settingsRepositoryProvider);
  }

  // Plain constructor call with no lookup, used both by get and by callers holding a repository.
  public static FirmwareUpdateViewModel newInstance(SettingsRepository settingsRepository) {
    return new FirmwareUpdateViewModel(settingsRepository);
  }
}
