package com.renvevel.aiproforremote.ait.dashcamassist;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renvevel.aiproforremote.ait.dashcamassist.device.UnknownDevice;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app here: the camera stand-in on 127.0.0.1, then App and MainActivity under Robolectric through the
 * app's own manifest, with the phone on the camera's Wi-Fi. Prints the model that device detection found and the
 * screen shown, and saves that screen as target/start-screen.png.
 */
@RunWith(CameraWifiRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Exits 0 only if start passed, so a script can check the result; the stack traces of any
     * failures are printed first.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws IOException {
        // join comes first: the shadows it sets up must be in place when setup() starts the
        // activity.
        CameraWifi.join(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Until detection answers, the app knows no model (UnknownDevice).
        CameraWifi.await(() -> !(DeviceManager.getInstance().getDevice() instanceof UnknownDevice));
        System.out.println("Camera found: " + DeviceManager.getInstance().getDevice().getName());
        System.out.println("Screen shown: " + CameraWifi.host(activity).getNavController().getCurrentDestination().getLabel());

        // Real pixels need Robolectric's native graphics mode, set on the class; in legacy mode
        // the canvas draws nothing.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist; FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: target/start-screen.png");
    }
}
