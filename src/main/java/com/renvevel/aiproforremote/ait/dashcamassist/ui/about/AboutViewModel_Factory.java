/*
 * Builds AboutViewModel instances for Dagger: get() takes a SettingsRepository from the provider
 * and passes it to newInstance, which calls the @Inject constructor; create wraps a provider in a
 * new factory.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.about;

import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AboutViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AboutViewModel get() {
    // Every get() does a fresh repository lookup and builds a fresh view model, so whether the
    // repository is shared depends on how its provider is scoped.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static AboutViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AboutViewModel_Factory(settingsRepositoryProvider);
  }

  public static AboutViewModel newInstance(SettingsRepository settingsRepository) {
    return new AboutViewModel(settingsRepository);
  }
}
