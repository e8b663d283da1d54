/*
 * Runs the dashcam firmware update screen. It asks an update server, over mobile data, for a newer
 * version and downloads the package into the app's external files directory. It then pushes the
 * package to the connected camera over Wi-Fi in 100 KiB parts and asks the camera to restart once
 * the camera reports the install complete. The server and the camera sit on different networks, so
 * the process is bound to cellular before a version check and rebound to Wi-Fi when a check ends,
 * when a download succeeds or is cancelled, and on pause. Shared preferences record which device
 * and version the saved package belongs to, so a matching package skips the download.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.OTA;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.renvevel.aiproforremote.ait.dashcamassist.MainActivity;
import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.EventBusMessage;
import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentFirmwareUpdateBinding;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam1015;
import com.renvevel.aiproforremote.ait.dashcamassist.listener.VoidCallback;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkStatusManager;
import com.renvevel.aiproforremote.ait.dashcamassist.util.DownloadUtil;
import com.renvevel.aiproforremote.ait.dashcamassist.util.ToastManager;
import com.renvevel.aiproforremote.ait.dashcamassist.util.UploadUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import org.greenrobot.eventbus.EventBus;

@AndroidEntryPoint(Fragment.class)
public class FirmwareUpdateFragment extends Hilt_FirmwareUpdateFragment {
    private FirmwareUpdateViewModel mViewModel;
    /**
     * Pending cellular network request; null when none is registered, so bindProcessToWifi can
     * release it only once.
     */
    private ConnectivityManager.NetworkCallback callback;
    // The process's one Wi-Fi request: each bind to Wi-Fi replaces it; it outlives the screen, so the process
    // binds to the camera's Wi-Fi again when it comes back (as after the restart that ends an update)
    private static ConnectivityManager.NetworkCallback wifiCallback;
    private FragmentFirmwareUpdateBinding binding;
    /**
     * newFirmware comes from the latest-version string; currentFirmwareVer is filled in
     * asynchronously by the firmware-version observer.
     */
    private String newFirmware, currentFirmwareVer;

    /**
     * Set through FirmwareUpdateFragment_MembersInjector before the view is created; used for the
     * restart and install-complete queries.
     */
    @Inject SettingsRepository settingsRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept as a field because the download, upload and notification callbacks post their UI
        // work through binding.getRoot().
        binding = FragmentFirmwareUpdateBinding.inflate(inflater, container, false);

        binding.otaActionbarBtnBack.setOnClickListener(view -> NavHostFragment.findNavController(this).navigateUp());

        return binding.getRoot();
    }

    private ConnectivityManager connectivityManager;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shared by both bind methods, which register and unregister their network callbacks on
        // it.
        connectivityManager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        mViewModel = new ViewModelProvider(this).get(FirmwareUpdateViewModel.class);

        // Starts the read of the camera's current version; the observer below caches it for the
        // version text and for the latest-version query.
        mViewModel.fetchFirmwareVer();
        mViewModel.getFirmwareVersion().observe(getViewLifecycleOwner(), fw -> {
            LogUtils.d("current firmware version:" + fw);
            currentFirmwareVer = fw;
        });

        // Asks the camera whether a pushed package has already been installed; a true result
        // reveals the done marker and enables the manual restart button.
        mViewModel.isApkOtaFwComplete();
        mViewModel.otaFwCompleteEvent.observe(getViewLifecycleOwner(), otaFwComplete -> {
            if (otaFwComplete) {
                binding.btnPushDone.setVisibility(View.VISIBLE);
                binding.btnRestart.setEnabled(true);
            }
        });
        // Manual restart: the toast reports whether the camera accepted the power reset; errors
        // are only printed.
        binding.btnRestart.setOnClickListener(v -> settingsRepository.powerReset2().subscribe(
                success -> ToastManager.showShort(requireContext(), success ? R.string.restart_success : R.string.restart_fail),
                Throwable::printStackTrace));

        // These four fields must be set here, before any latest-version result arrives, because
        // the observer and the download read them.
        externalFilesDir = requireContext().getExternalFilesDir(null);
        filename = "SD_CarDV.lzm";
        sharedPreferences = getContext().getSharedPreferences("SD_CarDV", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // 从OTA服务器检查最新固件版本，根据情况弹出提示
        mViewModel.getNewVersion().observe(getViewLifecycleOwner(), s -> {
            binding.progressBar.setVisibility(View.GONE);
            // A result with a slash carries a path; the part after the first slash is the version,
            // e.g. "pkg/2.1" gives newFirmware "2.1", while the whole string is passed on as the
            // download path.
            if (s.contains("/")) {
                String[] temp = s.split("/");
                newFirmware = temp[1];
                binding.tvNewVersion.setText(String.format(getString(R.string.now_version), currentFirmwareVer, newFirmware));

                File firmwareFile = new File(externalFilesDir + "/" + filename);
                // 如果固件升级包已经下载，并且版本符合（当前连接设备和存储设备相同，并且固件版本也相同），跳过下载
                if (firmwareFile.exists() && DeviceManager.getInstance().getDevice().getName().equals(sharedPreferences.getString("device", "none")) && newFirmware.equals(sharedPreferences.getString("newFirmware", "none"))) {
                    LogUtils.i("升级包已经下载，并且版本符合");
                    requireActivity().runOnUiThread(() ->
                    {
                        binding.tvDownloadVersion.setVisibility(View.VISIBLE);
                        binding.btnPush.setEnabled(true);
                    });
                    ToastManager.showShort(requireContext(), R.string.packge_downloaded1);
                } else {
                    // Otherwise ask before downloading; declining rebinds to Wi-Fi because the
                    // check left the process on cellular.
                    new AlertDialog.Builder(getContext())
                        .setMessage(String.format(getString(R.string.down_ask), temp[1]))
                        .setPositiveButton(getString(R.string.download), new DownFirmware(s))
                        .setNegativeButton(R.string.cancel, (DialogInterface di, int i) -> {
                            bindProcessToWifi();
                            di.cancel();
                        })
                        .show();
                }
            } else if (s.contains("mobile unavailable")) {
                ToastManager.showShort(requireContext(), R.string.connect_mobile);
                bindProcessToWifi();
            } else if (s.isEmpty()) {
                ToastManager.showShort(requireContext(), R.string.error);
                bindProcessToWifi();
            } else {
                ToastManager.showShort(requireContext(), R.string.alreay_new_version);
                bindProcessToWifi();
            }
        });
        // 点击检查更新，流程：
        // 1. 绑定到数据网络
        // 2. 从OTA服务器检查最新版本
        binding.btnGetVersion.setOnClickListener(v -> {
            // Checked here, and again inside bindProcessToMobileData, so the progress bar is not
            // shown when mobile data is off.
            if (!NetworkUtils.getMobileDataEnabled()) {
                ToastManager.showShort(requireContext(), R.string.connect_mobile);
                return;
            }

            // onAvailable runs on the connectivity callback thread, so the view-model call is
            // moved to the UI thread.
            bindProcessToMobileData(() ->
                    requireActivity().runOnUiThread(() -> mViewModel.fetchLatestFirmwareVer(currentFirmwareVer)));
        });
        binding.btnPush.setOnClickListener(v -> {
            // Pushing needs the camera link, so the process is bound to Wi-Fi before the confirm
            // dialog; declining does nothing.
            if (NetworkStatusManager.isConnectedDVR()) {
                bindProcessToWifi();
                new AlertDialog.Builder(getContext())
                    .setMessage(R.string.push_ask)
                    .setPositiveButton(R.string.confirm_ok, new Upload())
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    })
                    .setCancelable(true)
                    .show();
            } else {
                ToastManager.showShort(requireContext(), R.string.tip_dvr_not_connect);
            }
        });
    }

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * Positive action of the download prompt; the path it holds is the full latest-version string.
     */
    private class DownFirmware implements DialogInterface.OnClickListener {
        private String firmwarePath;

        public DownFirmware(String firmwarePath) {
            this.firmwarePath = firmwarePath;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            String url = "http://firmware.example:8000/getfile/?path=" + firmwarePath;
            ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle(R.string.downloading);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling stops the transfer and returns the process to Wi-Fi; the partial
                    // file is left where it is.
                    DownloadUtil.getInstance().cancel();
                    progressDialog.cancel();
                    bindProcessToWifi();
                }
            });
            progressDialog.show();
            // Listener callbacks are posted to the root view so the dialog and buttons are changed
            // on the main thread.
            DownloadUtil.getInstance().download(url, externalFilesDir.getAbsolutePath(), filename, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    binding.getRoot().post(() -> {
                        progressDialog.cancel();
                        binding.btnPush.setEnabled(true);
                        binding.tvDownloadVersion.setVisibility(View.VISIBLE);
                        bindProcessToWifi();

                        // Recording the device name and version after a successful download lets
                        // the next check skip the download; commit writes synchronously.
                        LogUtils.i(String.format("下载升级包成功，保存已下载升级包的信息：设备[%s]，版本[%s]", DeviceManager.getInstance().getDevice().getName(), newFirmware));
                        editor.putString("device", DeviceManager.getInstance().getDevice().getName());
                        editor.putString("newFirmware", newFirmware);
                        editor.commit();
                    });
                }

                @Override
                public void onDownloading(String destFileName, int progress) {
                    binding.getRoot().post(() -> progressDialog.setProgress(progress));
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    // A failure only changes the dialog message; the dialog stays open until the
                    // user presses cancel, which also rebinds to Wi-Fi.
                    binding.getRoot().post(() -> progressDialog.setMessage("Download Fail"));
                }
            });
        }
    }

    /**
     * Count of acknowledged parts in upload2; reset before each run and incremented on the main
     * thread per response.
     */
    private int progress;
    /**
     * Rx variant of the push. The file is split into chunks on an io thread and each chunk is sent
     * as its own multipart part. Progress advances per server response, and on completion the
     * camera is asked whether the install finished before a restart is requested.
     */
    private void upload2() {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(R.string.push);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.cancel();
            }
        });
        progressDialog.show();

        File firmwareFile = new File(externalFilesDir, filename);

        progress = 0;
        Observable.fromCallable(() -> {
                    List<MultipartBody.Part> parts = new ArrayList<>();
                    List<byte[]> chunks = file2ChunkList(firmwareFile);
                    // The maximum is set on the UI thread because this callable runs on an io
                    // scheduler.
                    requireActivity().runOnUiThread(() -> progressDialog.setMax(chunks.size()));

                    // DashCam1015 parts carry a .tar name even though the local file is the .lzm
                    // one.
                    String filePrefix = DeviceManager.getInstance().getDevice() instanceof DashCam1015 ? "SD_CarDV.tar" : "SD_CarDV.lzm";
                    for (int i = 0; i < chunks.size(); i++) {
                        String name = filePrefix + i;
                        // Only the last part gets "end"; with three chunks the names are
                        // prefix+"0", prefix+"1" and prefix+"2end".
                        if (i == chunks.size() - 1) {
                            name += "end";
                        }
                        parts.add(MultipartBody.Part.createFormData("file", name, RequestBody.create(chunks.get(i), MediaType.parse("multipart/form-data"))));
                    }
                    return parts;
                }).subscribeOn(Schedulers.io())
                .flatMap(Observable::fromIterable)
                .concatMap(part -> NetworkManager.getApiService().upload(part))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> progressDialog.setProgress(++progress), error -> {
                    LogUtils.e("Upload error:" + error.getMessage());
                    progressDialog.cancel();
                    Toast.makeText(getContext(), getString(R.string.push_fail), Toast.LENGTH_LONG).show();
                }, () -> {
                    progressDialog.cancel();
                    settingsRepository.isApkOtaFwComplete2().subscribe(
                            complete -> {
                                if (complete) {
                                    settingsRepository.powerReset2().subscribe(
                                            success -> {
                                                if (success) {
                                                    ToastManager.showShort(requireContext(), R.string.restart_success);
                                                } else {
                                                    ToastManager.showShort(requireContext(), R.string.restart_fail);
                                                }
                                            }, error -> error.printStackTrace()
                                    );
                                } else {
                                    Toast.makeText(getContext(), getString(R.string.push_fail), Toast.LENGTH_LONG).show();
                                }
                            }, error -> Toast.makeText(getContext(), getString(R.string.push_fail), Toast.LENGTH_LONG).show()
                    );
                });
    }

    // 升级包名称
    private String filename;
    // app私有目录
    private File externalFilesDir;

    /**
     * Positive action of the push dialog. It reads the package into buffers on the UI thread and
     * queues one upload per buffer on a single-thread executor, so parts are sent in order. After
     * the last part, one more task closes the dialog and asks the camera whether the install
     * completed.
     */
    private class Upload implements DialogInterface.OnClickListener {
        /**
         * 100 * 1024 = 102400 bytes per part.
         */
        int PACKAGE_LENGTH = 100 * 1024;

        @Override
        public void onClick(DialogInterface dialog, int which) {
            ListeningExecutorService executorService = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());

            dialog.cancel();
            ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle(R.string.push);
            progressDialog.setCanceledOnTouchOutside(false);
            // Not cancelable and with no cancel button, so the dialog stays until the completion
            // query closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            File firmwareFile = new File(externalFilesDir, filename);
            UploadUtil uploadUtil = new UploadUtil();
            FileInputStream inputStream = null;
            int total = 0;
            try {
                inputStream = new FileInputStream(firmwareFile);
                // available() is used as the file size for the part count.
                total = inputStream.available();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Math.floorDiv((long) PACKAGE_LENGTH * 100, (long) total);
            ListenableFuture<?> uploadTask = null;
            // Runs ceil(total / PACKAGE_LENGTH) times: 256000 bytes gives (255999)/102400 = 2, so
            // parts 0–2 of 102400, 102400 and 51200 bytes; total 0 gives one pass.
            for (int i = 0; i <= (total - 1) / PACKAGE_LENGTH; i++) {
                byte[] buffer = new byte[PACKAGE_LENGTH];
                try {
                    int read = inputStream.read(buffer);
                    // A short read trims the buffer to its length; a read of -1 becomes an empty
                    // array through Math.max.
                    if (read != PACKAGE_LENGTH) {
                        buffer = Arrays.copyOf(buffer, Math.max(read, 0));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                UploadUtil.MutipartFile mutipartFile = new UploadUtil.MutipartFile();
                mutipartFile.setFile(buffer);
                String partSuffix = i + "";
                // Same last-index test as the loop bound, so exactly the final part is suffixed
                // "end".
                if (i == (total - 1) / PACKAGE_LENGTH) {
                    partSuffix = partSuffix.concat("end");
                }
                if (DeviceManager.getInstance().getDevice() instanceof DashCam1015) {
                    mutipartFile.setOriginalFilename("SD_CarDV.tar" + partSuffix);
                } else {
                    mutipartFile.setOriginalFilename("SD_CarDV.lzm" + partSuffix);
                }

                progressDialog.setMax(total / PACKAGE_LENGTH);
                // The single-thread executor runs these tasks in submit order; each one bumps the
                // progress before its upload call.
                uploadTask = executorService.submit(() -> {
                    progressDialog.setProgress(progressDialog.getProgress() + 1);

                    return uploadUtil.upload(mutipartFile);
                });
            }
            try {
                // Closing here is safe because every buffer was filled before this point; the
                // queued tasks hold only byte arrays.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 所有文件发送完毕后，查询设备是否完成安装
            uploadTask.addListener(() ->
                    Futures.addCallback(executorService.submit(() -> {
                                // Shutdown inside the final task stops further submissions; the
                                // running task still completes and produces the result.
                                executorService.shutdown();
                                requireActivity().runOnUiThread(progressDialog::cancel);
                                return settingsRepository.isApkOtaFwComplete();
                            }),
                            new FutureCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean result) {
                                    // On success the done marker is shown, a restart is requested,
                                    // and its result is reported through sendNotification.
                                    if (result) {
                                        // 安装完成
                                        requireActivity().runOnUiThread(() -> {
                                            binding.btnPushDone.setVisibility(View.VISIBLE);

                                            settingsRepository.powerReset2()
                                                    .subscribe(
                                                            FirmwareUpdateFragment.this::sendNotification,
                                                            Throwable::printStackTrace
                                                    );
                                        });
                                    } else {
                                        Toast.makeText(getContext(), getString(R.string.push_fail), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailure(Throwable t) {
                                    LogUtils.e("upload fail:" + t.getMessage());
                                    Toast.makeText(getContext(), getString(R.string.push_fail), Toast.LENGTH_LONG).show();
                                }
                            },
                            runnable -> {
                                if (isResumed()) {
                                    getActivity().runOnUiThread(runnable);
                                }
                            }),
                    executorService);
        }
    }

    /**
     * Channel name, channel id and notification id used for the restart notice.
     */
    private static final String NOTIFICATION_CHANNEL_NAME = "OTA";
    private static final String NOTIFICATION_CHANNEL_ID = "neoline";
    private static final int NOTIFICATION_ID = 998;
    /**
     * Posts a high-priority notice about the restart result that opens MainActivity when tapped or
     * shown full screen. It also shows the title as a long toast, and the notice is removed after
     * 5000 ms.
     */
    private void sendNotification(boolean restartSuccess) {
        NotificationManager notificationManager = (NotificationManager) requireContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, so older systems post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent launchIntent = new Intent(requireContext(), MainActivity.class);
        // FLAG_IMMUTABLE is set because the intent is never filled in later.
        PendingIntent openAppIntent = PendingIntent.getActivity(requireContext(), 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);

        String title;
        String restartNotification;
        // A successful restart is reported as a finished push; a failed one uses the push-failed
        // text.
        if (restartSuccess) {
            title = getString(R.string.restart_success);
            restartNotification = getString(R.string.push_done);
        } else {
            title = getString(R.string.restart_fail);
            restartNotification = getString(R.string.push_fail);
        }

        Notification notification = new NotificationCompat.Builder(requireContext(), NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.public_version)
                .setContentTitle(title)
                .setContentText(restartNotification)
                .setFullScreenIntent(openAppIntent, true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .build();
        notificationManager.notify(NOTIFICATION_ID, notification);
        ToastUtils.showLong(title);

        // Scheduled on the root view, so the removal depends on the view still being attached.
        binding.getRoot().postDelayed(() -> notificationManager.cancel(NOTIFICATION_ID), 5000);
    }

    // 将进程绑定到移动数据网络，可用后执行 block
    private void bindProcessToMobileData(VoidCallback block) {
        if (!NetworkUtils.getMobileDataEnabled()) {
            ToastManager.showShort(requireContext(), R.string.connect_mobile);
            return;
        }
        // The progress bar stays visible until the latest-version observer hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        NetworkRequest request = builder.build();
        // Only one cellular request is kept: the previous callback is released before a new one is
        // registered.
        if (callback != null) {
            connectivityManager.unregisterNetworkCallback(callback);
        }
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
                // All later sockets in the process use cellular from this point; block runs on the
                // connectivity callback thread.
                connectivityManager.bindProcessToNetwork(network);
                block.call();
            }
        };
        connectivityManager.requestNetwork(request, callback);
    }

    // 释放移动数据请求，并将进程绑定回 Wi-Fi
    private void bindProcessToWifi() {
        // The cellular request is always released first, even when Wi-Fi turns out to be off.
        if (callback != null) {
            connectivityManager.unregisterNetworkCallback(callback);
            callback = null;
        }

        // With Wi-Fi off, the method stops after releasing cellular, and no Wi-Fi binding is
        // requested.
        if (!NetworkUtils.getWifiEnabled()) {
            ToastManager.showShort(requireContext(), R.string.tip_dvr_not_connect);
            return;
        }

        if (wifiCallback != null) {
            connectivityManager.unregisterNetworkCallback(wifiCallback);
        }
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        NetworkRequest request = builder.build();
        wifiCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
                // Binding the whole process means every later request, including the firmware
                // push, goes over this Wi-Fi network.
                connectivityManager.bindProcessToNetwork(network);
            }
        };
        connectivityManager.requestNetwork(request, wifiCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen always releases cellular and rebinds to Wi-Fi.
        bindProcessToWifi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posts a START_GLOBAL_HEART_BEAT message on the default EventBus once the view is torn
        // down.
        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.START_GLOBAL_HEART_BEAT));
    }

    /**
     * Reads the file into a list of arrays of up to 100 KiB each, copying each read out of the
     * shared buffer. On IOException it returns an empty list, so upload2 sends no parts and goes
     * straight to its completion query.
     */
    private List<byte[]> file2ChunkList(File file) {
        List<byte[]> byteList = new ArrayList<>();

        byte[] buffer = new byte[100 * 1024];
        try (
                Source source = Okio.source(file);
                BufferedSource bufferedSource = Okio.buffer(source);
        ) {
            int size;
            while ((size = bufferedSource.read(buffer)) != -1) {
                byte[] bytes = new byte[size];
                System.arraycopy(buffer, 0, bytes, 0, size);
                byteList.add(bytes);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }

        return byteList;
    }
}
