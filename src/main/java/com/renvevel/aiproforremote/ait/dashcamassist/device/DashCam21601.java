/*
 * Device profile that supports the rear camera and sets the switch-camera command flag, while its
 * front and rear streams share one RTSP URL.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;

public class DashCam21601 implements DvrDevice {
    @Override
    public String getRtspFrontUrl() {
        // The front and rear URLs are identical, so the stream itself does not tell the two
        // cameras apart.
        return "rtsp://" + NetworkManager.CAMERA_HOST_NAME + "/liveRTSP/v1";
    }

    @Override
    public String getRtspRearUrl() {
        return "rtsp://" + NetworkManager.CAMERA_HOST_NAME + "/liveRTSP/v1";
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
