/*
 * Dagger factory that yields the ApiService built by ApplicationModule; each get() call asks the
 * module again, with no caching of its own.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.di;

import com.renvevel.aiproforremote.ait.dashcamassist.data.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApiServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideApiService(module);
  }

  public static ApplicationModule_ProvideApiServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApiServiceFactory(module);
  }

  public static ApiService provideApiService(ApplicationModule instance) {
    // Throws if the module's provides method returns null, so the failure shows at injection time
    // rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService());
  }
}
