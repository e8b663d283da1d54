/*
 * Registers FirmwareUpdateViewModel with Hilt's ViewModel lookup through two modules. BindsModule,
 * installed in the ViewModelComponent, puts the class into the map of ViewModels under its fully
 * qualified name. KeyModule, installed in the ActivityRetainedComponent, adds the same name to the
 * set of known keys. The two strings must match exactly, since the key set and the map are joined
 * by that name when a ViewModel is requested.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.OTA;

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
    topLevelClass = FirmwareUpdateViewModel.class
)
public final class FirmwareUpdateViewModel_HiltModules {
  /**
   * Holder for the nested modules only; it is never instantiated.
   */
  private FirmwareUpdateViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @OriginatingElement(
      topLevelClass = FirmwareUpdateViewModel.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than Provides: Hilt reuses the injectable constructor of
     * FirmwareUpdateViewModel, and this method only maps it to the ViewModel type under the string
     * key.
     */
    @Binds
    @IntoMap
    @StringKey("com.renvevel.aiproforremote.ait.dashcamassist.ui.OTA.FirmwareUpdateViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FirmwareUpdateViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @OriginatingElement(
      topLevelClass = FirmwareUpdateViewModel.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds, or the ViewModel will not be found by this
      // name.
      return "com.renvevel.aiproforremote.ait.dashcamassist.ui.OTA.FirmwareUpdateViewModel";
    }
  }
}
