package com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommonSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if the provide method returns null.
    return Preconditions.checkNotNullFromProvides(CommonSettingViewModel_HiltModules.KeyModule.provide());
  }

  // The instance is created lazily and thread-safely when the class is loaded.
  private static final class InstanceHolder {
    private static final CommonSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
