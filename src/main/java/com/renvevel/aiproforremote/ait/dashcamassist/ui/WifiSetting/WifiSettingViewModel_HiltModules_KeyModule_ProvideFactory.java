package com.renvevel.aiproforremote.ait.dashcamassist.ui.WifiSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WifiSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // The factory has no state, so one shared instance is held lazily in InstanceHolder.
  public static WifiSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if the @Provides method ever returns null.
    return Preconditions.checkNotNullFromProvides(WifiSettingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WifiSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WifiSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
