/*
 * Fills DashboardFragment's @Inject settingsRepository field: injectMembers takes a repository
 * from the provider and hands it to injectSettingsRepository, which assigns the field.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.dashboard;

import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public DashboardFragment_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DashboardFragment_MembersInjector(settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  public static void injectSettingsRepository(DashboardFragment instance,
      SettingsRepository settingsRepository) {
    // This is a direct field assignment, so the field cannot be private. It must run before any
    // tile click calls enterPlayback on the repository, or that call finds the field null.
    instance.settingsRepository = settingsRepository;
  }
}
