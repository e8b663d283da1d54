package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrPhoto;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that installs field injection for DvrPhotoFragment into the fragment component.
 */
@OriginatingElement(
    topLevelClass = DvrPhotoFragment.class
    )
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DvrPhotoFragment_GeneratedInjector {
  void injectDvrPhotoFragment(DvrPhotoFragment dvrPhotoFragment);
}
