package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DvrVideoFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the injected settingsRepository field of the fragment.
   */
  void injectDvrVideoFragment(DvrVideoFragment dvrVideoFragment);
}
