package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider of the DvrVideoViewModel key string, held as a single shared instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DvrVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DvrVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails if the module returns null. The returned constant is never null.
    return Preconditions.checkNotNullFromProvides(DvrVideoViewModel_HiltModules.KeyModule.provide());
  }

  // Lazily created holder, so the single instance is built on first use of create().
  private static final class InstanceHolder {
    private static final DvrVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DvrVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
