package com.renvevel.aiproforremote.ait.dashcamassist.ui.live;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LiveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if the provide method ever returns null.
    return Preconditions.checkNotNullFromProvides(LiveViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the instance is created lazily on first create() call, with class-loading giving
  // thread safety.
  private static final class InstanceHolder {
    private static final LiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
