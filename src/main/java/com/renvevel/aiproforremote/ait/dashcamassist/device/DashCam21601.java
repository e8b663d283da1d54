package com.renvevel.aiproforremote.ait.dashcamassist.device;

/**
 * Front and rear share one RTSP URL, so the camera is switched by a command instead of by stream.
 */
public class DashCam21601 implements DvrDevice {
    @Override
    public String getRtspFrontUrl() {
        return "rtsp://192.72.1.1/liveRTSP/v1";
    }

    @Override
    public String getRtspRearUrl() {
        return "rtsp://192.72.1.1/liveRTSP/v1";
    }

    @Override
    public boolean isSendSwitchCameraCommand() {
        return true;
    }

    @Override
    public boolean isSupportRearCam() {
        return true;
    }
}
