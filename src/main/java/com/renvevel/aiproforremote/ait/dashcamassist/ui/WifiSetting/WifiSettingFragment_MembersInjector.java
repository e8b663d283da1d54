/*
 * Sets the repo field of a WifiSettingFragment. injectMembers takes a SettingsRepository from the
 * provider on each call and passes it to injectRepo, which assigns the field directly. That direct
 * assignment from this package is why repo in WifiSettingFragment must stay non-private and keep
 * its name, which InjectedFieldSignature records.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.WifiSetting;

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
    "rawtypes"
})
public final class WifiSettingFragment_MembersInjector implements MembersInjector<WifiSettingFragment> {
  private final Provider<SettingsRepository> repoProvider;

  public WifiSettingFragment_MembersInjector(Provider<SettingsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<WifiSettingFragment> create(
      Provider<SettingsRepository> repoProvider) {
    return new WifiSettingFragment_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(WifiSettingFragment instance) {
    // The provider is asked per injected fragment, so the same fragment class may receive the same
    // or a new repository depending on its binding.
    injectRepo(instance, repoProvider.get());
  }

  @InjectedFieldSignature("com.renvevel.aiproforremote.ait.dashcamassist.ui.WifiSetting.WifiSettingFragment.repo")
  public static void injectRepo(WifiSettingFragment instance, SettingsRepository repo) {
    instance.repo = repo;
  }
}
