/*
 * Sets LiveFragment's injected SettingsRepository field from a provider. injectMembers fetches a
 * repository from the provider on every call and passes it to injectSettingsRepository, which
 * writes the field directly. This only works because the field is package-visible and in the same
 * package.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.live;

import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public LiveFragment_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<LiveFragment> create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new LiveFragment_MembersInjector(settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(LiveFragment instance) {
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  public static void injectSettingsRepository(LiveFragment instance,
      SettingsRepository settingsRepository) {
    // Plain field assignment with no null check; whatever the provider returns is stored as it is.
    instance.settingsRepository = settingsRepository;
  }
}
