package com.renvevel.aiproforremote.ait.dashcamassist;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
