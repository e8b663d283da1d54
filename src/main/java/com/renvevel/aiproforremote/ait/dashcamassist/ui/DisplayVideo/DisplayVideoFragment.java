/*
 * Plays a series of videos in a child ExoPlayerFragment, taken either from local files in
 * LocalFileViewModel or from camera files in DvrVideoViewModel, depending on the TYPE argument.
 * For the active type, the list observer copies the list and registers a selection observer. Each
 * selected index sets currentFileIndex and the title, starts playback, and dims the previous/next
 * buttons at the ends. Player state and progress callbacks update the play icon, loading bar, seek
 * bar and time labels, and the isPlaying and isFinish flags that decide what the play button does.
 * Tapping the root toggles the toolbar and controls, which hide on a timer.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.DisplayVideo;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DvrFile;
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentDisplayVideoBinding;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;
import com.renvevel.aiproforremote.ait.dashcamassist.player.ExoPlayerFragment;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo.DvrVideoViewModel;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.LocalFile.LocalFileViewModel;
import com.renvevel.aiproforremote.ait.dashcamassist.util.CommonUtil;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.exoplayer2.Player;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DisplayVideoFragment extends Fragment {
    /**
     * Argument key that picks which list is played; any value other than the two constants below
     * makes both list observers skip their data.
     */
    public static final String TYPE = "type";
    public static final String DISPLAY_LOCAL_FILE = "LocalFile";
    public static final String DISPLAY_DVR_FILE = "DvrFile";
    /**
     * Delay in milliseconds before the toolbar and controls hide, here 5 seconds.
     */
    private static final int TOOL_BAR_SHOW_TIME = 5000;

    private FragmentDisplayVideoBinding binding;
    private LocalFileViewModel localFileViewModel;
    private DvrVideoViewModel dvrVideoViewModel;

    private final List<File> fileList = new ArrayList<>();
    private final List<DvrFile> dvrFileList = new ArrayList<>();

    /**
     * Index into whichever list matches type; both selection observers and the play/prev/next
     * handlers share it.
     */
    private int currentFileIndex = 0;
    private String type = DISPLAY_LOCAL_FILE;
    /**
     * Set after STATE_ENDED so the play button reloads the current URI instead of resuming a
     * finished stream.
     */
    private boolean isFinish;
    /**
     * Mirrors the player state callbacks and decides whether the play button pauses or plays.
     */
    private boolean isPlaying;

    private static final String TAG = "DisplayVideoFragment";

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable toolbarHideTask = new Runnable() {
        @Override
        public void run() {
            if (binding != null) {
                binding.rlToolbar.setVisibility(View.GONE);
                binding.rlControl.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as lifecycle owner, so it routes back presses to back()
        // only while the fragment is alive.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                back();
            }
        };


        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);


        if (getArguments() != null) {
            // The type falls back to local files when the argument is absent.
            type = getArguments().getString(TYPE, DISPLAY_LOCAL_FILE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentDisplayVideoBinding.inflate(inflater, container, false);
        // initView only needs the binding, while initData waits for onViewCreated because it
        // observes with getViewLifecycleOwner.
        initView();
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        binding.player.removeAllViewsInLayout();
        super.onDestroyView();
        // The handler is also cleared in onDestroy; the posted lambdas check binding as well, in
        // case one still runs.
        handler.removeCallbacksAndMessages(null);
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    private void initView() {


        binding.pictureplayerbarBack.setOnClickListener(v -> back());

        binding.getRoot().setOnClickListener(v -> {
            // Cancelling the pending hide makes each tap restart the 5-second timer.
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


        binding.ivPlaOrPause2.setOnClickListener(v -> {
            if (isPlaying) {
                ((ExoPlayerFragment) binding.player.getFragment()).pause();
                binding.ivPlaOrPause2.setImageResource(R.drawable.selector_devicefunctionbar_imagebtn_play);
            } else {
                // A finished stream is replayed by rebuilding the URI from currentFileIndex with
                // the same rule the selection observers use; otherwise play() resumes.
                if (isFinish) {
                    Uri uri;
                    if (DISPLAY_LOCAL_FILE.equals(type)) {
                        uri = Uri.fromFile(fileList.get(currentFileIndex));
                    } else {
                        DvrFile dvrFile = dvrFileList.get(currentFileIndex);
                        uri = Uri.parse(getDvrFileDisplayUrl(dvrFile));
                    }
                    ((ExoPlayerFragment) binding.player.getFragment()).play(uri.toString());
                } else {
                    ((ExoPlayerFragment) binding.player.getFragment()).play();
                }
                binding.ivPlaOrPause2.setImageResource(R.drawable.selector_devicefunctionbar_imagebtn_stop);
            }
        });
        binding.ivPre.setOnClickListener(v -> {
            if ((currentFileIndex - 1) >= 0) {
                // Posts to both view models, but only the one matching type has a selection
                // observer here, so only that post plays; from index 3 it selects 2.
                localFileViewModel.getImageSelectedPositionLiveData().postValue(currentFileIndex - 1);
                dvrVideoViewModel.getDvrFileSelectedLiveData().postValue(currentFileIndex - 1);
            }
        });
        binding.ivNext.setOnClickListener(v -> {
            // Each list is bound-checked on its own; only the list for the active type is filled,
            // so with 5 local files at index 4 nothing is posted.
            if (fileList.size() > (currentFileIndex + 1)) {
                localFileViewModel.getImageSelectedPositionLiveData().postValue(currentFileIndex + 1);
            }
            if (dvrFileList.size() > (currentFileIndex + 1)) {
                dvrVideoViewModel.getDvrFileSelectedLiveData().postValue(currentFileIndex + 1);
            }


        });

        binding.sbTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the thumb is released, not on every progress change.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ((ExoPlayerFragment) binding.player.getFragment()).seekTo(seekBar.getProgress());
            }
        });

        // The toolbar shown on entry hides after TOOL_BAR_SHOW_TIME unless the user taps first.
        handler.postDelayed(toolbarHideTask, TOOL_BAR_SHOW_TIME);
    }

    private void initData() {
        localFileViewModel = new ViewModelProvider(requireActivity()).get(LocalFileViewModel.class);
        // The selection observer is added inside the list observer, so every new list replaces
        // the observer on the position LiveData.
        localFileViewModel.getVideoListLiveData().observe(getViewLifecycleOwner(), files -> {
            // Lists arriving for the other type are ignored.
            if (DISPLAY_LOCAL_FILE.equals(type)) {
                fileList.clear();
                fileList.addAll(files);
                localFileViewModel.getImageSelectedPositionLiveData().removeObservers(getViewLifecycleOwner());
                localFileViewModel.getImageSelectedPositionLiveData().observe(getViewLifecycleOwner(), integer -> {
                    // An index at or past the list size skips playback, but the buttons are still
                    // updated with the old currentFileIndex.
                    if (files.size() > integer) {
                        currentFileIndex = integer;
                        File file = files.get(integer);
                        binding.pictureplayerbarTitle.setText(file.getName());
                        Uri uri = Uri.fromFile(file);
                        ((ExoPlayerFragment) binding.player.getFragment()).play(uri.toString());
                    }
                    // lastIndex is size minus 1, so with 3 files at index 2 the next button is
                    // dimmed.
                    handPreAndNextButtonState(currentFileIndex, (files.size() - 1));
                });
            }
        });
        dvrVideoViewModel = new ViewModelProvider(requireActivity()).get(DvrVideoViewModel.class);
        dvrVideoViewModel.getDvrFileMutableLiveData().observe(getViewLifecycleOwner(), dvrFiles -> {
            if (DISPLAY_DVR_FILE.equals(type)) {
                dvrFileList.clear();
                dvrFileList.addAll(dvrFiles);
                dvrVideoViewModel.getDvrFileSelectedLiveData().removeObservers(getViewLifecycleOwner());
                dvrVideoViewModel.getDvrFileSelectedLiveData().observe(getViewLifecycleOwner(), integer -> {
                    // Checks against dvrFileList, which holds the same contents as the dvrFiles
                    // just copied into it.
                    if (dvrFileList.size() > integer) {
                        currentFileIndex = integer;
                        DvrFile dvrFile = dvrFileList.get(integer);
                        String title = geTitleFromDvrFile(dvrFile);
                        binding.pictureplayerbarTitle.setText(title);
                        Uri uri = Uri.parse(getDvrFileDisplayUrl(dvrFile));
                        ((ExoPlayerFragment) binding.player.getFragment()).play(uri.toString());
                    }
                    handPreAndNextButtonState(currentFileIndex, (dvrFiles.size() - 1));
                });
            }
        });

        ((ExoPlayerFragment) binding.player.getFragment()).setListener(new PlayerEventListener());

        ((ExoPlayerFragment) binding.player.getFragment()).setProgressListener(new ProgressListener());


    }

    private class PlayerEventListener implements ExoPlayerFragment.PlayerStateChangedListener {

        @Override
        public void onStateChanged(int state) {
            // State callbacks can arrive after the view is gone or the fragment is detached.
            if (binding == null || !isAdded()) {
                return;
            }

            switch (state) {
                // Idle and buffering both show the play icon and clear isPlaying.
                case Player.STATE_IDLE:
                case Player.STATE_BUFFERING:
                    LogUtils.d("Player Pause");
                    isPlaying = false;
                    handler.post(() -> {
                        if (binding == null) {
                            return;
                        }
                        binding.ivPlaOrPause2.setImageResource(R.drawable.selector_devicefunctionbar_imagebtn_play);
                    });
                    break;
                case Player.STATE_READY:
                    // READY alone does not mean playing; player.isPlaying tells active playback
                    // apart from a paused player that is ready.
                    Player player = ((ExoPlayerFragment) binding.player.getFragment()).getPlayer();
                    if (player != null && player.isPlaying()) {
                        isPlaying = true;
                        handler.post(() -> {
                            if (binding == null) {
                                return;
                            }
                            binding.pbLoading.setVisibility(View.GONE);
                            binding.sbTime.setEnabled(true);
                            binding.ivPlaOrPause2.setImageResource(R.drawable.selector_devicefunctionbar_imagebtn_stop);
                        });
                        // Clearing isFinish makes the next button press resume rather than reload.
                        isFinish = false;
                        LogUtils.d("Playing");
                    } else {
                        isPlaying = false;
                        isFinish = false;
                        handler.post(() -> {
                            if (binding == null) {
                                return;
                            }
                            binding.ivPlaOrPause2.setImageResource(R.drawable.selector_devicefunctionbar_imagebtn_play);
                        });
                        LogUtils.d("pause");
                    }
                    break;
                case Player.STATE_ENDED:
                    isPlaying = false;
                    handler.post(() -> {
                        if (binding == null) {
                            return;
                        }
                        binding.ivPlaOrPause2.setImageResource(R.drawable.selector_devicefunctionbar_imagebtn_play);
                        binding.sbTime.setEnabled(false);
                        binding.sbTime.setProgress(0);
                        binding.tvTimeCurrent.setText("00:00");
                        // Set inside the posted runnable, so isFinish turns true only once the
                        // main thread runs it.
                        isFinish = true;
                    });
                    LogUtils.d("Player complete or error");
                    break;
            }
        }
    }

    private class ProgressListener implements ExoPlayerFragment.PlayerProgressListener {

        @Override
        public void onProgress(long currentTime, long totalTime) {
            // Zero positions are ignored, so the loading bar stays visible until the first
            // positive position arrives.
            if (currentTime > 0) {
                binding.pbLoading.setVisibility(View.GONE);

                // The total is cast to int for the seek bar, whose progress uses the same units as
                // seekTo.
                binding.sbTime.setMax((int) totalTime);
                binding.tvTimeTotal.setText(CommonUtil.getMediaTime((int) totalTime));

                binding.sbTime.setProgress((int) currentTime);
                binding.tvTimeCurrent.setText(CommonUtil.getMediaTime((int) currentTime));

            }
        }
    }

    private void back() {


        NavHostFragment.findNavController(DisplayVideoFragment.this)
                .navigateUp();
    }

    private String getDvrFileDisplayUrl(DvrFile dvrFile) {
        // The file name is appended unchanged to NetworkManager.CAMERA_URL to form the stream URL.
        return NetworkManager.CAMERA_URL.concat(dvrFile.getName());
    }

    private String geTitleFromDvrFile(DvrFile dvrFile) {
        String fullAddress = dvrFile.getName();
        // The title is the part after the last slash, so "/SD/F/a.mp4" gives "a.mp4". With no
        // slash the index is 0 and the whole name is used. A trailing slash makes the index equal
        // the length, so the full name is returned.
        int idx = fullAddress.lastIndexOf("/") + 1;
        return idx < fullAddress.length() ? fullAddress.substring(idx) : fullAddress;
    }

    private void handPreAndNextButtonState(int currentIndex, int lastIndex) {
        // Alpha 0.3 only dims the button; the click handlers do their own bounds checks. With an
        // empty list, lastIndex is -1, so both buttons are dimmed.
        if (currentIndex >= lastIndex) {
            binding.ivNext.setAlpha(0.3f);
        } else {
            binding.ivNext.setAlpha(1f);
        }

        if (currentIndex <= 0) {
            binding.ivPre.setAlpha(0.3f);
        } else {
            binding.ivPre.setAlpha(1f);
        }
    }
}
