package com.renvevel.aiproforremote.ait.dashcamassist;

public interface App_GeneratedInjector {
  void injectApp(App App);
}
