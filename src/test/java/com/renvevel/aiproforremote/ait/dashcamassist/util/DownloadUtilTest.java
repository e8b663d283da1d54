/*
 * Runs DownloadUtil's downloads against the camera stub that CameraWifiRunner starts, and checks
 * that each failure reaches the listener. The first test builds an OkHttpClient whose socket
 * factory records every socket it makes. It then runs four download variants with a listener whose
 * progress callback closes those sockets. Each variant must report exactly one failure, and the
 * file it started must be gone. The second test counts ConnectivityManager's network requests,
 * starts a mobile-data download that cannot open its address, reports the network as available,
 * and expects a failure with the request count back where it was.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.util;

import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi;
import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.net.SocketFactory;

import okhttp3.OkHttpClient;

/** util/DownloadUtil's downloads that no screen calls yet, against the camera stand-in. */
@RunWith(CameraWifiRunner.class)
public class DownloadUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File dir = app.getExternalFilesDir(null);
    private final List<String> outcome = new ArrayList<>();
    /** The connections the downloads open, so the test can drop them as a lost Wi-Fi would. */
    private final List<Socket> sockets = new ArrayList<>();
    /**
     * Only the no-argument createSocket records and returns a socket; the other overloads throw,
     * so a path that used them would end in an error instead of an unrecorded connection.
     */
    private final SocketFactory recorded = new SocketFactory() {
        @Override
        public Socket createSocket() {
            Socket socket = new Socket();
            // The socket is recorded before it is returned, so drop() can close it while a
            // download is still reading from it.
            sockets.add(socket);
            return socket;
        }

        @Override
        public Socket createSocket(String host, int port) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Socket createSocket(InetAddress host, int port) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
            throw new UnsupportedOperationException();
        }
    };

    @Test
    public void aDownloadWhoseConnectionDropsPartwayIsReportedAsFailedAndItsFileIsGone() {
        // The stand-in's one large file: the update server's firmware package.
        String url = CAMERA.baseUrl() + "/getfile/?path=/" + CAMERA.get("Update.FWversion") + "/SD_CarDV.lzm";
        DownloadUtil util = new DownloadUtil(new OkHttpClient.Builder().socketFactory(recorded).build());
        // All four variants fetch the same firmware package URL, each under its own file name.
        List<Consumer<DownloadUtil.OnDownloadListener>> downloads = List.of(
                listener -> util.downloadPhoto(app, url, "cut.JPG", listener),
                listener -> util.downloadFile(app, url, "cut.lzm", dir, listener),
                listener -> util.downloadVideo(app, url, "cut.MOV", listener),
                listener -> util.downloadVideo(app, url, "cut.MP4", "Normal", listener));
        for (Consumer<DownloadUtil.OnDownloadListener> download : downloads) {
            // Cleared each round, so the assertion sees only this variant's listener calls; a
            // "success" after the failure would also fail it.
            outcome.clear();
            // drop closes every recorded socket, including earlier rounds' sockets, which are
            // already closed and whose errors are ignored.
            download.accept(listener(this::drop)); // the connection drops once the first bytes are in
            assertEquals(List.of("failed"), outcome);
        }
        // Only downloadFile is given dir, so this checks that its partly written cut.lzm was
        // removed.
        assertFalse(new File(dir, "cut.lzm").exists());
    }

    @Test
    public void aMobileDataDownloadThatCannotStartIsReportedAndGivesTheNetworkBack() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The number of network requests before the download, for comparison at the end.
        int requests = shadowOf(connectivity).getNetworkCallbacks().size();
        // An address without its scheme can't be opened.
        new DownloadUtil(new OkHttpClient(), app).downloadBySim("getfile/?path=SD_CarDV.lzm", dir.getPath(),
                "SD_CarDV.lzm", listener(() -> { }));
        // Robolectric never calls onAvailable on recorded requests, so this triggers it for the
        // download's request.
        CameraWifi.networksAvailable(app);
        assertEquals(List.of("failed"), outcome);
        // An unchanged count means the download's network request was withdrawn after the failure.
        assertEquals(requests, shadowOf(connectivity).getNetworkCallbacks().size());
    }

    private void drop() {
        for (Socket socket : sockets) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /**
     * Success and failure go into outcome; progress runs the given action, so a test chooses what
     * happens mid-transfer.
     */
    private DownloadUtil.OnDownloadListener listener(Runnable onProgress) {
        return new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                outcome.add("success");
            }

            @Override
            public void onDownloading(String fileName, int progress) {
                onProgress.run();
            }

            @Override
            public void onDownloadFailed(Exception e) {
                outcome.add("failed");
            }
        };
    }
}
