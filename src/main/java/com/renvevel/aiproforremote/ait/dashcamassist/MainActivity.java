/*
 * Host activity for the app's screens. It shows the bottom navigation only on three top-level
 * destinations and sets the screen orientation per destination. It binds HeartbeatService and
 * starts the album or the global heartbeat according to isInAlbum, which EventBus messages set. A
 * Wi-Fi broadcast receiver and a NetworkUtils listener restart the heartbeat and re-detect the
 * camera model through SettingsRepository when the phone joins the camera's network. The usual
 * flow is onResume → startHeartBeat binds → onServiceConnected → startHeartBeat again, now with a
 * service, and onStop sends exitApp to the service.
 */
package com.renvevel.aiproforremote.ait.dashcamassist;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.EventBusMessage;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.Setting;
import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.ActivityMainBinding;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DeviceFactory;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DvrDevice;
import com.renvevel.aiproforremote.ait.dashcamassist.device.UnknownDevice;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkStatusManager;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint(AppCompatActivity.class)
public class MainActivity extends Hilt_MainActivity {
    public final static String TAG = "DashCamAssist";
    private ActivityMainBinding binding;
    private AppBarConfiguration appBarConfiguration;
    private WindowInsetsControllerCompat windowInsetsController;
    @Inject
    SettingsRepository repo;

    private   MainViewModel mainViewModel;
    private   NavController navController ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        View decorView = window.getDecorView();
        windowInsetsController = WindowCompat.getInsetsController(window, decorView);
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // Registered here and unregistered in onDestroy, so onEvent receives messages for the
        // activity's whole lifetime.
        EventBus.getDefault().register(this);
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);

       // The layout must contain the nav host fragment; requireNonNull throws at startup if it is
       // missing.
       navController = Objects.requireNonNull(((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main))).getNavController();
        NavigationUI.setupWithNavController(binding.navView, navController);
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller,
                                             @NonNull NavDestination destination, @Nullable Bundle arguments) {
                // Only the dashboard, live and settings destinations show the bottom bar; every
                // other destination hides it.
                switch (destination.getId()) {
                    case R.id.navigation_dashboard:
                    case R.id.navigation_live:
                    case R.id.navigation_settings:
                        binding.navView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        binding.navView.setVisibility(View.GONE);
                        break;
                }
                int id = destination.getId();
                getRequestedOrientation();
                // Live view may rotate freely, playback is forced to landscape, everything else stays portrait
                if (id == R.id.navigation_live) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                } else if (id == R.id.vlcPlaybackFragment) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        // Kept for startHeartBeat, which binds with it; it has to be set before the first
        // onResume.
        appIntent = new Intent(getApplicationContext(), HeartbeatService.class);
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // From Android 13 on, a runtime receiver must declare whether it is exported; this one is
        // registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(br, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(br, filter);
        }
        registerNetworkStatusChangedListener();
        requestPermission();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the system bars for full-screen viewing, and portrait shows them again.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars());
        } else {
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
        }
    }

    /**
     * Null until onServiceConnected and again after onServiceDisconnected; every use checks for
     * null.
     */
    private HeartbeatService heartbeatService;
    /**
     * When Wi-Fi reaches CONNECTED on a network other than the camera's, listeners get
     * DEVICE_CHANGE. confirmDeviceType is always called, but it returns early unless the camera's
     * network is the one connected.
     */
    private final BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                LogUtils.i("NETWORK_STATE_CHANGED_ACTION");
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (null != networkInfo) {
                    NetworkInfo.State state = networkInfo.getState();
                    boolean isConnected = state == NetworkInfo.State.CONNECTED;
                    if (isConnected) {
                        if (!NetworkStatusManager.isConnectedDVR()) {
                            EventBus.getDefault().post(new EventBusMessage(EventBusMessage.DEVICE_CHANGE));
                        }
                        confirmDeviceType();
                    }
                }
            }
        }
    };

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, after onStop has stopped the heartbeats, so the
        // heartbeat for the current screen starts again or the first bind happens.
        startHeartBeat();
        // The model is only re-read when none has been detected yet; later changes come from the
        // Wi-Fi receiver.
        if (DeviceManager.getInstance().getDevice() == null || DeviceManager.getInstance().getDevice() instanceof UnknownDevice) {
            confirmDeviceType();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each time the activity leaves the foreground, both heartbeats stop and the camera is
        // asked to turn its Wi-Fi off.
        if (heartbeatService != null) {
            heartbeatService.exitApp();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.setShownWifiDialog(false);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(br);
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
        // isBound records whether bindService accepted the request, so unbindService is only
        // called for a binding that exists.
        if (isBound) {
            unbindService(appServiceConnection);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage eventBusMessage) {
       // isInAlbum is set even if the service is not bound yet, so a later bind or reconnect
       // starts the heartbeat that matches the screen.
       if (eventBusMessage.getMessage().equals(EventBusMessage.START_GLOBAL_HEART_BEAT)) {
            isInAlbum = false;
            if (heartbeatService != null) {
                heartbeatService.startGlobalHeartBeat();
            }
        }else if (eventBusMessage.getMessage().equals(EventBusMessage.START_ALBUM_HEART_BEAT)) {
            isInAlbum = true;
            if (heartbeatService != null) {
                heartbeatService.startAlbumHeartBeat();
            }
        }
        // Checked separately from the two heartbeat messages.
        if (eventBusMessage.getMessage().equals(EventBusMessage.SHOULD_EXIT_ALBUM)) {
            // A refusal or an error is asked again up to 3 times, a second apart; the request ends
            // with the activity.
            repo.exitPlayback().doOnNext((Boolean result) -> {
                if (!result) {
                    throw new IllegalStateException("The camera refused to exit playback");
                }
            }).retryWhen(new RetryWithDelay(3, 1000))
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe((Boolean result) -> {
                    }, throwable -> {
                        throwable.printStackTrace();
                    });
        }
    }

    /**
     * True while the album screen wants the album heartbeat; startHeartBeat chooses between the
     * two heartbeats with it.
     */
    private boolean isInAlbum;
    private final ServiceConnection appServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            HeartbeatService.ServiceBinder binder = (HeartbeatService.ServiceBinder) iBinder;
            heartbeatService = binder.getService();
            // On first bind the heartbeat of the current screen starts (the album one when isInAlbum).
            startHeartBeat();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Leaves isBound unchanged; with the service null, startHeartBeat binds again in the
            // non-album case.
            heartbeatService = null;
        }
    };
    private Intent appIntent;
    private boolean isBound;
    private NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener;

    /**
     * Three cases. In album mode with a bound service, the album heartbeat starts. In album mode
     * with no service yet, nothing happens here. Otherwise the global heartbeat starts if bound,
     * or a bind is requested, and onServiceConnected then calls this method again.
     */
    private void startHeartBeat() {
        if (isInAlbum) {
            if (heartbeatService != null) {
                heartbeatService.startAlbumHeartBeat();
            }
        } else {
            if (heartbeatService != null) {
                heartbeatService.startGlobalHeartBeat();
            } else {
                // BIND_AUTO_CREATE creates the service if it is not running; the returned flag is
                // what onDestroy checks before unbinding.
                isBound = bindService(appIntent, appServiceConnection, Context.BIND_AUTO_CREATE);
            }
        }
    }

    private void registerNetworkStatusChangedListener() {
        // The listener is kept in a field so onDestroy can unregister this exact instance.
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                // Any network loss resets the shown-Wi-Fi-dialog flag and stops the recording
                // poll, which also posts IS_NOT_RECORDING.
                App.setShownWifiDialog(false);
                if (heartbeatService != null) {
                    heartbeatService.stopSendHeartbeat();
                }
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                // Only a Wi-Fi connection to the camera restarts the heartbeat; other networks are
                // ignored.
                if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI && NetworkStatusManager.isConnectedDVR()) {
                    startHeartBeat();
                }
            }
        });
    }

    private void confirmDeviceType() {
        // Outside the camera's network there is nothing to query, so no request is made.
        if (!NetworkStatusManager.isConnectedDVR()) return;
        // Two retries 500 ms apart allow up to three attempts. AutoDispose ends the request at the
        // lifecycle event matching the one in which it was subscribed, so a request started in
        // onResume is dropped on pause.
        repo.getAllProperty()
                .retryWhen(new RetryWithDelay(2, 500))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe((Setting setting) -> {
                    //这里应该和当前的设备type做比较，如果不一样才设置device和发送广播
                    DvrDevice newDevice = DeviceFactory.create(setting);
                    DvrDevice currentDevice = DeviceManager.getInstance().getDevice();
                    // DEVICE_CHANGE is posted only when no device was set or the model name
                    // differs, so repeated detections of the same camera stay silent.
                    if (currentDevice == null || !newDevice.getName().equals(currentDevice.getName())) {
                        DeviceManager.getInstance().setDevice(newDevice);
                        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.DEVICE_CHANGE));
                    }
                    LogUtils.d("current device: " + newDevice.getName());
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    private void requestPermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
        permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.POST_NOTIFICATIONS);

        // Only the granted callback is implemented; a full grant is just logged.
        XXPermissions.with(this)
                // 申请所有权限
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            LogUtils.d("权限申请成功");
                        }
                    }
                });
    }

    /**
     * retryWhen handler that delays each retry. Every upstream error increments retryCount, and
     * while the count is at most maxRetries a timer fires after retryDelayMillis and resubscribes
     * upstream. After that the error passes through. For example, with (2, 500) errors one and two
     * retry after 500 ms each, and the third error ends the stream. The count is never reset, so
     * each retry chain needs its own instance.
     */
    public static class RetryWithDelay implements Function<Observable<Throwable>, Observable<?>> {

        private final int maxRetries;
        private final int retryDelayMillis;
        private int retryCount;

        public RetryWithDelay(final int maxRetries, final int retryDelayMillis) {
            this.maxRetries = maxRetries;
            this.retryDelayMillis = retryDelayMillis;
            this.retryCount = 0;
        }

        @Override
        public Observable<?> apply(Observable<Throwable> attempts) {
            return attempts.flatMap(throwable -> {
                if (++retryCount <= maxRetries) {
                    return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            });
        }
    }


}
