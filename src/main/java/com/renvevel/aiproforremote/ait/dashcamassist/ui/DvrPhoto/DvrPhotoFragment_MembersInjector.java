/*
 * Dagger member injector for the fragment: each injectMembers call takes a SettingsRepository from
 * the provider and writes it into the fragment's package-visible settingsRepository field.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrPhoto;

import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DvrPhotoFragment_MembersInjector implements MembersInjector<DvrPhotoFragment> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public DvrPhotoFragment_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<DvrPhotoFragment> create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DvrPhotoFragment_MembersInjector(settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(DvrPhotoFragment instance) {
    // Calls get() on each injection, so the instance the fragment gets depends on the provider's
    // scope.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrPhoto.DvrPhotoFragment.settingsRepository")
  public static void injectSettingsRepository(DvrPhotoFragment instance,
      SettingsRepository settingsRepository) {
    // Direct assignment works because the field is package-visible and this class is in the same
    // package.
    instance.settingsRepository = settingsRepository;
  }
}
