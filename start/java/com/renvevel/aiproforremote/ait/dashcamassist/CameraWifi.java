package com.renvevel.aiproforremote.ait.dashcamassist;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.blankj.utilcode.util.Utils;
import com.renvevel.aiproforremote.ait.dashcamassist.device.UnknownDevice;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone's side of a run under CameraWifiRunner, inside Robolectric's sandbox. */
public final class CameraWifi {
    private CameraWifi() {
    }

    /**
     * Gives Robolectric's shadows what a phone joined to the camera's Wi-Fi reports: the DHCP gateway the app
     * checks (192.72.1.1), an active Wi-Fi connection, the permissions the app asks for, and HeartbeatService
     * running for MainActivity's bind (Robolectric starts no service on a bind by itself).
     */
    public static void join(Application app) {
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo holds the address with its first byte lowest: 192 in the low byte and 1 in the
        // high byte read as 192.72.1.1.
        dhcp.gateway = (1 << 24) | (1 << 16) | (72 << 8) | 192;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.POST_NOTIFICATIONS);
        // Mobile data switched on, as the firmware update's version check asks for.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(true);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HeartbeatService.class),
                Robolectric.setupService(HeartbeatService.class).onBind(null));
        // blankj's utilities keep the first application of the JVM (a phone starts a fresh process): they follow
        // this one, and their network receiver hears this one's connectivity broadcasts.
        Utils.init(app);
        // A new process knows no camera yet, so the app detects the model (DeviceManager outlives a test here).
        DeviceManager.getInstance().setDevice(new UnknownDevice());
        // These are private classes of blankj reached by name; if one of them or the field is
        // renamed, every join fails with IllegalStateException.
        try {
            Method receiver = Class.forName("com.blankj.utilcode.util.NetworkUtils$NetworkChangedReceiver")
                    .getDeclaredMethod("getInstance");
            receiver.setAccessible(true);
            app.registerReceiver((BroadcastReceiver) receiver.invoke(null),
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            // A debounced button's pause from an earlier test is over (its re-enable went with that test's looper).
            Field debounced = Class.forName("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener")
                    .getDeclaredField("mEnabled");
            debounced.setAccessible(true);
            // The field is static, hence the null target; one flag covers every debounced
            // listener.
            debounced.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // Wrapped as unchecked, so join needs no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reports each network the app has asked for (ConnectivityManager.requestNetwork) as available, as a phone
     * does once the network comes up; Robolectric records the requests but never calls onAvailable.
     */
    public static void networksAvailable(Application app) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Iterates over a copy, so a callback that unregisters itself from onAvailable does not
        // break the loop.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
    }

    /** The system's connectivity broadcast; the app's listener looks at the network a second later. */
    public static void connectivityChanged(Application app) {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // 1100 ms of looper time is just past the app's one-second delay, so its check has already
        // run when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Runs the main looper until the condition holds, while the app's background work goes on; false after 10 s. */
    public static boolean await(BooleanSupplier condition) {
        // This uses wall-clock time, not looper time: the app's background threads need real time
        // to finish, and idle() does not give it.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Main-thread work posted by background threads runs here before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The pause lets background threads make progress between looper passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns false, as a timeout does.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The latest toast's text (blankj's ToastUtils puts it in the toast's own view); null before any. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when there is no toast, when the toast has no custom view, or when that view has no
        // message text view.
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * From a fresh start on the camera's Wi-Fi, once detection has found the stand-in's model: albums, the camera
     * tab, then one category, until its screen shows and the camera is in playback.
     */
    public static MainActivity openCameraAlbum(int category, int screen) {
        // Each call starts afresh: join resets the detected model and the debounce flag before a
        // new activity is built.
        join(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String model = CameraWifiRunner.CAMERA.get("Camera.Menu.sys.info.proj");
        // UnknownDevice never ends with the model's digits, so this waits until detection has
        // picked a device class.
        assertTrue(await(() -> DeviceManager.getInstance().getDevice().getClass().getSimpleName().endsWith(model)));
        activity.findViewById(R.id.navigation_dashboard).performClick();
        // Waits for navigation to settle, so the views looked up next belong to the new screen.
        assertTrue(await(() -> destination(activity) == R.id.navigation_dashboard));
        shown(activity, R.id.DVR_album).performClick();
        shown(activity, category).performClick();
        // Both must hold: the category's screen is shown, and the camera was switched into
        // playback by a set of Playback=enter.
        assertTrue(await(() -> destination(activity) == screen && "enter".equals(CameraWifiRunner.CAMERA.get("Playback"))));
        return activity;
    }

    /** The screen the activity's navigation shows now. */
    public static Fragment screen(FragmentActivity activity) {
        // NavHostFragment makes the fragment it shows its primary navigation fragment, so this is
        // the current screen.
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A view of the screen shown now. */
    public static View shown(FragmentActivity activity, int id) {
        // requireView throws if the screen has no view yet; findViewById gives null for an id that
        // is not on this screen.
        return screen(activity).requireView().findViewById(id);
    }

    /** The navigation destination shown now. */
    public static int destination(FragmentActivity activity) {
        return host(activity).getNavController().getCurrentDestination().getId();
    }

    static NavHostFragment host(FragmentActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
    }
}
