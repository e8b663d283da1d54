/*
 * Shows the recordings stored on a dash camera as a paged list for one category: video, event,
 * parking or time-lapse, chosen by the "Type" argument. The user can select items to delete them
 * on the camera or to download them into a local folder for that category. The view model's paging
 * Flowable feeds the adapter, and its load states drive the refresh spinner and the count shown in
 * the footer. Names of files already saved locally come from LocalFileViewModel; the adapter and
 * download() share that list, and download() uses it to skip files that are already present.
 * Downloads run one after another behind a progress dialog, and EventBus messages handle the album
 * heartbeat, leaving the album, and entering or leaving playback on foreground and background.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.ItemSnapshotList;
import androidx.paging.LoadState;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DvrFile;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.EventBusMessage;
import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentDvrVideoBinding;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2031C;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam21601;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam21820;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCamM820;
import com.renvevel.aiproforremote.ait.dashcamassist.dialog.CustomDialog;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.PlayerManager;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.DisplayVideo.DisplayVideoFragment;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrPhoto.DvrPhotoListViewAdapter;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.LocalFile.LocalFileViewModel;
import com.renvevel.aiproforremote.ait.dashcamassist.util.GlobalData;
import com.renvevel.aiproforremote.ait.dashcamassist.util.ToastManager;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * Hilt generates the Hilt_DvrVideoFragment superclass, which injects settingsRepository when the
 * fragment attaches, before onEvent can use it.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment.class)
public class DvrVideoFragment extends Hilt_DvrVideoFragment {
    private static final String TAG = "DvrVideoFragment";
    /**
     * Footer shown below the list; its number comes from fileNumLiveData, which the load-state
     * listener sets after each refresh.
     */
    private final LoadStateFooterAdapter footerAdapter = new LoadStateFooterAdapter();
    private FragmentDvrVideoBinding binding;
    private DvrVideoViewModel mViewModel;
    private DvrVideoRecyclerViewAdapter listViewAdapter;

    /**
     * Trimmed names of files already in the local folder for this type. The loadLocalVideo
     * observers fill it and each finished download appends to it. The adapter holds the same list
     * instance, and download() checks it to skip files.
     */
    private ArrayList<String> localVideoNameList;
    /**
     * Target folder for downloads, set by type in initViewByType.
     */
    private File downloadDir;

    /**
     * The running download chain, or null when none runs; cancelDownload disposes it and clears
     * it.
     */
    private Disposable disposable;
    private int downloadingCount = 0; //正在下载第xx个文件
    /**
     * Counts selected files that are already present locally, so it is 0 when none of them are.
     */
    private int downloadedNum;  // 已经下载了多少个
    /**
     * Starts as the number of checked items, then download() reduces it to the number still to
     * fetch.
     */
    private int totalDownloadCount; //一共下载多少个文件
    /**
     * Path of the file being written now; cancel, dispose and error use it to delete a partial
     * file.
     */
    private String filePath;
    private LocalFileViewModel localFileViewModel;

    /**
     * Created only by delete(); while it is null the delete-result observer ignores events.
     */
    private ProgressDialog progressDialogDelete;

    /**
     * Any value other than Video, Event or Parking falls into the time-lapse branches.
     */
    private String type = "Video";

    @Inject
    SettingsRepository settingsRepository;

    public DvrVideoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with the fragment as owner, so back presses route to back() only while this
        // fragment is started.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                back();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // Read in onCreate so type is set before onCreateView uses it in loadLocalVideo and
        // initViewByType.
        if (getArguments() != null){
            type = getArguments().getString("Type", "Video");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both view models are scoped to the activity, so the same instances are seen by the
        // playback screens this fragment navigates to.
        mViewModel = new ViewModelProvider(requireActivity()).get(DvrVideoViewModel.class);
        localFileViewModel = new ViewModelProvider(requireActivity()).get(LocalFileViewModel.class);
        // 注册EventBus
        EventBus.getDefault().register(this);

        // Runs before initListView creates the adapter. Its observers use the view lifecycle, so
        // they deliver, and touch the adapter, only after the view has started.
        loadLocalVideo();

        binding = FragmentDvrVideoBinding.inflate(inflater, container, false);
        binding.swipeRefresh.setColorSchemeResources(R.color.theme_color);

        binding.toolbar.setOnLeftViewClickListener(v -> {
            back();
        });
        binding.toolbar.setOnRightViewClickListener(v -> {
            setChooseMode();
        });

        binding.btnDelete.setOnClickListener(v -> {
            // With nothing checked the button does nothing and no dialog opens.
            if (getListViewAdapter().getCheckedCount() == 0) {
                return;
            } else {
                CustomDialog mDialog = new CustomDialog.Builder(getActivity())
                        .setTitle(getString(R.string.delete))
                        .setMessage(getString(R.string.tip_sure_del))
                        .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                            dialog.dismiss();
                            delete();
                        })
                        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                            dialog.dismiss();
                        }).create();

                mDialog.show();
            }
        });
        binding.btnDownload.setOnClickListener(v -> {
            if (getListViewAdapter().getCheckedCount() == 0) {
                return;
            } else {

                // Downloads start only when XXPermissions reports every listed permission as
                // granted; otherwise a toast is shown.
                if (XXPermissions.isGranted(requireContext(), Permission.READ_MEDIA_AUDIO, Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO, Permission.WRITE_EXTERNAL_STORAGE)) {
                    download();
                } else {
                    ToastUtils.showShort(R.string.no_storage_permission);
                }
            }
        });

        mViewModel.fileNumLiveData.observe(getViewLifecycleOwner(), integer -> footerAdapter.setNum(integer));
        // Must run before initViewByType, which attaches the adapter that this call creates.
        initListView();
        initViewByType();
        return binding.getRoot();
    }

    /**
     * Undoes setChooseMode: it restores the icons and toolbar listeners, hides the action bar,
     * turns pull-to-refresh back on and clears check mode.
     */
    private void setNormalMode() {
        binding.toolbar.setLeftViewImageResource(R.drawable.ic_back);
        binding.toolbar.setRightViewImageResource(R.drawable.ic_checklist);
        binding.llFunction.setVisibility(View.GONE);

        binding.swipeRefresh.setEnabled(true);


        binding.toolbar.setOnLeftViewClickListener(v -> {
            back();
        });
        binding.toolbar.setOnRightViewClickListener(v -> {
            setChooseMode();
        });
        getListViewAdapter().setCheckMode(false);
    }

    /**
     * Selection mode: the close icon leaves it, the right icon toggles select-all, and
     * pull-to-refresh is disabled until setNormalMode.
     */
    private void setChooseMode() {
        binding.toolbar.setLeftViewImageResource(R.drawable.ic_close);
        binding.toolbar.setRightViewImageResource(R.drawable.ic_select_all);
        binding.llFunction.setVisibility(View.VISIBLE);

        binding.swipeRefresh.setEnabled(false);

        binding.toolbar.setOnLeftViewClickListener(v -> {
            setNormalMode();
        });
        binding.toolbar.setOnRightViewClickListener(v -> {
            // Toggles the selection. With 10 items and 3 checked it calls selectAll(true); with
            // all 10 checked it calls selectAll(false).
            boolean selectAll = getListViewAdapter().getCheckedCount() != getListViewAdapter().snapshot().size();
            getListViewAdapter().selectAll(selectAll);
        });
        getListViewAdapter().setCheckMode(true);

    }

    private void initViewByType() {
        // The list shows the paging adapter followed by the count footer.
        binding.list.setAdapter(getListViewAdapter().withLoadStateFooter(footerAdapter));
        if ("Video".equals(type)){
            downloadDir = GlobalData.getLocalVideoDir();
            binding.toolbar.setTitleText(getString(R.string.video));
        }else if ("Event".equals(type)){
            downloadDir = GlobalData.getLocalEventVideoDir();
            binding.toolbar.setTitleText(getString(R.string.event));
        }else if ("Parking".equals(type)){
            downloadDir = GlobalData.getLocalParkingVideoDir();
            int parkingStrId = R.string.parking;
            // On a DashCam2031C the same folder keeps a different title string; the same check
            // appears again in the time-lapse branch.
            if (DeviceManager.getInstance().getDevice() instanceof DashCam2031C){
                parkingStrId = R.string.parking_by_vibration;
            }
            binding.toolbar.setTitleText(getString(parkingStrId));
        }else {
            int timeLapseTitle = R.string.time_lapse;
            if (DeviceManager.getInstance().getDevice() instanceof DashCam2031C){
                timeLapseTitle = R.string.parking_time_lapse;
            }
            binding.toolbar.setTitleText(getString(timeLapseTitle));
            downloadDir = GlobalData.getLocalLapseVideoDir();
        }
    }

    private void initListView() {
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.list.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        listViewAdapter = new DvrVideoRecyclerViewAdapter();

        // Loading shows the spinner. NotLoading stores the paging adapter's item count, without
        // the footer, into fileNumLiveData. Error only stops the spinner. The listener is a Kotlin
        // Unit function, so Java returns null.
        getListViewAdapter().addLoadStateListener(loadStates -> {

            if (loadStates.getRefresh() instanceof LoadState.Loading) {
                binding.swipeRefresh.setRefreshing(true);

            }

            if (loadStates.getRefresh() instanceof LoadState.NotLoading) {

                int num = listViewAdapter.getItemCount();
                mViewModel.fileNumLiveData.setValue(num);
                binding.swipeRefresh.setRefreshing(false);

            }
            if (loadStates.getRefresh() instanceof LoadState.Error) {
                binding.swipeRefresh.setRefreshing(false);
            }
            return null;
        });

        // AutoDispose ends this subscription with the view lifecycle, while submitData is tied to
        // the fragment's own lifecycle.
        mViewModel.flowableDvrFile
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner())))
                .subscribe(pagingData -> getListViewAdapter().submitData(getLifecycle(), pagingData),
                        Throwable::printStackTrace);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // LiveData hands its latest value to a new observer, so the null check drops a result when
        // this instance never started a delete. Otherwise the spinner closes, selection mode ends
        // and the list reloads.
        mViewModel.deleteResultEvent.observe(getViewLifecycleOwner(), event -> {
            if (progressDialogDelete == null) return;
            progressDialogDelete.cancel();
            setNormalMode();
            listViewAdapter.refresh();
            if (event.isSuccess()) {
                // A successful delete that removed 0 files still shows the failure message.
                if (event.getCount() == 0) {
                    ToastManager.showShort(requireContext(), getString(R.string.delete_failure, event.getCount()));
                } else {
                    ToastManager.showShort(requireContext(), String.format(getString(R.string.delete_tip), event.getCount()));
                }
            } else {
                ToastManager.showShort(requireContext(), getString(R.string.delete_failure, event.getCount()));
            }
        });

        listViewAdapter.setOnItemClickListener(new DvrPhotoListViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Passes the loaded items without placeholders along with the adapter position of
                // the tapped row.
                ItemSnapshotList<DvrFile> itemSnapshotList = listViewAdapter.snapshot();
                List<DvrFile> list = itemSnapshotList.getItems();
                Bundle bundle = new Bundle();
                // These three device types play through PlayerManager's singleton state. The
                // others receive the list and position through the activity-scoped view model and
                // open DisplayVideoFragment in DVR-file mode.
                if (DeviceManager.getInstance().getDevice() instanceof DashCamM820 || DeviceManager.getInstance().getDevice() instanceof DashCam21820 || DeviceManager.getInstance().getDevice() instanceof DashCam21601) {
                    PlayerManager.getInstance().setDvrFiles(list);
                    PlayerManager.getInstance().setPosition(position);
                    NavHostFragment.findNavController(DvrVideoFragment.this)
                            .navigate(R.id.action_dvrVideoFragment_to_vlcPlaybackFragment);
                } else {
                    mViewModel.getDvrFileMutableLiveData().postValue(list);
                    mViewModel.getDvrFileSelectedLiveData().postValue(position);
                    bundle.putString(DisplayVideoFragment.TYPE, DisplayVideoFragment.DISPLAY_DVR_FILE);
                    NavHostFragment.findNavController(DvrVideoFragment.this)
                            .navigate(R.id.action_dvrVideoFragment_to_DisplayVideoFragment, bundle);
                }
            }

            @Override
            public void onCount(int count) {

            }
        });

        // refresh() reloads from the first page; the Loading state that follows turns the spinner
        // on.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            getListViewAdapter().refresh();
        });


    }

    /**
     * The spinner cannot be dismissed and stays until deleteResultEvent arrives. The view model
     * receives every loaded item, each carrying its checked flag.
     */
    private void delete() {
        progressDialogDelete = new ProgressDialog(getContext());
        progressDialogDelete.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialogDelete.setTitle(R.string.delete);
        progressDialogDelete.setCancelable(false);
        progressDialogDelete.show();
        mViewModel.delete(listViewAdapter.snapshot().getItems());

    }

    /**
     * Example: 5 items are checked and 2 are already local. The loop sets totalDownloadCount to 5
     * and downloadedNum to 2, and queues 3 pairs. The total then becomes 3 and the title reads
     * "(1/3)". If all 5 are local, the fifth match shows a toast and returns before any dialog.
     */
    private void download() {

        ItemSnapshotList<DvrFile> list = getListViewAdapter().snapshot();
        //重置
        downloadingCount = 0;
        downloadedNum = 0;
        filePath = "";
        totalDownloadCount = 0;
        //获取总共选中的文件数
        for (DvrFile dvrFile : list.getItems()) {
            if (dvrFile.isChecked()) {
                totalDownloadCount++;
            }
        }

        List<Pair<String, String>> pairList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).isChecked()) {

                DvrFile dvrFile = list.get(i);
                if (dvrFile == null) return;
                // Removing ".s_" turns the listed name into the path of the full-size file on the
                // camera, which is then appended to the camera address (NetworkManager).
                String url = NetworkManager.CAMERA_URL + dvrFile.getName().replaceAll("[.]s_", "");
                // The local name is the last path segment of the listed name, matched exactly
                // against localVideoNameList.
                String fileName = dvrFile.getName().substring(dvrFile.getName().lastIndexOf("/") + 1);

                if (localVideoNameList.contains(fileName)) {
                    downloadedNum++;
                    if (downloadedNum == totalDownloadCount) {
                        if (totalDownloadCount == 1) {
                            ToastManager.showShort(getContext(), getString(R.string.tip_video_downloaded));
                        } else {
                            ToastManager.showShort(getContext(), getString(R.string.tip_videos_downloaded));
                        }
                        return;   ////全部已经下载过了,返回
                    }
                } else { //文件尚未下载过
                    pairList.add(new Pair<>(url, fileName));
                }
            }
        }

        // Only the queued files count from here on, so progress and the final toast refer to new
        // downloads.
        totalDownloadCount = totalDownloadCount - downloadedNum;
        // 使用进度条显示文件下载状态
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(String.format("%s(%d/%d)", getString(R.string.downloading), downloadingCount + 1, totalDownloadCount));
        // Disposing first fires doOnDispose, which also removes the partial file and closes the
        // dialog.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), (dialog, which) -> {
            cancelDownload();
            FileUtils.delete(filePath);
            dialog.cancel();
        });
        progressDialog.show();

        // concatMap builds the next request only after the previous file completes, so filePath
        // always names the file being written. Each completed file emits its path.
        disposable = Observable.fromIterable(pairList)
                .concatMap(pair -> {
                    filePath = downloadDir + "/" + pair.second;
                    return RxHttp.get(pair.first)
                            .toDownloadObservable(filePath, false)
                            .onMainProgress(progress -> {
                                //进度回调：已经执行在主线程了，可以直接更新进度条
                                progressDialog.setMessage(pair.second);
                                progressDialog.setProgress(progress.getProgress());
                            });
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                // Stopped by the cancel button or with the view: the dialog goes, and so does a
                // file not yet complete.
                .doOnDispose(() -> {
                    // A count below the total means a file was still being written when the chain
                    // stopped.
                    if (downloadingCount < totalDownloadCount) FileUtils.delete(filePath);
                    progressDialog.cancel();
                })
                .subscribe(path -> {
                    // The name is taken from the returned path and added to the local list, so
                    // selecting the same file again in this view skips it.
                    String fileName = path.substring(path.lastIndexOf("/") + 1).trim();
                    LogUtils.d("download: " + fileName);
                    downloadingCount++;
                    localVideoNameList.add(fileName);
                    com.renvevel.aiproforremote.ait.dashcamassist.util.FileUtils.scanMediaFile(requireContext(), path);
                    // After the last file the dialog closes, the adapter gets the updated names
                    // and selection mode ends. Otherwise the title moves on: after the first of 3
                    // it reads "(2/3)".
                    if (downloadingCount == totalDownloadCount) {
                        progressDialog.cancel();
                        ToastManager.showShort(getContext(), String.format(getString(R.string.download_tip), totalDownloadCount));
                        getListViewAdapter().setLocalVideoNameList(localVideoNameList);
                        setNormalMode();
                    } else {
                        progressDialog.setTitle(String.format("%s(%d/%d)", getString(R.string.downloading), downloadingCount + 1, totalDownloadCount));
                    }
                }, throwable -> {
                    // An error ends the whole chain, so the remaining queued files are not
                    // fetched; only the current partial file is deleted.
                    LogUtils.d("download failed");
                    throwable.printStackTrace();
                    FileUtils.delete(filePath);
                    progressDialog.cancel();
                });
    }

    /**
     * Safe to call repeatedly: the field is cleared after the first dispose.
     */
    private void cancelDownload() {
        if (disposable == null) return;
        disposable.dispose();
        disposable = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the list comes to the foreground, it asks for the album heartbeat to start.
        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.START_ALBUM_HEART_BEAT));
    }

    public DvrVideoRecyclerViewAdapter getListViewAdapter() {
        return listViewAdapter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so each created view registers exactly once.
        EventBus.getDefault().unregister(this);
        // A download still running ends with the view, so no callback reaches a detached fragment.
        cancelDownload();
    }

    /**
     * Priority 100 places this subscriber ahead of default-priority subscribers on the main
     * thread.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage eventBusMessage) {
        if (eventBusMessage.getMessage().equals(EventBusMessage.FOREGROUND)) {
            // The command results are ignored; errors are only printed.
            settingsRepository.enterPlayback()
                    .subscribe(cmdResult -> {
                    }, throwable -> throwable.printStackTrace());
        } else if (eventBusMessage.getMessage().equals(EventBusMessage.BACKGROUND)) {
            settingsRepository.exitPlayback()
                    .subscribe(cmdResult -> {
                    }, throwable -> throwable.printStackTrace());
        }

    }


    /**
     * Used by the system back button and the toolbar's left icon in normal mode. It ends the
     * album, restarts the global heartbeat and then pops this screen.
     */
    private void back() {
        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.SHOULD_EXIT_ALBUM));
        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.START_GLOBAL_HEART_BEAT));
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Starts a fresh name list, then loads the local folder that matches type. The branches must
     * stay in step with initViewByType, so names are compared against the folder downloads go to.
     */
    private void loadLocalVideo(){
        localVideoNameList = new ArrayList<>();
        if ("Video".equals(type)){
            localFileViewModel.startLoadVideoList(GlobalData.getLocalVideoDir());
            localFileViewModel.getVideoListLiveData().observe(getViewLifecycleOwner(), localVideoList -> {
                // An empty folder still hands the list to the adapter. Names are only ever added,
                // so within one view a file deleted locally stays in the list.
                if (!localVideoList.isEmpty()) {
                    for (File file : localVideoList) {
                        if (!localVideoNameList.contains(file.getName().trim())) {
                            localVideoNameList.add(file.getName().trim());
                        }
                    }
                }
                getListViewAdapter().setLocalVideoNameList(localVideoNameList);
            });
        }else if ("Event".equals(type)){
            localFileViewModel.startLoadEventVideoList(GlobalData.getLocalEventVideoDir());
            localFileViewModel.getEventVideoListLiveData().observe(getViewLifecycleOwner(), localVideoList -> {
                if (!localVideoList.isEmpty()) {
                    for (File file : localVideoList) {
                        if (!localVideoNameList.contains(file.getName().trim())) {
                            localVideoNameList.add(file.getName().trim());
                        }
                    }
                }
                getListViewAdapter().setLocalVideoNameList(localVideoNameList);
            });
        }else if ("Parking".equals(type)){
            localFileViewModel.startLoadParkingVideoList(GlobalData.getLocalParkingVideoDir());
            localFileViewModel.getParkingVideoListLiveData().observe(getViewLifecycleOwner(), localVideoList -> {
                if (!localVideoList.isEmpty()) {
                    for (File file : localVideoList) {
                        if (!localVideoNameList.contains(file.getName().trim())) {
                            localVideoNameList.add(file.getName().trim());
                        }
                    }
                }
                getListViewAdapter().setLocalVideoNameList(localVideoNameList);
            });
        }else {
            localFileViewModel.startLoadLapseVideoList(GlobalData.getLocalLapseVideoDir());
            localFileViewModel.getLapseVideoListLiveData().observe(getViewLifecycleOwner(), localVideoList -> {
                if (!localVideoList.isEmpty()) {
                    for (File file : localVideoList) {
                        if (!localVideoNameList.contains(file.getName().trim())) {
                            localVideoNameList.add(file.getName().trim());
                        }
                    }
                }
                getListViewAdapter().setLocalVideoNameList(localVideoNameList);
            });
        }
    }

}
