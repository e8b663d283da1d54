/*
 * Hosts an ExoPlayer in a fragment so its owner can play a URL, pause, resume and seek. It
 * forwards playback state changes, and a position and duration report every 100 ms, to listeners
 * the owner sets. The player and a handler are made in onCreateView, where a self-reposting task
 * starts polling; onDestroyView stops that task, drops the listeners and releases the player. The
 * public methods check binding, which is null outside the view's lifetime, and then do nothing or
 * return 0 or null.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentExoPlayerBinding;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.EventLogger;

public class ExoPlayerFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView; the public methods use it as the sign
     * that player is still usable.
     */
    private FragmentExoPlayerBinding binding;
    /**
     * Built anew for each view and released in onDestroyView, so it is never reused across views.
     */
    private ExoPlayer player;
    private Handler handler;
    private PlayerStateChangedListener playerStateChangedListener;
    private PlayerProgressListener progressListener;
    /**
     * Cleared in onDestroyView so that a progressTask run already in flight does not post itself
     * again.
     */
    private boolean isValid = true;
    /**
     * Kept so the next play(url) can remove this listener before adding its own.
     */
    private Player.Listener stateListener;
    /**
     * A poll interval of 100 ms gives about ten progress reports per second.
     */
    private static final int DELAY_MS = 100;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentExoPlayerBinding.inflate(inflater, container, false);

        player = new ExoPlayer.Builder(getContext()).build();
        player.addAnalyticsListener(new EventLogger());
        binding.fullscreenContent.setPlayer(player);
        // The handler is bound to the looper of the thread running onCreateView, which is the main
        // thread, so progress reports arrive there.
        handler = new Handler(Looper.myLooper());
        // A view made again on the same fragment polls again.
        isValid = true;
        // Runs once at once; each run posts the next one, so polling continues until isValid is
        // cleared.
        progressTask.run();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Restores a normal window when leaving: the window may again not draw under the system
        // bars, and the system UI is shown again.
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }

        player.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The order matters. isValid goes false and pending posts are removed before release, so
        // progressTask can't query a released player.
        isValid = false;
        handler.removeCallbacksAndMessages(null);
        playerStateChangedListener = null;
        progressListener = null;
        player.release();
        binding = null;
    }

    /*
     * play media
     */
    public void play(String url) {
        if (url == null || binding == null) return;
        // Stopping first drops the previous media, so the new item starts from a clean idle state.
        player.pause();
        player.stop();
        MediaItem mediaItem = new MediaItem.Builder().setUri(url).setMediaMetadata(new MediaMetadata.Builder().setTitle(url.substring(url.lastIndexOf("/") + 1)).build()).build();
        player.setMediaItem(mediaItem);
        // The listener of an earlier call is removed first, so each state change is forwarded once.
        if (stateListener != null) player.removeListener(stateListener);
        player.addListener(stateListener = new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
                if (playerStateChangedListener != null) {
                    playerStateChangedListener.onStateChanged(playbackState);
                }
            }
        });
        // prepare moves the player out of idle to load the media; play then starts it as soon as
        // it is ready.
        player.prepare();
        player.play();
    }

    /*
     * resume playback
     */
    public void play() {
        if (binding == null) return;
        player.play();
    }

    /*
     * pause
     */
    public void pause() {
        if (binding == null) return;
        player.pause();
    }

    /*
     * seek to target
     */
    public void seekTo(long current) {
        if (binding == null) return;
        player.seekTo(current);
    }

    /**
     * Returns 0 when there is no view, the same value as a fresh position.
     */
    public long getCurrentPosition() {
        if (binding == null) return 0;
        return player.getCurrentPosition();
    }

    /**
     * Besides the 0 for no view, ExoPlayer reports C.TIME_UNSET while the length is still unknown.
     */
    public long getDuration() {
        if (binding == null) return 0;
        return player.getDuration();
    }

    public Player getPlayer() {
        if (binding == null) return null;
        return player;
    }

    public void setListener(PlayerStateChangedListener playerStateChangedListener) {
        this.playerStateChangedListener = playerStateChangedListener;
    }

    public void setProgressListener(PlayerProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Reports position and duration on each tick whether or not anything is playing; when no
     * listener is set, it only posts the next tick.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (isValid) {
                if (progressListener != null) {
                    progressListener.onProgress(getCurrentPosition(), getDuration());
                }
                handler.postDelayed(this, DELAY_MS);
            }
        }
    };

    /**
     * Receives ExoPlayer's playback state constants, such as Player.STATE_READY or
     * Player.STATE_ENDED.
     */
    public interface PlayerStateChangedListener {
        void onStateChanged(int state);
    }

    public interface PlayerProgressListener{
        void onProgress(long current, long duration);
    }
}
