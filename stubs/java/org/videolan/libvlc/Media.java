/*
 * Stand-in for libVLC's Media (org.videolan.libvlc): the location a MediaPlayer is given to play. The
 * stand-in player plays nothing, so the media holds only its Uri.
 */
package org.videolan.libvlc;

import android.net.Uri;

public class Media {

    private final Uri uri;

    /**
     * libVLC is ignored here; libVLC's Media builds its native media from it.
     */
    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    /** Nothing native to free; a player that was given this media keeps using it. */
    public void release() {
    }
}
