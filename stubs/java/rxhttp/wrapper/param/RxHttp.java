/*
 * Stand-in for RxHttp (rxhttp.wrapper.param.RxHttp, not served here): only the download chain the camera
 * album screens call, RxHttp.get(url).toDownloadObservable(path, append).onMainProgress(consumer). The
 * download is real, over OkHttp; progress goes to the consumer on the main thread and the path is emitted
 * once the whole file is written.
 */
package rxhttp.wrapper.param;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RxHttp {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;

    private RxHttp(String url) {
        this.url = url;
    }

    /** A GET request to url. */
    public static RxHttp get(String url) {
        return new RxHttp(url);
    }

    /**
     * Downloads the response body into destPath. With append, an existing file is continued from its
     * length (a Range request); a server that answers with the whole file makes it start over.
     */
    public DownloadObservable toDownloadObservable(String destPath, boolean append) {
        return new DownloadObservable(url, destPath, append);
    }

    /** The download, waiting for its progress consumer. */
    public static final class DownloadObservable {
        private final String url;
        private final String destPath;
        private final boolean append;

        private DownloadObservable(String url, String destPath, boolean append) {
            this.url = url;
            this.destPath = destPath;
            this.append = append;
        }

        /**
         * Runs the download on the thread that subscribes. Each change of the whole percent goes to
         * progressConsumer on the main thread; the path is emitted when the file is complete.
         */
        public Observable<String> onMainProgress(Consumer<Progress> progressConsumer) {
            return Observable.create(emitter -> {
                File file = new File(destPath);
                long offset = append && file.exists() ? file.length() : 0;
                Request.Builder builder = new Request.Builder().url(url);
                if (offset > 0) {
                    builder.header("Range", "bytes=" + offset + "-");
                }
                Call call = CLIENT.newCall(builder.build());
                AtomicBoolean finished = new AtomicBoolean();
                AtomicBoolean cancelled = new AtomicBoolean();
                // The emitter also disposes itself after completing; only a dispose before that cancels.
                emitter.setCancellable(() -> {
                    if (!finished.get()) {
                        cancelled.set(true);
                        call.cancel();
                    }
                });
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        // The stub raises a plain IOException here; RxHttp raises its own
                        // HttpStatusCodeException for a failed status.
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    if (response.code() != 206) {
                        offset = 0;
                    }
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    ResponseBody body = response.body();
                    long length = body.contentLength();
                    long total = length < 0 ? -1 : offset + length;
                    long done = offset;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream();
                         OutputStream out = new FileOutputStream(file, offset > 0)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            if (emitter.isDisposed()) {
                                return;
                            }
                            out.write(buffer, 0, read);
                            done += read;
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                postProgress(cancelled, progressConsumer, new Progress(percent));
                            }
                        }
                    }
                    if (lastPercent != 100) {
                        postProgress(cancelled, progressConsumer, new Progress(100));
                    }
                    finished.set(true);
                    emitter.onNext(destPath);
                    emitter.onComplete();
                } catch (IOException e) {
                    emitter.tryOnError(e);
                }
            });
        }

        /** Hands progress to the main thread, unless the download has been cancelled by then. */
        private static void postProgress(AtomicBoolean cancelled, Consumer<Progress> consumer,
                                         Progress progress) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (cancelled.get()) {
                    return;
                }
                try {
                    consumer.accept(progress);
                } catch (Throwable t) {
                    throw new RuntimeException(t);
                }
            });
        }
    }

    /** How far a download has come. */
    public static final class Progress {
        private final int progress;

        Progress(int progress) {
            this.progress = progress;
        }

        /** Percent of the file written, 0 to 100. */
        public int getProgress() {
            return progress;
        }
    }
}
