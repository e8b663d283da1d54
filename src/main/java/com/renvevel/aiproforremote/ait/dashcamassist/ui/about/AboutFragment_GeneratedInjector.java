package com.renvevel.aiproforremote.ait.dashcamassist.ui.about;

/**
 * Hilt calls this to fill the fragment's injected fields when the fragment attaches.
 */
public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
