/*
 * Dagger factory for the App object: each get() reads the Application from its provider and passes
 * it to ApplicationModule.provideApplication, returning that method's result unchanged unless it
 * is null.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.di;

import android.app.Application;

import com.renvevel.aiproforremote.ait.dashcamassist.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationFactory implements Factory<App> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public App get() {
    // The provider is asked on every get(), not in the constructor, so the factory can be built
    // before an Application is available.
    return provideApplication(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideApplicationFactory(module, applicationProvider);
  }

  public static App provideApplication(ApplicationModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication(application));
  }
}
