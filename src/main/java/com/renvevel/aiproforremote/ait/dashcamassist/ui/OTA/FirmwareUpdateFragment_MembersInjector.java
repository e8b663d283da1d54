/*
 * Supplies FirmwareUpdateFragment's SettingsRepository: the injector keeps a provider, and each
 * injectMembers call takes one instance from it and assigns it to the fragment's
 * settingsRepository field.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.OTA;

import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FirmwareUpdateFragment_MembersInjector implements MembersInjector<FirmwareUpdateFragment> {
  // Source of the repository; it is asked once for each fragment instance injected.
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public FirmwareUpdateFragment_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<FirmwareUpdateFragment> create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new FirmwareUpdateFragment_MembersInjector(settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(FirmwareUpdateFragment instance) {
    // A fresh get() per call, so whether instances are shared depends on the provider's own scope.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.renvevel.aiproforremote.ait.dashcamassist.ui.OTA.FirmwareUpdateFragment.settingsRepository")
  public static void injectSettingsRepository(FirmwareUpdateFragment instance,
      SettingsRepository settingsRepository) {
    // Direct field write; this works because the field is package-private in the same package.
    instance.settingsRepository = settingsRepository;
  }
}
