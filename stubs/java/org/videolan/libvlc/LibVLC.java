/*
 * Stand-in for libVLC's LibVLC (org.videolan.libvlc): libVLC is native Android code that cannot run on a
 * JVM, so this engine decodes nothing. It only lets the live and playback screens build their players.
 */
package org.videolan.libvlc;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {

    private final List<String> options;

    /** options: libVLC command-line options; kept, nothing here reads them. */
    public LibVLC(ArrayList<String> options) {
        // These options are ignored here, whereas libVLC applies them.
        this.options = new ArrayList<>(options);
    }

    /** Nothing native to free. */
    public void release() {
    }
}
