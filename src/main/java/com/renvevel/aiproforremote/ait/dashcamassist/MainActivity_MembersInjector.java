/*
 * Dagger members injector that assigns MainActivity's injected SettingsRepository field.
 * injectMembers takes one repository from the provider per activity instance and writes it through
 * the static setter, which can reach the package-private field directly.
 */
package com.renvevel.aiproforremote.ait.dashcamassist;

import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SettingsRepository> repoProvider;

  public MainActivity_MembersInjector(Provider<SettingsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<SettingsRepository> repoProvider) {
    return new MainActivity_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectRepo(instance, repoProvider.get());
  }

  public static void injectRepo(MainActivity instance, SettingsRepository repo) {
    instance.repo = repo;
  }
}
