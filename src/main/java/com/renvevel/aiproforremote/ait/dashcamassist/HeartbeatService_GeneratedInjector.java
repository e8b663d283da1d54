package com.renvevel.aiproforremote.ait.dashcamassist;

public interface HeartbeatService_GeneratedInjector {
  void injectHeartbeatService(HeartbeatService heartbeatService);
}
