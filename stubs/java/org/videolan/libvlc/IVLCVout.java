/*
 * Stand-in for libVLC's IVLCVout (org.videolan.libvlc): the video output a MediaPlayer draws into. With the
 * stand-in player nothing is drawn; it keeps the view and its callbacks and tells them when the views are
 * attached and detached.
 */
package org.videolan.libvlc;

import android.view.SurfaceView;

public interface IVLCVout {

    void setVideoView(SurfaceView videoView);

    void addCallback(Callback callback);

    void removeCallback(Callback callback);

    /** Attaches the video view set before; callbacks hear onSurfacesCreated. */
    void attachViews();

    /** Callbacks hear onSurfacesDestroyed. */
    void detachViews();

    boolean areViewsAttached();

    interface Callback {

        void onNewLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight,
                         int sarNum, int sarDen);

        void onSurfacesCreated(IVLCVout vlcVout);

        void onSurfacesDestroyed(IVLCVout vlcVout);

        void onHardwareAccelerationError(IVLCVout vlcVout);
    }
}
