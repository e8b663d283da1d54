package com.renvevel.aiproforremote.ait.dashcamassist.ui.settings;

/**
 * Hilt calls this to inject fields into CommonSettingFragment.
 */
public interface CommonSettingFragment_GeneratedInjector {
  void injectCommonSettingFragment(CommonSettingFragment commonSettingFragment);
}
