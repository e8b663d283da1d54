/*
 * Registers WifiSettingViewModel with Hilt's ViewModel lookup through two modules. BindsModule, in
 * the ViewModelComponent, maps the class to the ViewModel type under its fully qualified name.
 * KeyModule, in the ActivityRetainedComponent, adds that same name to the key set. Both strings
 * must match exactly, since the key set and the map are joined by that name when a ViewModel is
 * requested.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.WifiSetting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = WifiSettingViewModel.class
)
public final class WifiSettingViewModel_HiltModules {
  /**
   * Holder for the nested modules only; it is never instantiated.
   */
  private WifiSettingViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @OriginatingElement(
      topLevelClass = WifiSettingViewModel.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than Provides: the injectable constructor of WifiSettingViewModel supplies the
     * instance, and this only enters it into the map under the string key.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvevel.aiproforremote.ait.dashcamassist.ui.WifiSetting.WifiSettingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WifiSettingViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @OriginatingElement(
      topLevelClass = WifiSettingViewModel.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds, or lookups by this name find no ViewModel.
      return "com.renvevel.aiproforremote.ait.dashcamassist.ui.WifiSetting.WifiSettingViewModel";
    }
  }
}
