/*
 * Stand-in for libVLC's MediaPlayer (org.videolan.libvlc): libVLC's native player cannot run on a JVM, so
 * this one plays nothing. It keeps the player state the screens read (media, playing, position, volume)
 * and reports the events they react to, on the main thread as libVLC does: MediaChanged when a media is
 * set, Buffering (full) and Playing when a set media is played, Paused, and Stopped. The length of a
 * media is never known here, so time stays 0 and EndReached never comes.
 */
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayer {

    private enum State { STOPPED, PLAYING, PAUSED }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final VLCVout vlcVout = new VLCVout();
    private Media media;
    private State state = State.STOPPED;
    private float position;
    private int volume = 100;
    private boolean released;
    private EventListener eventListener;

    /**
     * libVLC is ignored here; libVLC's player creates its native player from it.
     */
    public MediaPlayer(LibVLC libVLC) {
    }

    /** The listener current when an event is delivered hears it; null stops delivery. */
    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    /** Replaces the media; playing stops first. */
    public void setMedia(Media media) {
        stopPlayback();
        this.media = media;
        position = 0f;
        post(Event.MediaChanged, 0f);
    }

    public Media getMedia() {
        return media;
    }

    /** Plays the set media; without one nothing happens. */
    public void play() {
        if (released || media == null || state == State.PLAYING) {
            return;
        }
        if (state == State.STOPPED) {
            post(Event.Buffering, 100f);
        }
        state = State.PLAYING;
        post(Event.Playing, 0f);
    }

    public void pause() {
        if (state == State.PLAYING) {
            state = State.PAUSED;
            post(Event.Paused, 0f);
        }
    }

    public void stop() {
        stopPlayback();
    }

    public boolean isPlaying() {
        return state == State.PLAYING;
    }

    /** Length in ms; 0, not known, since nothing is decoded. */
    public long getLength() {
        return 0;
    }

    /** Time in ms: position times length. */
    public long getTime() {
        // Always 0 here because the length is 0; libVLC reports the real playback time.
        return (long) (position * getLength());
    }

    /** position: 0.0 to 1.0 of the length. */
    public void setPosition(float position) {
        this.position = Math.max(0f, Math.min(1f, position));
    }

    public float getPosition() {
        return position;
    }

    /** volume: 0 to 100; other values are ignored. */
    public void setVolume(int volume) {
        if (volume >= 0 && volume <= 100) {
            this.volume = volume;
        }
    }

    public IVLCVout getVLCVout() {
        return vlcVout;
    }

    /** Stops, drops the listener and delivers no more events. */
    public void release() {
        state = State.STOPPED;
        eventListener = null;
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    private void stopPlayback() {
        if (state != State.STOPPED) {
            state = State.STOPPED;
            position = 0f;
            post(Event.Stopped, 0f);
        }
    }

    private void post(int type, float buffering) {
        Event event = new Event(type, buffering);
        mainHandler.post(() -> {
            EventListener listener = eventListener;
            if (!released && listener != null) {
                listener.onEvent(event);
            }
        });
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        public static final int MediaChanged = 1;
        public static final int Buffering = 2;
        public static final int Playing = 3;
        public static final int Paused = 4;
        public static final int Stopped = 5;
        public static final int EndReached = 6;
        public static final int EncounteredError = 7;
        /**
         * The stub never posts this, nor EncounteredError; libVLC sends TimeChanged while playing
         * and EncounteredError on failure.
         */
        public static final int TimeChanged = 8;

        public final int type;
        private final float buffering;

        Event(int type, float buffering) {
            this.type = type;
            this.buffering = buffering;
        }

        /** Percent buffered, for a Buffering event. */
        public float getBuffering() {
            return buffering;
        }
    }

    /** The video output: keeps the view, the callbacks and whether the views are attached. */
    private static final class VLCVout implements IVLCVout {
        private final List<Callback> callbacks = new ArrayList<>();
        private SurfaceView videoView;
        private boolean attached;

        @Override
        public void setVideoView(SurfaceView videoView) {
            this.videoView = videoView;
        }

        @Override
        public void addCallback(Callback callback) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        @Override
        public void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }

        @Override
        public void attachViews() {
            if (attached) {
                return;
            }
            if (videoView == null) {
                throw new IllegalStateException("no video view set");
            }
            attached = true;
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onSurfacesCreated(this);
            }
        }

        @Override
        public void detachViews() {
            if (!attached) {
                return;
            }
            attached = false;
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onSurfacesDestroyed(this);
            }
        }

        @Override
        public boolean areViewsAttached() {
            return attached;
        }
    }
}
