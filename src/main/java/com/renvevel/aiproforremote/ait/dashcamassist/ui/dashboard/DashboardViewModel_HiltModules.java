/*
 * Registers DashboardViewModel with Hilt's view-model machinery through two Dagger modules.
 * KeyModule adds the class name to the Hilt view-model key set. BindsModule puts
 * DashboardViewModel into the string-keyed ViewModel map under the same name, and Hilt uses that
 * map to find the binding. The string in provide() and the StringKey value must stay identical, or
 * the key and the binding no longer match.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, so the class only groups the two nested modules.
   */
  private DashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.renvevel.aiproforremote.ait.dashcamassist.ui.dashboard.DashboardViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renvevel.aiproforremote.ait.dashcamassist.ui.dashboard.DashboardViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DashboardViewModel vm);
  }
}
