/*
 * Plays the connected DVR's live RTSP stream in an embedded VLC player fragment and overlays a
 * toolbar, photo buttons, a connection tip and a blinking REC badge. Playback starts from
 * prepareToPlay, which is triggered by onResume, by network reconnects, by DEVICE_CHANGE events,
 * by camera switches and by player-error retries. EventBus and the network listener are registered
 * in onCreateView and removed in onDestroyView, the same span in which the binding is set. The
 * photo and fullscreen buttons only request an orientation; onConfigurationChanged then applies
 * the fullscreen or portrait layout. An orientation listener hands control back to the sensor when
 * the device turns.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.live;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.renvevel.aiproforremote.ait.dashcamassist.App;
import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.EventBusMessage;
import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentLiveBinding;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DvrDevice;
import com.renvevel.aiproforremote.ait.dashcamassist.device.UnknownDevice;
import com.renvevel.aiproforremote.ait.dashcamassist.dialog.CustomDialog;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkStatusManager;
import com.renvevel.aiproforremote.ait.dashcamassist.player.VlcPlayerFragment;
import com.renvevel.aiproforremote.ait.dashcamassist.util.NetworkUtil;
import com.renvevel.aiproforremote.ait.dashcamassist.util.ScreenAutoRotationHelper;
import com.renvevel.aiproforremote.ait.dashcamassist.util.ToastManager;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.videolan.libvlc.MediaPlayer;

@dagger.hilt.android.AndroidEntryPoint(androidx.fragment.app.Fragment.class)
public class LiveFragment extends Hilt_LiveFragment {

    /**
     * Time in milliseconds before the toolbar hides itself (5000 ms = 5 s); the tap handler and
     * fullscreen() both use it with toolbarHideTask.
     */
    private static final int TOOL_BAR_SHOW_TIME=5000;

    @Inject
    SettingsRepository settingsRepository;

    /**
     * Main-looper handler for delayed playback starts and the toolbar auto-hide; onDestroyView
     * clears everything it has pending.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built lazily on the first showConnectDialog call and reused after that.
     */
    private CustomDialog dialog;

    /**
     * Cached in onCreate so the click listeners can change the requested orientation without
     * calling requireActivity again.
     */
    private FragmentActivity activity;

    /**
     * 播放器
     */
    private VlcPlayerFragment playerFragment;

    // 保存flWrapper的layoutParams，横竖屏切换时还原布局使用
    private ConstraintLayout.LayoutParams layoutParams;

    private FragmentLiveBinding binding;
    private LiveViewModel liveViewModel;

    /**
     * Decides which URL getRtspUrl returns; it is forced back to true whenever the rear-camera
     * check reports false.
     */
    private boolean isFrontCam = true;// 默认是前摄像头

    /**
     * Created in onViewCreated. prepareToPlay enables it; onPause and the network-loss paths
     * disable it.
     */
    private OrientationEventListener orientationEventListener;

    /**
     * Blinking animator for the REC badge, built in initOaRecStatus and driven by the recording
     * events.
     */
    private ObjectAnimator oaRec;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=requireActivity();
        // A visible fullscreen photo button marks landscape fullscreen, so Back first returns to
        // portrait; only in portrait does Back finish the activity.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                if (binding.takePhotoBtnFullscreen.getVisibility()==View.VISIBLE){
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }else{
                    requireActivity().finish();
                }
            }
        };
        // Passing the fragment as lifecycle owner ties the callback to this fragment's lifecycle,
        // so it is not left on the dispatcher after the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroyView, so onReceiveEvent only runs while
        // binding is non-null.
        EventBus.getDefault().register(this);

        binding = FragmentLiveBinding.inflate(inflater, container, false);

        // Paired with the unregister call in onDestroyView, for the same reason as the EventBus
        // registration.
        NetworkUtils.registerNetworkStatusChangedListener(onNetworkStatusChangedListener);

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so the same LiveViewModel instance outlives this fragment's
        // view.
        liveViewModel = new ViewModelProvider(requireActivity()).get( LiveViewModel.class);
        // Returns the fragment hosted in the livePlayer container; the player calls below all go
        // through it.
        playerFragment = binding.livePlayer.getFragment();

        initView();
        initOrientationEventListener();

        // Camera switch. The button is disabled and the spinner shown until switchCameraResult
        // arrives. For devices that need a command, the target is the opposite of the current
        // camera (front → "rear"), and isFrontCam changes only in switchCamera after success.
        // Other devices simply toggle the flag and restart the stream right away.
        binding.toolbar.setOnRightViewClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (!NetworkStatusManager.isConnectedDVR()) {
                    ToastManager.showShort(requireContext(), R.string.tip_dvr_not_connect);
                    return;
                }
                binding.toolbar.setRightViewEnabled(false);
                binding.progressBar.setVisibility(View.VISIBLE);
                if (DeviceManager.getInstance().getDevice().isSendSwitchCameraCommand()) {
                    // 发送设置命令切换摄像头
                    if (isFrontCam) {
                        liveViewModel.switchCamara("rear");
                    } else {
                        liveViewModel.switchCamara("front");
                    }
                } else {
                    // 不发送命令，直接切换rtsp流
                    isFrontCam = !isFrontCam;
                    prepareToPlay();
                    binding.toolbar.setRightViewEnabled(true);
                }
            }
        });

        // Fires after each stream start (prepareToPlay calls fetchRearCamStatus). False, including
        // a failed request, hides the switch button and returns to the front stream, so a missing
        // rear stream is never requested.
        liveViewModel.fetchRearCamStatusResult.observe(getViewLifecycleOwner(), result -> {
            if (result) {
                binding.toolbar.setRightViewVisibility(View.VISIBLE);
            } else {
                binding.toolbar.setRightViewVisibility(View.GONE);
                isFrontCam = true;
            }
        });

        // The button and spinner are restored whatever the outcome; only a true result flips the
        // camera and restarts playback.
        liveViewModel.switchCameraResult.observe(getViewLifecycleOwner(), result -> {
            binding.toolbar.setRightViewEnabled(true);
            binding.progressBar.setVisibility(View.GONE);
            if (result) {
                switchCamera();
            }

        });

        playerFragment.setEventListener(event -> {
            switch (event.type) {
                case MediaPlayer.Event.Buffering:
                    // Buffering reports a percentage; the spinner hides only at exactly 100.
                    if (event.getBuffering() == 100f)
                        binding.progressBar.setVisibility(View.GONE);
                    else
                        binding.progressBar.setVisibility(View.VISIBLE);
                    break;
                case MediaPlayer.Event.Playing:
                    binding.progressBar.setVisibility(View.GONE);
                    break;
                case MediaPlayer.Event.EndReached:
                case MediaPlayer.Event.EncounteredError:
                    LogUtils.d("error");
                    binding.progressBar.setVisibility(View.GONE);
                    // End of stream or an error retries after 3000 ms, but only while resumed and
                    // on the DVR network; otherwise playback stays stopped until another
                    // prepareToPlay trigger.
                    if (isResumed() && NetworkStatusManager.isConnectedDVR())
                        prepareToPlay(3000);// 重试操作
                    break;
            }
        });

        initOaRecStatus();
    }

    private void initOaRecStatus() {
        // Fades alpha from 1 to 0 in 1000 ms and reverses forever, so one blink cycle lasts 2 s;
        // cancel() in the stop paths ends it.
        oaRec = ObjectAnimator.ofFloat(binding.clRec, "alpha", 1.0f, 0.0f).setDuration(1000);
        oaRec.setRepeatMode(ValueAnimator.REVERSE);
        oaRec.setRepeatCount(ValueAnimator.INFINITE);
    }

    private void initView() {
        // Copies the portrait params before fullscreen() replaces them, so closeFullscreen can
        // restore the original layout.
        layoutParams = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) binding.flWrapper.getLayoutParams());

        binding.fullscreenBtn.setOnClickListener(view ->
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));

        binding.pictureplayerbarBack.setOnClickListener(view -> activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));

        binding.takePhotoBtn.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                takePhoto();
            }
        });

        binding.takePhotoBtnFullscreen.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                takePhoto();
            }
        });

        // On finger-up, any pending hide is removed first, so each tap restarts the 5 s timer. If
        // the toolbar and the portrait photo button are both hidden (landscape with the toolbar
        // off), the toolbar is shown and scheduled to hide; otherwise it is hidden. Returning true
        // consumes every touch event.
        binding.flPlaceholder.setOnTouchListener((view,event)->{
            if (event.getAction()== MotionEvent.ACTION_UP){
                handler.removeCallbacks(toolbarHideTask);
                if (binding!=null) {
                    if (binding.rlToolbar.getVisibility() == View.GONE && binding.takePhotoBtn.getVisibility() == View.GONE) {
                        binding.rlToolbar.setVisibility(View.VISIBLE);
                        handler.postDelayed(toolbarHideTask, TOOL_BAR_SHOW_TIME);
                    } else {
                        binding.rlToolbar.setVisibility(View.GONE);
                    }
                }
            }

            return true;
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, before the connection check and before playback can start.
        NetworkUtil.INSTANCE.bindProcess2Wifi();

        if (NetworkStatusManager.isConnectedDVR())
            prepareToPlay();
        else {
            showDisconnectedDvrUi();
            showConnectDialog();
        }

    }

    private void showConnectDialog() {
        // The App-wide flag limits the prompt to once; it is set even when the dialog was already
        // showing. OK opens the system Wi-Fi settings, and Cancel does nothing extra.
        if (!App.isShownWifiDialog()){
            // 显示提示
            if (dialog == null) {
                dialog = new CustomDialog.Builder(getActivity())
                        .setTitle(getString(R.string.connect_dialog_title))
                        .setMessage(getString(R.string.connect_dialog_message))
                        .setPositiveButton(getString(R.string.confirm_ok), (dialog1, which) -> {
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        })
                        .setNegativeButton(getString(R.string.cancel), (dialog1, which) -> {
                        })
                        .create();
            }

            if (!dialog.isShowing())
                dialog.show();

            App.setShownWifiDialog(true);
        }
    }

    private void prepareToPlay() {
        // A zero delay starts the stream on the next handler pass.
        prepareToPlay(0);
    }

    private Runnable toolbarHideTask=new Runnable() {
        @Override
        public void run() {
            // Guards against the view having been torn down before the posted task runs.
            if (binding!=null){
                binding.rlToolbar.setVisibility(View.GONE);
            }
        }
    };

    private void prepareToPlay(long delay) {
        DvrDevice device = DeviceManager.getInstance().getDevice();

        // With an UnknownDevice there is no stream to ask for, so nothing is stopped or started
        // and the UI is left as it is.
        if (device instanceof UnknownDevice) {
            return;
        }else{
            LogUtils.d("current device:"+device.getName());
        }

        // The current stream is stopped at once; the new URL is read only when the posted task
        // runs, so a camera flip made in between is picked up.
        playerFragment.stop();
        if(delay>0)
            binding.progressBar.setVisibility(View.VISIBLE);

        handler.postDelayed(() -> {
            playerFragment.startPlayFromUrl(getRtspUrl());
            // The rear-camera check rides along with every stream start, keeping the switch button
            // in step with the device.
            liveViewModel.fetchRearCamStatus();
        }, delay);

        showConnectedDvrUi();

        // The listener is enabled only if the sensor can report angles, and enabled again on each
        // start.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    private void syncTime() {

        if (NetworkStatusManager.isConnectedDVR()) {

            Calendar instance = Calendar.getInstance();
            Date time = instance.getTime();

            settingsRepository.setTime(time)
                    .subscribe(tipCode -> {

                    }, Throwable::printStackTrace);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventBusMessage eventBusMessage) {
        String msg = eventBusMessage.getMessage();

        switch (msg) {
            case EventBusMessage.DEVICE_CHANGE:
                onDeviceChange();
                break;
            case EventBusMessage.IS_RECORDING:
                binding.clRec.setVisibility(View.VISIBLE);
                // Skips start() while the animator is already running, so repeated IS_RECORDING
                // events do not restart the blink.
                if (!oaRec.isRunning()) {
                    oaRec.start();
                }
                break;
            case EventBusMessage.IS_NOT_RECORDING:
                if (oaRec.isRunning()) {
                    oaRec.cancel();
                }
                binding.clRec.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Loss of any network stops rotation handling and shows the tip. A new connection plays only
     * if it reaches the DVR.
     */
    private final NetworkUtils.OnNetworkStatusChangedListener onNetworkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {

        @Override
        public void onDisconnected() {
            if (orientationEventListener.canDetectOrientation()) {
                orientationEventListener.disable();
            }

            showDisconnectedDvrUi();

            LogUtils.d("onDisconnected");
        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            if (NetworkStatusManager.isConnectedDVR()) {
                prepareToPlay();
                LogUtils.d("prepare play onConnected");
            } else {
                showDisconnectedDvrUi();
                if (orientationEventListener.canDetectOrientation()) {
                    orientationEventListener.disable();
                }
            }
        }

    };

    private void onDeviceChange() {
        // Events arriving while not resumed are dropped; onResume rechecks the connection and
        // starts playback itself.
        if (!isResumed()) {
            return;
        }

        if (NetworkStatusManager.isConnectedDVR()) {
            prepareToPlay();
        } else {
            showDisconnectedDvrUi();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rotation and the REC badge stop while paused; a later recording event after resume shows
        // the badge again.
        orientationEventListener.disable();
        binding.clRec.setVisibility(View.GONE);
        oaRec.cancel();
    }

    private void showConnectedDvrUi(){
        // Hides both the tip and the spinner; prepareToPlay calls this right after posting the
        // start.
        binding.tvConnectTip.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
    }

    private void showDisconnectedDvrUi() {
        binding.tvConnectTip.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        // Stops the blink as well, since a disconnected device's recording state is no longer
        // being reported.
        if (oaRec.isRunning()) {
            oaRec.cancel();
        }
        binding.clRec.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every pending delayed play and toolbar hide before binding is cleared, so none
        // of them touch a destroyed view.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        NetworkUtils.unregisterNetworkStatusChangedListener(onNetworkStatusChangedListener);
        binding = null;
    }

    /**
     * 切换摄像头
     */
    private void switchCamera() {
        LogUtils.d("Switch");

        // Reached only after the device confirms the switch, so the flag tracks the camera the
        // device is actually using.
        isFrontCam = !isFrontCam;

        prepareToPlay();
    }

    private String getRtspUrl() {
        // Both URLs come from whichever device DeviceManager holds at the moment of the call.
        if (isFrontCam) {
            return DeviceManager.getInstance().getDevice().getRtspFrontUrl();
        } else
            return DeviceManager.getInstance().getDevice().getRtspRearUrl();
    }

    private void takePhoto() {
        // Without a DVR connection the user sees a toast and no request is made.
        if (!NetworkStatusManager.isConnectedDVR()) {
            ToastManager.showShort(requireContext(), R.string.tip_dvr_not_connect);
            return;
        }

        settingsRepository.takePhoto()
                .subscribe(isSuccess -> {
                    // A false result and an error show the same failure toast.
                    if (isSuccess) {
                        ToastManager.showShort(getContext(), getString(R.string.tip_remote_photo_success));
                    } else {
                        ToastManager.showShort(getContext(), getString(R.string.tip_remote_photo_failure));
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastManager.showShort(getContext(), getString(R.string.tip_remote_photo_failure));
                });
    }

    private void fullscreen() {
        // 隐藏状态栏和系统导航栏
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
        // 隐藏导航栏
        activity.findViewById(R.id.nav_view).setVisibility(View.GONE);

        // 全屏
        binding.flWrapper.setLayoutParams(new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.MATCH_PARENT));
        binding.fullscreenBtn.setVisibility(View.GONE);
        binding.rlToolbar.setVisibility(View.VISIBLE);
        binding.takePhotoBtn.setVisibility(View.GONE);
        binding.takePhotoBtnFullscreen.setVisibility(View.VISIBLE);
        handler.postDelayed(toolbarHideTask, TOOL_BAR_SHOW_TIME);
    }

    private void closeFullscreen(){
        // Undoes fullscreen(): bars and bottom navigation come back, the saved params are
        // restored, and the photo buttons swap back.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        // 显示导航栏
        activity.findViewById(R.id.nav_view).setVisibility(View.VISIBLE);

        // 恢复原有视图布局
        binding.flWrapper.setLayoutParams(layoutParams);
        binding.rlToolbar.setVisibility(View.GONE);
        binding.fullscreenBtn.setVisibility(View.VISIBLE);
        binding.takePhotoBtn.setVisibility(View.VISIBLE);
        binding.takePhotoBtnFullscreen.setVisibility(View.GONE);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, including undefined, leaves fullscreen.
        if (newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
            fullscreen();
        }else{
            closeFullscreen();
        }
    }

    private void initOrientationEventListener() {
        // Readings are snapped to 0, 90, 180 or 270 within a strict ±10° band. For example 85
        // becomes 90, while 45 matches no band and keeps the previous value. When the bucket
        // changes, the orientation lock set by the buttons is released to UNSPECIFIED so the
        // sensor decides again. currentOrientation starts at 0, so a first reading near 90 already
        // counts as a change.
        orientationEventListener = new OrientationEventListener(requireContext()) {
            final int offset = 10;
            int currentOrientation;
            int lastOrientation;

            @Override
            public void onOrientationChanged(int orientation) {

                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;  //手机平放时，检测不到有效的角度
                }

                // Does nothing while the system auto-rotate setting is off, so a lock chosen with
                // the buttons stays in place.
                if (!ScreenAutoRotationHelper.isScreenAutoRotate(requireContext())) return;

                // 只检测是否有四个角度的改变
                lastOrientation = currentOrientation;
                if (orientation > (360 - offset) || orientation < (0 + offset)) {
                    currentOrientation = 0;
                } else if (orientation > (90 - offset) && orientation < (90 + offset)) {
                    currentOrientation = 90;
                } else if (orientation > (180 - offset) && orientation < (180 + offset)) {
                    currentOrientation = 180;
                } else if (orientation > (270 - offset) && orientation < (270 + offset)) {
                    currentOrientation = 270;
                }

                if (lastOrientation != currentOrientation) {
                    requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            }
        };
    }
}
