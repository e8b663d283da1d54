package com.renvevel.aiproforremote.ait.dashcamassist;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;
import java.nio.file.Files;

import stubs.camera.CameraStub;

/**
 * Runs the app under Robolectric with the phone on the dash cam's Wi-Fi: the camera stand-in (stubs/camera) is
 * started once per JVM on 127.0.0.1 and the app's camera address (the system property dashcam.host) points at
 * it; the update server's host names resolve to it through the hosts file given as jdk.net.hosts.file. The
 * stand-in and this class are shared with the sandbox, so tests can read and set the camera's state.
 */
public class CameraWifiRunner extends RobolectricTestRunner {
    /** The update server's port, which the app's update URLs name; the camera answers on it too. */
    private static final int PORT = 8000;
    public static final CameraStub CAMERA;

    static {
        try {
            // The port is fixed at 8000 because the update URLs name it; if another process holds
            // that port, this fails with ExceptionInInitializerError.
            CAMERA = new CameraStub(Files.createTempDirectory("dashcam")).start(PORT);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        // Set in the static block, so the property is in place before the first test starts the
        // app.
        System.setProperty("dashcam.host", CAMERA.host());
    }

    public CameraWifiRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Left to the parent class loader, so the sandbox sees this same CAMERA; a copy loaded in
        // the sandbox would run the static block again and try to start a second server on port
        // 8000.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(CameraWifiRunner.class)
                .doNotAcquirePackage("stubs.camera")
                .build();
    }
}
