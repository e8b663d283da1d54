/*
 * Lets a Dagger component obtain the OkHttpClient either through a factory instance or through the
 * static provide method.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.di;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that obtains OkHttpClient from ApplicationModule on each get() call.
 */
public final class ApplicationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideOkHttpClientFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static ApplicationModule_ProvideOkHttpClientFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideOkHttpClientFactory(module);
  }

  /**
   * Static, so a component can call the module method directly without creating a factory.
   */
  public static OkHttpClient provideOkHttpClient(ApplicationModule instance) {
    // Throws NullPointerException if provideOkHttpClient returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
