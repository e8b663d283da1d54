/*
 * Registers CommonSettingViewModel with Hilt's view model lookup. BindsModule places the view
 * model into a map keyed by its fully qualified class name, and KeyModule contributes that same
 * name to a key set. Both strings must match exactly, or the lookup will not find the binding.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommonSettingViewModel_HiltModules {
  private CommonSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.viewmodel.CommonSettingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CommonSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.viewmodel.CommonSettingViewModel";
    }
  }
}
