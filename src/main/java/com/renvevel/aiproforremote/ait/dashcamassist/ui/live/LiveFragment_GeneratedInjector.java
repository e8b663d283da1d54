package com.renvevel.aiproforremote.ait.dashcamassist.ui.live;

/**
 * Hilt entry point through which the component injects LiveFragment's fields.
 */
public interface LiveFragment_GeneratedInjector {
  void injectLiveFragment(LiveFragment liveFragment);
}
