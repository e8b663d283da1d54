/*
 * Wraps a LibVLC player in a fragment whose layout supplies the video view, and offers
 * play-by-URL, stop, volume and event forwarding to the host. onCreateView builds the library, the
 * player and the video output. onResume reattaches the output and installs a forwarding event
 * listener; onPause stops playback, clears the media and detaches it. onDestroyView releases the
 * native player and library. startPlayFromUrl relies on the player built in onCreateView, and the
 * host's listener only receives events between onResume and onPause.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.player;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentVlcPlayerBinding;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

public class VlcPlayerFragment extends Fragment implements IVLCVout.Callback {

    private VlcPlayerViewModel mVlcPlayerViewModel;

    private LibVLC mLibVLC;


    private MediaPlayer mMediaPlayer;

    private FragmentVlcPlayerBinding binding;

    private IVLCVout ivlcVout;

    /**
     * Listener supplied by the host, kept in a field so it outlives the pause/resume cycle that
     * removes the player's own listener.
     */
    private MediaPlayer.EventListener eventListener;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        mVlcPlayerViewModel =
                new ViewModelProvider(getActivity()).get(VlcPlayerViewModel.class);

        binding = FragmentVlcPlayerBinding.inflate(inflater, container, false);
        // Runs after inflation because initVideoPlayer hands binding.videoView to the video
        // output.
        initVideoPlayer();

        return binding.getRoot();

    }

    private void initVideoPlayer() {
        ArrayList<String> options = new ArrayList<>();
        // An empty options list creates LibVLC with its default settings.
        mLibVLC = new LibVLC(options);
        mMediaPlayer = new MediaPlayer(mLibVLC);
        // The player starts muted; 0 is inside the accepted 0 to 100 range.
        setVolume(0);
        ivlcVout = mMediaPlayer.getVLCVout();
        ivlcVout.setVideoView(binding.videoView);
        ivlcVout.addCallback(this);
        // Attaching the views connects the surface, so decoded frames render into videoView.
        ivlcVout.attachViews();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ivlcVout != null) {
            ivlcVout.addCallback(this);
        }
        // The lambda reads eventListener when each event arrives, so a listener set later through
        // setEventListener still gets events without reinstalling this.
        mMediaPlayer.setEventListener(event -> {
            if (eventListener != null) {
                eventListener.onEvent(event);
            }
        });
        // onPause detaches the views, so they are restored here on return; on the first resume the
        // views attached in initVideoPlayer are still attached and this is skipped.
        if (!ivlcVout.areViewsAttached()) {
            ivlcVout.setVideoView(binding.videoView);
            ivlcVout.attachViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMediaPlayer != null) {
            mMediaPlayer.setEventListener(null);
            // Stopping and clearing the media means a resume does not continue the old stream;
            // playback restarts only through another startPlayFromUrl call.
            mMediaPlayer.stop();
            mMediaPlayer.setMedia(null);
            ivlcVout.detachViews();
            mMediaPlayer.getVLCVout().removeCallback(this);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The isReleased check stops a second release; the player is released before the LibVLC
        // instance it was created from.
        if (mMediaPlayer != null && !mMediaPlayer.isReleased()) {
            ivlcVout.detachViews();
            ivlcVout.removeCallback(this);
            mMediaPlayer.release();
            mLibVLC.release();
            mLibVLC = null;
            mMediaPlayer = null;
        }

        binding = null;
    }

    @Override
    public void onNewLayout(IVLCVout ivlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {

    }

    @Override
    public void onSurfacesCreated(IVLCVout ivlcVout) {

    }

    @Override
    public void onSurfacesDestroyed(IVLCVout ivlcVout) {

    }

    @Override
    public void onHardwareAccelerationError(IVLCVout ivlcVout) {

    }

    public void startPlayFromUrl(String url) {
        LogUtils.d("LiveFragment", "url:" + url);
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }

        Uri location = Uri.parse(url);
        if (mMediaPlayer.getMedia() != null) {
            mMediaPlayer.getMedia().release();
        }
        Media media = new Media(mLibVLC, location);
        mMediaPlayer.setMedia(media);
        // Once handed to setMedia, the media is held by the player, so this local reference is
        // dropped right away.
        media.release();
        mMediaPlayer.play();
    }

    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    //volume range 0 to 100
    public void setVolume(int volume) {
        // Out-of-range values are ignored, so setVolume(150) leaves the volume as it was.
        if (volume >= 0 && volume <= 100) {
            if (mMediaPlayer != null) {
                mMediaPlayer.setVolume(volume);
            }
        }

    }

    public void setEventListener(MediaPlayer.EventListener listener) {
        this.eventListener = listener;
    }
}
