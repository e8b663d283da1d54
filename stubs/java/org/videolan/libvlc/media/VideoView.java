/*
 * Stand-in for libVLC's VideoView (org.videolan.libvlc.media.VideoView): the surface the VLC player layouts
 * inflate and hand to IVLCVout.setVideoView. The stand-in player draws nothing into it.
 */
package org.videolan.libvlc.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class VideoView extends SurfaceView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
