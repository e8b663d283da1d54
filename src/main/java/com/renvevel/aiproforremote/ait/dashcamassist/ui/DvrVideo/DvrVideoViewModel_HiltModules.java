/*
 * Registers DvrVideoViewModel with Hilt's view model lookup. BindsModule places the model in the
 * view model map of ViewModelComponent, keyed by its fully qualified class name. KeyModule adds
 * the same name to the key set in ActivityRetainedComponent. Both strings must equal the class's
 * full name, so moving or renaming the class means updating them together.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DvrVideoViewModel_HiltModules {
  // Private constructor: the outer class only groups the two modules.
  private DvrVideoViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo.DvrVideoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DvrVideoViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, or the class is not found as a Hilt view
      // model.
      return "com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo.DvrVideoViewModel";
    }
  }
}
