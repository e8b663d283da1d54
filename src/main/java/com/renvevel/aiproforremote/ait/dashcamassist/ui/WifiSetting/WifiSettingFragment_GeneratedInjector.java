package com.renvevel.aiproforremote.ait.dashcamassist.ui.WifiSetting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point used by Hilt_WifiSettingFragment to inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = WifiSettingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WifiSettingFragment_GeneratedInjector {
  void injectWifiSettingFragment(WifiSettingFragment wifiSettingFragment);
}
