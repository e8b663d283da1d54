/*
 * Downloads files and reports progress through OnDownloadListener. The OkHttp-based download runs
 * asynchronously and writes into a caller-given directory. downloadBySim is also asynchronous but
 * forces the request over cellular data through HttpURLConnection. downloadPhoto, downloadFile and
 * both downloadVideo methods block the calling thread and write to the public photo folder, a
 * given folder, or the shared MediaStore video collection. The OkHttp methods treat any HTTP
 * status of 300 or above as a failure. Every method first checks with isInsideDir that the file
 * name cannot leave its target directory, then calls onDownloading after each chunk of up to 4 KB
 * and finishes with onDownloadSuccess or onDownloadFailed.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

//文件下载工具
public class DownloadUtil {
    /**
     * 图片
     */
    public static final int IMAGES = 1;
    /**
     * 视频
     */
    public static final int VIDEO = 0;

    /**
     * Only the two-argument constructor sets this. downloadBySim reads it to reach
     * ConnectivityManager, so instances from getInstance or the one-argument constructor cannot
     * use that method.
     */
    private Context context;
    /**
     * Shared instance, built lazily by getInstance.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Leaves context null, so this instance suits every download method except downloadBySim.
     */
    public DownloadUtil(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public DownloadUtil(OkHttpClient okHttpClient, Context context) {
        this.okHttpClient = okHttpClient;
        this.context = context;
    }

    /**
     * The first call builds the instance with NetworkManager's client, and later calls return that
     * same object.
     */
    public static DownloadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = NetworkManager.getOkHttpClient();
    }

    /**
     * @param url          下载连接
     * @param destFileDir  指定下载的文件夹
     * @param listener     下载监听
     */
    public void download(final String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        // enqueue returns at once. Both callbacks, and so every listener call, run on an OkHttp
        // worker thread, not on the caller's thread.
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // An error status is a failed download, not a file of its error page.
                if (response.code() >= 300) {
                    // The body is never read here, so closing the response is what releases its
                    // connection.
                    response.close();
                    // The IOException carries no message, so a listener cannot tell a bad status
                    // from other failures by its text.
                    listener.onDownloadFailed(new IOException());
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[4096];
                int len = 0;
                FileOutputStream fos = null;
                File destDir = new File(destFileDir);
                // The folder is created before the name check, so a rejected name can still leave
                // a new empty directory behind.
                if (!destDir.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    destDir.mkdirs();
                }
                File destFile = new File(destDir, destFileName);
                try {
                    // Throwing inside the try sends the rejection to the catch below, so the
                    // listener gets onDownloadFailed and the finally still closes the streams.
                    if (!isInsideDir(destDir, destFile)) {
                        throw new IOException("Invalid file name: " + destFileName);
                    }
                    is = response.body().byteStream();
                    // This is the declared body size in bytes; it is -1 when the server gave no
                    // length.
                    long total = response.body().contentLength();
                    // An existing file with this name is truncated and overwritten.
                    fos = new FileOutputStream(destFile);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is a percentage of the declared length, computed in float and
                        // then truncated. For example, 2,048 of 8,192 bytes gives 25, and a
                        // 1,000-byte body read as 999 then 1 reports 99 and then 100.
                        int progress = (int) (sum * 1.0f / total * 100);
                        listener.onDownloading(destFileName, progress);
                    }
                    fos.flush();
                    // onDownloadSuccess is called inside the try, so if the listener itself throws
                    // there, it also receives onDownloadFailed.
                    listener.onDownloadSuccess();
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                } finally {
                    // Each stream is closed in its own try, so a failure while closing the input
                    // does not stop the output from being closed.
                    try {
                        if (null != is) {
                            is.close();
                        }
                    } catch (IOException ignored) {
                    }
                    try {
                        if (null != fos) {
                            fos.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }

    //下载监听
    public interface OnDownloadListener {
        /**
         * Called once after the whole body has been written and flushed.
         */
        void onDownloadSuccess();

        /**
         * progress is the truncated percentage of the declared length, sent once per chunk read.
         */
        void onDownloading(String fileName, int progress);

        /**
         * Receives network, status, file-name and write errors alike.
         */
        void onDownloadFailed(Exception e);
    }

    /**
     * 强制设置数据走sim卡流量，并且下载
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void downloadBySim(final String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //发起请求
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // Together with the cellular transport below, this means only a mobile-data network with
        // internet capability satisfies the request, even while Wi-Fi is connected.
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        NetworkRequest request = builder.build();

        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Asks for a cellular network with internet and downloads over it once it becomes
        // available, then gives the request back.
        connectivityManager.requestNetwork(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // This is called on ConnectivityManager's callback thread, so the whole download
                // and every listener call happen there.
                super.onAvailable(network);
                try {
                    // Opening the connection through this Network binds its socket to the cellular
                    // network instead of the default route.
                    HttpURLConnection urlConnection = (HttpURLConnection) network.openConnection(new URL(url));
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setRequestProperty("Content-Type","application/json");
                    urlConnection.connect();
                    InputStream is = null;
                    byte[] buf = new byte[4096];
                    int len = 0;
                    FileOutputStream fos = null;
                    // 储存下载文件的目录
                    File destDir = new File(destFileDir);
                    if (!destDir.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        destDir.mkdirs();
                    }
                    File destFile = new File(destDir, destFileName);
                    try {
                        // Same escape check as in download: a name such as "../x" is refused
                        // before any file is opened.
                        if (!isInsideDir(destDir, destFile)) {
                            throw new IOException("Invalid file name: " + destFileName);
                        }
                        is = urlConnection.getInputStream();
                        // getContentLength returns an int, and -1 when the length is not declared.
                        long total = urlConnection.getContentLength();
                        fos = new FileOutputStream(destFile);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onDownloading(destFileName, progress);
                        }
                        fos.flush();
                        // As in download, an exception thrown by onDownloadSuccess is reported
                        // back to the same listener through onDownloadFailed.
                        listener.onDownloadSuccess();
                    } catch (Exception e) {
                        listener.onDownloadFailed(e);
                    } finally {
                        try {
                            if (null != is) {
                                is.close();
                            }
                        } catch (IOException ignored) {
                        }
                        try {
                            if (null != fos) {
                                fos.close();
                            }
                        } catch (IOException ignored) {
                        }
                    }
                } catch (Exception e) {
                    // Errors opening the connection are printed and told to the listener.
                    e.printStackTrace();
                    listener.onDownloadFailed(e);
                }
                // All exceptions are caught above, so this line is reached after both success and
                // failure. Unregistering hands the cellular request back to the system.
                connectivityManager.unregisterNetworkCallback(this);
            }
        });
    }

    // 下载照片
    public void downloadPhoto(Context context, String url, String displayName, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        try {
            // execute blocks until the response headers arrive. Android throws
            // NetworkOnMainThreadException if this runs on the main thread, so callers must call
            // it from a background thread.
            Response response = okHttpClient.newCall(request).execute();
            if (response.code() >= 300) {
                response.close();
                listener.onDownloadFailed(new IOException());
                return;
            }
            // GlobalData throws a RuntimeException if initFileDataPath has not been called; the
            // catch below reports that as a failed download.
            File pictureDir = GlobalData.getLocalPictureDir();
            String filePath = pictureDir + "/" + displayName;
            // The target folder is DCIM/Aipro/Photo, so a display name such as "../a.jpg" resolves
            // outside it and is refused.
            if (!isInsideDir(pictureDir, new File(filePath))) {
                response.close();
                listener.onDownloadFailed(new IOException());
                return;
            }
            InputStream inputStream = response.body().byteStream();
            long total = response.body().contentLength();
            long current = 0L;
            byte[] buffer = new byte[4096];
            int length, progress;
            // An existing photo with the same name is overwritten.
            FileOutputStream fos = new FileOutputStream(filePath);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            while ((length = inputStream.read(buffer)) > 0) {
                bos.write(buffer, 0, length);
                current += length;
                progress = (int) (current * 1.0f / total * 100);
                listener.onDownloading(displayName, progress);
            }
            if (inputStream != null) {
                inputStream.close();
            }
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onDownloadFailed(e);
            return;
        }
        // Success is reported only when the whole try block finished without an exception.
        listener.onDownloadSuccess();
    }

    // 下载文件
    public void downloadFile(Context context, String url, String displayName, File parentFile, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // Declared outside the try so the catch can delete it. It stays null if the request itself
        // fails, so nothing is deleted then.
        File file = null;
        try {
            Response response = okHttpClient.newCall(request).execute();
            if (response.code() >= 300) {
                response.close();
                listener.onDownloadFailed(new IOException());
                return;
            }
            file = new File(parentFile, displayName);
            if (!isInsideDir(parentFile, file)) {
                response.close();
                listener.onDownloadFailed(new IOException());
                return;
            }
            // Creates an empty file when none exists; the stream opened below truncates an
            // existing one.
            if (!file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.createNewFile();
            }
            InputStream inputStream = response.body().byteStream();
            long total = response.body().contentLength();
            long current = 0L;
            byte[] buffer = new byte[4096];
            int length, progress;
            // Bytes go straight to the file without buffering, one write per chunk read.
            OutputStream os = new FileOutputStream(file);
            while ((length = inputStream.read(buffer)) > 0) {
                os.write(buffer, 0, length);
                current += length;
                progress = (int) (current * 1.0f / total * 100);
                listener.onDownloading(displayName, progress);
            }
            if (inputStream != null) {
                inputStream.close();
            }
            os.close();
        } catch (Exception e) {
            // A partly written file is deleted and the failure reported.
            if (file != null) {
                file.delete();
            }
            listener.onDownloadFailed(e);
            return;
        }
        listener.onDownloadSuccess();
    }

    // 下载视频
    public void downloadVideo(Context context, String url, String displayName, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        ContentResolver resolver = context.getContentResolver();
        // Kept outside the try so the catch can delete a MediaStore row that was inserted before
        // the failure.
        Uri uri = null;
        ContentValues values = new ContentValues();
        try {
            Response response = okHttpClient.newCall(request).execute();
            if (response.code() >= 300) {
                response.close();
                listener.onDownloadFailed(new IOException());
                return;
            }
            // This folder is Movies/<app name> in public storage, created if absent. It is used
            // for the name check and, before Android 10, as the DATA path.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath()
                    + File.separator + context.getString(R.string.app_name));
            if (!file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.mkdirs();
            }
            if (!isInsideDir(file, new File(file, displayName))) {
                response.close();
                listener.onDownloadFailed(new IOException());
                return;
            }
            // VOLUME_EXTERNAL is the primary shared storage volume's video collection.
            Uri collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            values.put(MediaStore.Video.Media.DISPLAY_NAME, displayName);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/quicktime");
            // From Android 10 (API 29), MediaStore places the file using RELATIVE_PATH; older
            // releases take the absolute DATA path. Either way, "a.mov" ends up as Movies/<app
            // name>/a.mov.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES
                        + File.separator + context.getString(R.string.app_name));
            } else {
                values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath()
                        + File.separator + displayName);
            }
            InputStream inputStream = response.body().byteStream();
            long total = response.body().contentLength();
            long current = 0L;
            byte[] buffer = new byte[4096];
            int length, progress;
            // The row is inserted only after the status and name checks pass, so those early
            // failures leave no MediaStore entry behind.
            uri = resolver.insert(collection, values);
            OutputStream os = resolver.openOutputStream(uri);
            while ((length = inputStream.read(buffer)) > 0) {
                os.write(buffer, 0, length);
                current += length;
                progress = (int) (current * 1.0f / total * 100);
                listener.onDownloading(displayName, progress);
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (os != null) {
                os.close();
            }
        } catch (Exception e) {
            // Removes the partial MediaStore entry on error and reports the failure.
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            listener.onDownloadFailed(e);
            return;
        }
        listener.onDownloadSuccess();
    }

    // 下载视频
    public void downloadVideo(Context context, String url, String displayName, String albumName, OnDownloadListener listener) {
        // Same flow as the other downloadVideo, but the row is tagged video/mp4 and carries
        // albumName. From Android 10 the file goes into Movies/<app name>/<albumName>. Older
        // releases keep the DATA path in Movies/<app name> without the album folder.
        Request request = new Request.Builder().url(url).build();
        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        ContentValues values = new ContentValues();
        try {
            Response response = okHttpClient.newCall(request).execute();
            if (response.code() >= 300) {
                response.close();
                listener.onDownloadFailed(new IOException());
                return;
            }
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath()
                    + File.separator + context.getString(R.string.app_name));
            if (!file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.mkdirs();
            }
            // The escape check is made against Movies/<app name>, not the album sub-folder.
            if (!isInsideDir(file, new File(file, displayName))) {
                response.close();
                listener.onDownloadFailed(new IOException());
                return;
            }
            Uri collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            values.put(MediaStore.Video.Media.DISPLAY_NAME, displayName);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.ALBUM, albumName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES
                        + File.separator + context.getString(R.string.app_name) + File.separator + albumName);
            } else {
                values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath()
                        + File.separator + displayName);
            }
            InputStream inputStream = response.body().byteStream();
            long total = response.body().contentLength();
            long current = 0L;
            byte[] buffer = new byte[4096];
            int length, progress;
            uri = resolver.insert(collection, values);
            OutputStream os = resolver.openOutputStream(uri);
            while ((length = inputStream.read(buffer)) > 0) {
                os.write(buffer, 0, length);
                current += length;
                progress = (int) (current * 1.0f / total * 100);
                listener.onDownloading(displayName, progress);
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (os != null) {
                os.close();
            }
        } catch (Exception e) {
            // On any failure, the inserted MediaStore row is removed so no partial video entry
            // remains.
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            listener.onDownloadFailed(e);
            return;
        }
        listener.onDownloadSuccess();
    }

    /**
     * Stops every queued and running call on this OkHttp client, including calls not made by this
     * class if the client is used elsewhere. Blocking downloads then end in onDownloadFailed.
     * downloadBySim is not affected, because it uses HttpURLConnection.
     */
    public void cancel() {
        okHttpClient.dispatcher().cancelAll();
    }

    /**
     * Both paths are made canonical, which removes "." and ".." and follows symbolic links, and
     * the file must start with the directory's path plus a separator. For example, with dir
     * /x/Photo, the name "../Photo2/a.jpg" becomes /x/Photo2/a.jpg and is rejected, even though it
     * starts with "/x/Photo". The name "." resolves to the directory itself and is also rejected.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }
}
