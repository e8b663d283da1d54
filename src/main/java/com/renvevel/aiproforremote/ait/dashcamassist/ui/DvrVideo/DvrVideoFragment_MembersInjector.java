package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo;

import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DvrVideoFragment_MembersInjector implements MembersInjector<DvrVideoFragment> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public DvrVideoFragment_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<DvrVideoFragment> create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DvrVideoFragment_MembersInjector(settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(DvrVideoFragment instance) {
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo.DvrVideoFragment.settingsRepository")
  public static void injectSettingsRepository(DvrVideoFragment instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
