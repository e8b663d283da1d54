/*
 * Shows the camera's photos as a paged list and lets the user pick photos to delete or download.
 * The paging stream from the shared view model feeds the adapter, and the adapter's load states
 * drive the refresh spinner and the photo count, which the view model passes on to the footer.
 * Downloads run one file after another and skip names already found in the local picture folder,
 * with progress shown in a dialog. Deletes go through the view model and come back as a result
 * event. While its view exists the fragment listens on EventBus to enter or exit playback when the
 * app goes to the foreground or background.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrPhoto;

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
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentDvrPhotoBinding;
import com.renvevel.aiproforremote.ait.dashcamassist.dialog.CustomDialog;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo.LoadStateFooterAdapter;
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

@AndroidEntryPoint(androidx.fragment.app.Fragment.class)
public class DvrPhotoFragment extends Hilt_DvrPhotoFragment {

    private static final String TAG = DvrPhotoFragment.class.getSimpleName();
    private FragmentDvrPhotoBinding binding;
    private DvrPhotoViewModel mViewModel;
    private DvrPhotoListViewAdapter listViewAdapter;
    private final LoadStateFooterAdapter footerAdapter = new LoadStateFooterAdapter();
    /**
     * Set first to the number of checked items, then reduced by the ones already stored locally,
     * so it ends as the number of files this run will fetch.
     */
    private int totalDownloadCount;
    private Disposable disposable;
    /**
     * Files finished in the current run; reaching totalDownloadCount ends the run, and while it is
     * lower, filePath may point at an incomplete file.
     */
    private int downloadingCount = 0;
    /**
     * Checked items skipped because a file with the same name is already in localPhotoNameList.
     */
    private int downloadedNum;
    /**
     * Stays null until the first delete, and the delete result observer ignores events while it is
     * null.
     */
    private ProgressDialog progressDialogDelete;
    /**
     * Target path of the file now downloading, overwritten as each download starts; cancel,
     * dispose and error handling delete whatever it names.
     */
    private String filePath;
    /**
     * Names of the local picture files plus those downloaded in this session; the adapter holds
     * this same list to mark downloaded rows.
     */
    private ArrayList<String> localPhotoNameList = new ArrayList<>();
    private LocalFileViewModel localFileViewModel;

    @Inject
    SettingsRepository settingsRepository;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses go through back(), so the exit and heartbeat messages are posted before
        // navigating up; the callback is removed with this fragment's lifecycle.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                back();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both view models are scoped to the activity, so the count and currentDvrFiles set here
        // are still there for the preview screen.
        mViewModel = new ViewModelProvider(requireActivity()).get(DvrPhotoViewModel.class);
        localFileViewModel = new ViewModelProvider(requireActivity()).get(LocalFileViewModel.class);

        // The LiveData observer added here only delivers once the view lifecycle is started, by
        // which time listViewAdapter below exists.
        loadLocalPhoto();
        EventBus.getDefault().register(this);
        binding = FragmentDvrPhotoBinding.inflate(inflater, container, false);
        binding.swipeRefresh.setColorSchemeResources(R.color.theme_color);
        //listView
        listViewAdapter = new DvrPhotoListViewAdapter();
        binding.photoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.photoRecyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        // The footer adapter is placed after the list and shows the count that reaches it through
        // dvrPhotoNumLiveData.
        binding.photoRecyclerView.setAdapter(listViewAdapter.withLoadStateFooter(footerAdapter));

        binding.toolbar.setOnLeftViewClickListener(view -> back());
        binding.toolbar.setOnRightViewClickListener(view -> setChooseMode());
        // With nothing checked the button does nothing; otherwise delete() runs only after the
        // user confirms.
        binding.btnDelete.setOnClickListener(v -> {
            if (listViewAdapter.getCheckedCount() == 0) {
                return;
            }
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.delete))
                    .setMessage(getString(R.string.tip_sure_del))
                    .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                        dialog.dismiss();
                        delete();
                    })
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                    .create().show();
        });
        binding.btnDownload.setOnClickListener(v -> {
            if (listViewAdapter.getCheckedCount() == 0) {
                return;
            }
            // Download starts only when the permission check passes for all four listed
            // permissions; otherwise a toast reports the missing permission.
            if (XXPermissions.isGranted(requireContext(), Permission.READ_MEDIA_AUDIO,
                    Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO,
                    Permission.WRITE_EXTERNAL_STORAGE)) {
                download();
            } else {
                ToastUtils.showShort(R.string.no_storage_permission);
            }
        });
        // Refresh Loading shows the spinner, NotLoading records the count and hides it, and Error
        // only hides it; returning null satisfies the Kotlin function type the listener expects.
        listViewAdapter.addLoadStateListener(states -> {
            LogUtils.i(states.toString());
            if (states.getRefresh() instanceof LoadState.Loading) {
                binding.swipeRefresh.setRefreshing(true);
            }
            if (states.getRefresh() instanceof LoadState.NotLoading) {
                // Counts the items loaded into the adapter at this moment, which may be fewer than
                // the camera holds if more pages remain.
                int count = listViewAdapter.getItemCount();
                mViewModel.dvrPhotoNumLiveData.setValue(count);
                binding.swipeRefresh.setRefreshing(false);
            }
            if (states.getRefresh() instanceof LoadState.Error) {
                binding.swipeRefresh.setRefreshing(false);
            }
            return null;
        });

        mViewModel.dvrPhotoNumLiveData.observe(getViewLifecycleOwner(), num -> {
            footerAdapter.setNum(num);
        });
        // The subscription ends with the view lifecycle, while submitData is tied to the
        // fragment's own lifecycle.
        mViewModel.flowableDvrFile
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner()))
                ).subscribe(pagingData -> {
                    listViewAdapter.submitData(getLifecycle(), pagingData);
                }, throwable -> {
                    throwable.printStackTrace();
                });

        return binding.getRoot();
    }

    /**
     * Restores the toolbar icons and handlers, hides the action bar, turns swipe refresh back on,
     * and leaves check mode, which clears every loaded item's checked flag.
     */
    private void setNormalMode() {
        binding.toolbar.setLeftViewImageResource(R.drawable.ic_back);
        binding.toolbar.setRightViewImageResource(R.drawable.ic_checklist);
        binding.llFunction.setVisibility(View.GONE);
        binding.swipeRefresh.setEnabled(true);
        binding.toolbar.setOnLeftViewClickListener(view -> back());
        binding.toolbar.setOnRightViewClickListener(view -> setChooseMode());
        listViewAdapter.setCheckMode(false);
    }

    /**
     * Shows the action bar and turns swipe refresh off; the left button returns to normal mode.
     */
    private void setChooseMode() {
        binding.toolbar.setLeftViewImageResource(R.drawable.ic_close);
        binding.toolbar.setRightViewImageResource(R.drawable.ic_select_all);
        binding.llFunction.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setEnabled(false);
        binding.toolbar.setOnLeftViewClickListener(view -> setNormalMode());
        binding.toolbar.setOnRightViewClickListener(v -> {
            // Checks all unless all are already checked: with 3 of 5 checked, 3 != 5 selects all,
            // while 5 of 5 clears all.
            boolean selectAll = listViewAdapter.getCheckedCount() != listViewAdapter.snapshot().size();
            listViewAdapter.selectAll(selectAll);
        });
        listViewAdapter.setCheckMode(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Closes the delete dialog, returns to normal mode and reloads the list; a reported
        // success with a count of 0 still shows the failure message.
        mViewModel.deleteResultEvent.observe(getViewLifecycleOwner(), event -> {
            if (progressDialogDelete == null) {
                return;
            }
            progressDialogDelete.cancel();
            setNormalMode();
            listViewAdapter.refresh();
            if (event.isSuccess()) {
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
            public void onCount(int count) {
            }

            @Override
            public void onClick(View view, int pos) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", pos);
                // The loaded items and the tapped position are handed to the preview screen
                // through the shared view model and the "position" argument.
                List<DvrFile> currentDvrFiles = listViewAdapter.snapshot().getItems();
                mViewModel.currentDvrFiles.setValue(currentDvrFiles);
                NavHostFragment.findNavController(DvrPhotoFragment.this)
                        .navigate(R.id.action_dvrPhotoFragment_to_dvrPhotoPreviewFragment, bundle);
            }
        });

        binding.swipeRefresh.setOnRefreshListener(() -> {
            listViewAdapter.refresh();
        });

    }

    private void delete() {
        progressDialogDelete = new ProgressDialog(getContext());
        progressDialogDelete.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialogDelete.setTitle(R.string.delete);
        progressDialogDelete.setCancelable(false);
        progressDialogDelete.show();
        // Passes every loaded item, checked or not, each carrying its own checked flag.
        mViewModel.delete(listViewAdapter.snapshot().getItems());
    }

    /**
     * Example: 4 checked with 1 already local gives downloadedNum 1, three pairs in list,
     * totalDownloadCount 3 and a title of (1/3). If all 4 are local, the fourth skip reaches the
     * total, a toast shows, and the method returns before any dialog.
     */
    private void download() {

        ItemSnapshotList<DvrFile> items = listViewAdapter.snapshot();
        downloadingCount = 0;
        downloadedNum = 0;
        filePath = "";
        totalDownloadCount = 0;
        for (DvrFile item :
                items.getItems()) {
            if (item.isChecked()) {
                totalDownloadCount++;
            }
        }
        List<Pair<String, String>> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked()) {
                DvrFile dvrFile = items.get(i);
                if (dvrFile != null) {
                    String url = NetworkManager.CAMERA_URL + dvrFile.getName();
                    // The local file name is the text after the last slash of the camera path,
                    // matching how loadLocalPhoto records names.
                    String fileName = dvrFile.getName().substring(dvrFile.getName().lastIndexOf("/") + 1);
                    if (localPhotoNameList.contains(fileName)) {
                        ++downloadedNum;
                        if (downloadedNum == totalDownloadCount) {
                            if (totalDownloadCount == 1) {
                                ToastManager.showShort(getContext(), getString(R.string.tip_photo_downloaded));
                            } else {
                                ToastManager.showShort(getContext(), getString(R.string.tip_photos_downloaded));
                            }
                            return;
                        }
                    } else {
                        list.add(new Pair<>(url, fileName));
                    }
                }
            }
        }
        totalDownloadCount = totalDownloadCount - downloadedNum;
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Shows the 1-based number of the file about to download over the number to fetch.
        progressDialog.setTitle(String.format("%s(%d/%d)", getString(R.string.downloading), downloadingCount + 1, totalDownloadCount));
        // Disposing first stops the transfer, and then the partly written file at filePath is
        // removed.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), (dialog, which) -> {
            cancelDownload();
            FileUtils.delete(filePath);
            dialog.cancel();
        });
        progressDialog.show();
        String picDir = GlobalData.getLocalPictureDir().getAbsolutePath();

        // concatMap starts each download only after the previous one completes, so filePath always
        // names the file in progress.
        disposable = Observable.fromIterable(list)
                .concatMap(urlFileName -> {
                    filePath = picDir + "/" + urlFileName.second;
                    return RxHttp.get(urlFileName.first)
                            .toDownloadObservable(filePath, false)
                            .onMainProgress(progress -> {
                                //这里在主线程中, 可直接更新ProgressBar
                                progressDialog.setMessage(urlFileName.second);
                                progressDialog.setProgress(progress.getProgress());
                            });
                })
                .subscribeOn(Schedulers.single())//在后台线程下载文件,结果回调在主线程
                .observeOn(AndroidSchedulers.mainThread())
                // Stopped by the cancel button or with the view: the dialog goes, and so does a
                // file not yet complete.
                .doOnDispose(() -> {
                    // A lower count means the last download started but did not finish.
                    if (downloadingCount < totalDownloadCount) FileUtils.delete(filePath);
                    progressDialog.cancel();
                })
                .subscribe(path -> {
                    // Each emitted path is a completed file.
                    LogUtils.d("download: " + path.substring(path.lastIndexOf("/") + 1).trim());
                    downloadingCount++;
                    String picName = path.substring(path.lastIndexOf("/") + 1).trim();
                    // Adding the name lets a later download() skip this file and lets the adapter
                    // mark it as downloaded.
                    localPhotoNameList.add(picName);
                    com.renvevel.aiproforremote.ait.dashcamassist.util.FileUtils.scanMediaFile(requireContext(), path);

                    // Once all files are done, the dialog closes, the toast reports the count, the
                    // rows are marked and selection mode ends; otherwise the title moves to the
                    // next file.
                    if (downloadingCount == totalDownloadCount) {
                        progressDialog.cancel();
                        ToastManager.showShort(getContext(), String.format(getString(R.string.download_tip), totalDownloadCount));
                        listViewAdapter.setLocalPhotoNameList(localPhotoNameList);
                        setNormalMode();
                    } else {
                        progressDialog.setTitle(String.format("%s(%d/%d)", getString(R.string.downloading), downloadingCount + 1, totalDownloadCount));
                    }
                }, throwable -> {
                    // One failure ends the whole chain, so the files left in the list are not
                    // fetched; the partial file is deleted.
                    LogUtils.d("download failed");
                    throwable.printStackTrace();
                    FileUtils.delete(filePath);
                    progressDialog.cancel();
                });
    }

    /**
     * Clearing the field after disposing makes further calls do nothing, as when both the cancel
     * button and onDestroyView reach here.
     */
    private void cancelDownload() {
        if (null == disposable) {
            return;
        }
        disposable.dispose();
        disposable = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on each resume, so the heartbeat starts again after returning from the preview
        // screen or another app.
        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.START_ALBUM_HEART_BEAT));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        // A download still running ends with the view, so no callback reaches a detached fragment.
        cancelDownload();
    }

    /**
     * Priority 100 puts this subscriber ahead of lower-priority subscribers for the same
     * main-thread event.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage eventBusMessage) {
        // Foreground enters camera playback and background exits it; results are ignored and
        // errors only printed.
        if (eventBusMessage.getMessage().equals(EventBusMessage.FOREGROUND)) {
            settingsRepository.enterPlayback().subscribe(b -> {
            }, Throwable::printStackTrace);
        } else if (eventBusMessage.getMessage().equals(EventBusMessage.BACKGROUND)) {
            settingsRepository.exitPlayback().subscribe(b -> {
            }, Throwable::printStackTrace);
        }
    }

    /**
     * Posts the exit and global heartbeat messages before leaving the screen; both the toolbar
     * back button and the system back press come here.
     */
    private void back() {
        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.SHOULD_EXIT_ALBUM));
        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.START_GLOBAL_HEART_BEAT));
        NavHostFragment.findNavController(DvrPhotoFragment.this).navigateUp();
    }

    /**
     * Loads the local picture folder and adds each file's trimmed name to the shared list, then
     * gives the list to the adapter so downloaded rows are marked.
     */
    private void loadLocalPhoto() {
        localFileViewModel.startLoadImageList(GlobalData.getLocalPictureDir());
        localFileViewModel.getImageListLivedata().observe(getViewLifecycleOwner(), data -> {
            if (!data.isEmpty()) {
                for (File file : data) {
                    localPhotoNameList.add(file.getName().trim());
                }
            }
            listViewAdapter.setLocalPhotoNameList(localPhotoNameList);
        });
    }
}
