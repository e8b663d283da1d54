/*
 * Plays one item of a list held by the PlayerManager singleton with LibVLC. The item is either a
 * camera file fetched over HTTP or a local file. The fragment offers previous and next, play and
 * pause, seeking, and a toolbar that hides itself. onCreateView builds the player and wires the
 * controls, onViewCreated loads the current item, onStart and onStop attach and detach the video
 * output, and onDestroyView releases everything. A single event listener updates the labels, seek
 * bar, play icon and spinner, and the isEndReached flag it keeps makes the next play or seek load
 * the media again first.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.player;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DvrFile;
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentVlcPlaybackBinding;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.PlayerManager;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * The IVLCVout.Callback methods are all empty; the fragment implements the interface so it can
 * register itself on the video output in onStart.
 */
public class VlcPlaybackFragment extends Fragment implements IVLCVout.Callback  {

    private static final String TAG = "VlcPlaybackFragment";
    /**
     * Set by the EndReached event. It is cleared on MediaChanged and Playing, and when the user
     * starts dragging the seek bar.
     */
    private boolean isEndReached;
    /**
     * The toolbar and controls stay visible for 5000 ms before toolbarHideTask hides them.
     */
    private static final int TOOL_BAR_SHOW_TIME = 5 * 1000;
    private LibVLC mLibVLC;
    private MediaPlayer mMediaPlayer;
    private Drawable drawablePause;
    private Drawable drawablePlay;
    private int eventType;
    private FragmentVlcPlaybackBinding binding;
    /**
     * Runs only toolbarHideTask; every pending post is cleared in onDestroyView.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Pads seconds to two digits, so 5 becomes "05".
     */
    DecimalFormat df = new DecimalFormat("00");
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentVlcPlaybackBinding.inflate(inflater, container, false);
        //LibVLC
        initVideoPlayer();

        // A tap on the video toggles the toolbar and controls together; they are only ever shown
        // or hidden as a pair.
        binding.getRoot().setOnClickListener(view -> {
            // Cancels any pending hide first, so an older timer can't hide a toolbar that was just
            // shown again.
            handler.removeCallbacks(toolbarHideTask);
            if (binding != null) {
                if (binding.rlToolbar.getVisibility() == View.GONE) {
                    binding.rlToolbar.setVisibility(View.VISIBLE);
                    binding.rlControl.setVisibility(View.VISIBLE);
                    handler.postDelayed(toolbarHideTask, TOOL_BAR_SHOW_TIME);
                } else {
                    binding.rlToolbar.setVisibility(View.GONE);
                    binding.rlControl.setVisibility(View.GONE);
                }
            }
        });
        //toolbar
        drawablePause = ContextCompat.getDrawable(requireContext(), R.drawable.selector_devicefunctionbar_imagebtn_stop);
        drawablePlay = ContextCompat.getDrawable(requireContext(), R.drawable.selector_devicefunctionbar_imagebtn_play);

        binding.ivBack.setOnClickListener(view -> {
            NavController navController = NavHostFragment.findNavController(VlcPlaybackFragment.this);
            navController.navigateUp();
        });

        // Moves the shared PlayerManager position back by one and loads that item; at position 0
        // the tap does nothing.
        binding.ivPre.setOnClickListener(new ClickUtils.OnDebouncingClickListener(true) {
            @Override
            public void onDebouncingClick(View v) {
                int i = PlayerManager.getInstance().getPosition();
                if (i == 0) {
                    return;
                }
                i--;

                PlayerManager.getInstance().setPosition(i);
                initPlayer();
            }
        });

        // The last index is size - 1, so with three items positions 0 to 2 are valid and a tap at
        // 2 does nothing.
        binding.ivNext.setOnClickListener(new ClickUtils.OnDebouncingClickListener(true) {
            @Override
            public void onDebouncingClick(View v) {
                int i = PlayerManager.getInstance().getPosition();
                int size = PlayerManager.getInstance().getSize();
                if (i == (size - 1)) {
                    return;
                }
                i++;
                PlayerManager.getInstance().setPosition(i);
                initPlayer();
            }
        });


        binding.ivPlayPause.setOnClickListener(view -> {
            // After the end, the same media is set again so that play starts from the beginning
            // rather than resuming a finished player.
            if (isEndReached) {
                mMediaPlayer.setMedia(mMediaPlayer.getMedia());
                mMediaPlayer.play();
                binding.ivPlayPause.setImageDrawable(drawablePause);
            } else if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                binding.ivPlayPause.setImageDrawable(drawablePlay);
            } else {
                mMediaPlayer.play();
                binding.ivPlayPause.setImageDrawable(drawablePause);
            }
        });

        // The seek bar is read as a 0–100 percent scale, matching updateProgress, which writes
        // position × 100.
        binding.sbTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by updateProgress is ignored here; only user drags move the time
                // label.
                if (!fromUser) {
                    return;
                }
                long duration = mMediaPlayer.getLength();
                float percent = seekBar.getProgress() / 100f;
                // For example, progress 25 and a length of 200000 ms give a fraction of 0.25 and a
                // target of 50000 ms, shown as "0:50". Only the label changes until the drag ends.
                long targetPos = (long) (percent * duration);
                binding.tvTimeCurrent.setText(millis2ShowTime(targetPos));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A finished player gets its media again before the seek, so that setPosition in
                // onStopTrackingTouch applies to reloaded media.
                if (isEndReached) {
                    isEndReached = false;
                    mMediaPlayer.setMedia(mMediaPlayer.getMedia());
                }
                mMediaPlayer.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                float percent = seekBar.getProgress() / 100f;
                // LibVLC's setPosition takes a fraction from 0 to 1, not milliseconds.
                mMediaPlayer.setPosition(percent);
                mMediaPlayer.play();
                updateCurrentTime();
            }
        });
        return binding.getRoot();
    }

    /**
     * No separator is added, so the file name must carry its own leading slash; "/SD/a.mp4"
     * becomes CAMERA_URL + "/SD/a.mp4".
     */
    private String getDvrFileUrl(DvrFile dvrFile) {
        return NetworkManager.CAMERA_URL.concat(dvrFile.getName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first item is loaded only here, after onCreateView has created mMediaPlayer and
        // wired the controls.
        initPlayer();
    }

    /**
     * Loads whatever PlayerManager's position points at. The type "TYPE_DVR" selects the camera
     * file list and a URL; any other type selects the local file list.
     */
    private void initPlayer() {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        int position = PlayerManager.getInstance().getPosition();
        Uri uri;
        String name;
        if (PlayerManager.getInstance().getType().equals("TYPE_DVR")) {
            DvrFile file = PlayerManager.getInstance().getDvrFiles().get(position);
            String url = getDvrFileUrl(file);
            uri = Uri.parse(url);
            name = url.substring(url.lastIndexOf("/") + 1);
        } else {
            List<File> files = PlayerManager.getInstance().getFiles();
            uri = Uri.fromFile(files.get(position));
            name = files.get(position).getName();
        }
        binding.tvTitle.setText(name);
        // At the first item Previous is dimmed and disabled, and at the last item Next is. A
        // single-item list disables both.
        if (position == 0) {
            binding.ivPre.setAlpha(0.5f);
            binding.ivPre.setEnabled(false);
        } else {
            binding.ivPre.setAlpha(1f);
            binding.ivPre.setEnabled(true);
        }
        if (position == PlayerManager.getInstance().getSize() - 1) {
            binding.ivNext.setAlpha(0.5f);
            binding.ivNext.setEnabled(false);
        } else {
            binding.ivNext.setAlpha(1f);
            binding.ivNext.setEnabled(true);
        }
        // setMedia keeps its own reference to the media, so this local reference is released at
        // once, before play.
        Media media = new Media(mLibVLC, uri);
        mMediaPlayer.setMedia(media);
        media.release();
        mMediaPlayer.play();
    }

    private void updateCurrentTime() {
        long time = mMediaPlayer.getTime();
        binding.tvTimeCurrent.setText(millis2ShowTime(time));
    }

    private void updateProgress() {
        // getPosition is a fraction of the media, so 0.374 becomes 37.
        int progress = (int) (mMediaPlayer.getPosition() * 100);
        binding.sbTime.setProgress(progress);
    }

    /**
     * 时间转换
     *
     * @param time 时间 单位毫秒
     * @return mm:ss
     */
    private String millis2ShowTime(long time) {
        // Milliseconds become whole seconds, then minutes and seconds; 125000 ms gives "2:05".
        // Minutes are not wrapped into hours, so 3700000 ms gives "61:40".
        long seconds = ConvertUtils.millis2TimeSpan(time, TimeConstants.SEC);
        long minute = seconds / 60;
        long second = seconds % 60;
        return minute + ":" + df.format(second);
    }

    /**
     * 播放器初始化
     */
    private void initVideoPlayer() {
        // An empty option list starts LibVLC with its default options.
        ArrayList<String> list = new ArrayList<>();
        mLibVLC = new LibVLC(list);
        mMediaPlayer = new MediaPlayer(mLibVLC);
        setVolume(100);
        // Events update the bound views, which become null after onDestroyView; an event that
        // comes after that (stop() there reports Stopped) is dropped.
        mMediaPlayer.setEventListener(event -> {
            if (binding == null) return;
            switch (event.type) {
                // A new item resets the current time and the seek bar, and shows whatever length
                // the player reports at that moment.
                case MediaPlayer.Event.MediaChanged:
                    LogUtils.d("MediaChanged");
                    eventType = event.type;
                    isEndReached = false;
                    binding.tvTimeCurrent.setText(millis2ShowTime(0));

                    long duration = mMediaPlayer.getLength();
                    binding.tvTimeTotal.setText(millis2ShowTime(duration));

                    binding.sbTime.setProgress(0);
                    break;
                case MediaPlayer.Event.Playing:
                    eventType = event.type;
                    isEndReached = false;
                    binding.ivPlayPause.setImageDrawable(drawablePause);
                    // The total is read again each time playback starts, so the label follows the
                    // length the player reports once it is playing.
                    long total = mMediaPlayer.getLength();
                    binding.tvTimeTotal.setText(millis2ShowTime(total));
                    break;
                case MediaPlayer.Event.Paused:
                    LogUtils.d("Player Paused");
                    eventType = event.type;
                    binding.ivPlayPause.setImageDrawable(drawablePlay);
                    break;
                case MediaPlayer.Event.Stopped:
                    LogUtils.d("Player Stopped");
                    eventType = event.type;
                    binding.ivPlayPause.setImageDrawable(drawablePlay);
                    break;
                // The only event that moves the time label and the seek bar during playback.
                case MediaPlayer.Event.TimeChanged:
                    updateCurrentTime();
                    updateProgress();
                    break;

                case MediaPlayer.Event.EndReached:
                    LogUtils.d("Player EndReached");
                    isEndReached = true;
                    // The bar is filled to its maximum, since the last TimeChanged may fall short
                    // of 100.
                    binding.sbTime.setProgress(binding.sbTime.getMax());
                    binding.ivPlayPause.setImageDrawable(drawablePlay);
                    break;

                case MediaPlayer.Event.Buffering:
                    eventType = event.type;
                    // The spinner hides only when buffering reports 100 and shows for any lower
                    // value.
                    if (event.getBuffering() == 100) {
                        binding.progressBar.setVisibility(View.GONE);
                    } else {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Attaches the video output to the view each time the fragment becomes visible; onStop
     * detaches it, so the two must stay paired.
     */
    @Override
    public void onStart() {
        super.onStart();
        IVLCVout vlcVout = mMediaPlayer.getVLCVout();
        vlcVout.setVideoView(binding.videoView);
        vlcVout.addCallback(this);
        vlcVout.attachViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.rlToolbar.setVisibility(View.VISIBLE);
        binding.rlControl.setVisibility(View.VISIBLE);
        // On each resume the controls are shown and hidden again after TOOL_BAR_SHOW_TIME.
        handler.postDelayed(toolbarHideTask, TOOL_BAR_SHOW_TIME);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused on leaving, and onResume does not restart it; the user presses play
        // again.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        IVLCVout vlcVout = mMediaPlayer.getVLCVout();
        vlcVout.detachViews();
        vlcVout.removeCallback(this);
    }

    /**
     * binding is cleared before stop, so the Stopped event is ignored. The player is released
     * before the LibVLC instance that created it, and the shared PlayerManager state read by
     * initPlayer is reset.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        handler.removeCallbacksAndMessages(null);
        mMediaPlayer.stop();
        mMediaPlayer.release();
        mLibVLC.release();
        PlayerManager.getInstance().reset();
    }

    /**
     * 声音调节
     *
     * @param progress 声音大小 [0, 100]
     */
    public void setVolume(int progress) {
        // Values outside 0–100 are ignored. The null check covers calls made before
        // initVideoPlayer has created the player.
        if (progress < 0 || progress > 100) {
            return;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(progress);
        }
    }

    private final Runnable toolbarHideTask = new Runnable() {
        @Override
        public void run() {
            // The binding check skips the hide if it runs when there is no view.
            if (binding != null) {
                binding.rlToolbar.setVisibility(View.GONE);
                binding.rlControl.setVisibility(View.GONE);
            }
        }
    };

    /**
     * The video output callbacks need no handling here; LibVLC manages the surface itself.
     */
    @Override
    public void onSurfacesCreated(IVLCVout vlcVout) {

    }

    @Override
    public void onSurfacesDestroyed(IVLCVout vlcVout) {

    }

    @Override
    public void onHardwareAccelerationError(IVLCVout vlcVout) {

    }

    @Override
    public void onNewLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {

    }

}
