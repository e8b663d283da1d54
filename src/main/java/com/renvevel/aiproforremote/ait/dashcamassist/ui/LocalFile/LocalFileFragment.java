/*
 * Shows one category of locally stored media, chosen by the "Type" argument ("Photo", "Video",
 * "Event", "Parking" or "Lapse"), in a four-column grid. It shares an activity-scoped
 * LocalFileViewModel. It observes all five list LiveData but feeds the adapter only from the one
 * that matches its type, then asks the view model to rescan all five directories. The toolbar
 * switches between normal mode and choose mode, which shows a bar with delete and share buttons.
 * Deletion is confirmed in a dialog and runs in the view model, and its result event shows a toast
 * and triggers a rescan.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.LocalFile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentLocalFileBinding;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2031C;
import com.renvevel.aiproforremote.ait.dashcamassist.dialog.CustomDialog;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.PlayerManager;
import com.renvevel.aiproforremote.ait.dashcamassist.util.FileUtils;
import com.renvevel.aiproforremote.ait.dashcamassist.util.GlobalData;
import com.renvevel.aiproforremote.ait.dashcamassist.util.SafeNavigateUtil;
import com.renvevel.aiproforremote.ait.dashcamassist.util.ToastManager;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class LocalFileFragment extends Fragment {

    private FragmentLocalFileBinding binding;
    private String type = "Photo";
    private LocalFileAdapter adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private LocalFileViewModel localFileViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the type stays "Photo". An unrecognised string still selects frame
            // loading and falls to the default title.
            type = getArguments().getString("Type", "Photo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocalFileBinding.inflate(inflater,container,false);
        initView();
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Glide requests may still be paused from a fling when the view goes away, so they are
        // resumed here before the binding is dropped.
        startLoadImage();
        binding = null;
    }

    private void initView() {
        adapter = new LocalFileAdapter(getContext());
        // Only the exact string "Photo" loads files as images. Every other type decodes a frame.
        adapter.setLoadType("Photo".equals(type)?0:1);//加载图片还是缩略图
        initTitle();//初始化标题

        binding.fileList.setLayoutManager(new GridLayoutManager(getContext(),4, RecyclerView.VERTICAL,false));
        binding.fileList.setAdapter(adapter);
        binding.fileList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Thumbnail requests are paused while a fling settles and resumed when scrolling
                // stops or the finger is dragging, so items that scroll past quickly are not
                // loaded.
                if (newState == RecyclerView.SCROLL_STATE_IDLE|| newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    startLoadImage();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    stopLoadImage();
                }
            }
        });

        binding.btnDelete.setOnClickListener(v -> {
            List<File> fileList = adapter.getFileSelectedList();
            // With nothing selected, a toast is shown and the screen returns to normal mode
            // instead of opening the dialog.
            if (fileList.isEmpty()) {
                ToastUtils.showShort(R.string.select_file);
                setNormalMode();
                return;
            }

            showDeleteDialog(fileList);
        });
        binding.btnShare.setOnClickListener(v -> {
            // Called with whatever is selected. For photos an empty selection does nothing, while
            // for other types the list is passed on even when empty.
            share(adapter.getFileSelectedList());
        });

        binding.toolbar.setOnLeftViewClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        binding.toolbar.setOnRightViewClickListener(v -> setChooseMode());
        adapter.setImageOnClickListener(position -> {
            // The position and the full list go into the activity-scoped view model for the
            // destination screen to read. The list is posted to the video LiveData whatever the
            // type, so with type "Video" this fragment's own observer also receives it back.
            localFileViewModel.getImageSelectedPositionLiveData().postValue(position);
            localFileViewModel.getVideoListLiveData().postValue(adapter.getFileList());

            if ("Photo".equals(type)) {
                SafeNavigateUtil.navigate(NavHostFragment.findNavController(this),R.id.action_LocalFileFragment_to_DisplayPhotoFragment);
            } else {
                // For a last device name containing either string, the files and position are
                // handed to PlayerManager instead. This branch navigates with the plain navigate
                // call rather than SafeNavigateUtil.
                if (DeviceManager.getInstance().getLastDeviceName().contains("21820")||DeviceManager.getInstance().getLastDeviceName().contains("21601")) {
                    PlayerManager.getInstance().setFiles(adapter.getFileList());
                    PlayerManager.getInstance().setPosition(position);
                    NavHostFragment.findNavController(this).navigate(R.id.action_LocalFileFragment_to_vlcPlaybackFragment);
                } else {
                    SafeNavigateUtil.navigate(NavHostFragment.findNavController(this),R.id.action_LocalFileFragment_to_DisplayVideoFragment);
                }
            }

        });
    }

    /**
     * The same two toolbar buttons change meaning with the mode, so both mode setters swap the
     * icons and re-register both click listeners.
     */
    private void setNormalMode() {
        binding.toolbar.setLeftViewImageResource(R.drawable.ic_back);
        binding.toolbar.setRightViewImageResource(R.drawable.ic_checklist);
        binding.llFunction.setVisibility(View.GONE);
        binding.toolbar.setOnLeftViewClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        binding.toolbar.setOnRightViewClickListener(v -> setChooseMode());
        adapter.setSelectedMode(false);
    }

    private void setChooseMode() {
        binding.toolbar.setLeftViewImageResource(R.drawable.ic_close);
        binding.toolbar.setRightViewImageResource(R.drawable.ic_select_all);
        binding.llFunction.setVisibility(View.VISIBLE);
        binding.toolbar.setOnLeftViewClickListener(v -> setNormalMode());
        // Selects all unless every file is already selected, in which case it clears all. For
        // example, 3 of 5 selected gives true and selects all 5, while 5 of 5 gives false.
        binding.toolbar.setOnRightViewClickListener(v -> adapter.setAllSelectStatus(adapter.getFileSelectedList().size()!=adapter.getFileList().size()));
        adapter.setSelectedMode(true);
    }

    private void initData() {
        // Scoping to the activity lets this fragment and the viewer screens share the same lists
        // and selected position across navigation.
        localFileViewModel = new ViewModelProvider(requireActivity()).get(LocalFileViewModel.class);
        localFileViewModel.getImageListLivedata().observe(getViewLifecycleOwner(),(imageList) -> {
            if("Photo".equals(type)) {
                adapter.setFileList(imageList);
            }
        });
        localFileViewModel.getVideoListLiveData().observe(getViewLifecycleOwner(),(videoList) -> {
            if("Video".equals(type)) {
                adapter.setFileList(videoList);
            }
        });
        localFileViewModel.getEventVideoListLiveData().observe(getViewLifecycleOwner(),(videoList) -> {
            if("Event".equals(type)) {
                adapter.setFileList(videoList);
            }
        });
        localFileViewModel.getParkingVideoListLiveData().observe(getViewLifecycleOwner(),(videoList) -> {
            if("Parking".equals(type)) {
                adapter.setFileList(videoList);
            }
        });
        localFileViewModel.getLapseVideoListLiveData().observe(getViewLifecycleOwner(),(videoList) -> {
            if("Lapse".equals(type)) {
                adapter.setFileList(videoList);
            }
        });

        // The observers are registered before the rescan starts, and the results arrive
        // asynchronously through them.
        loadAllFile();
        // After each delete the adapter leaves select mode, clears its flags and the directories
        // are scanned again, so the grid reflects what is actually left on disk.
        localFileViewModel.deleteResultEvent.observe(getViewLifecycleOwner(),deleteResultEvent -> {
            if (deleteResultEvent.isSuccess()) {
                ToastManager.showShort(requireContext(),String.format(getString(R.string.delete_tip),deleteResultEvent.getCount()));
            } else {
                ToastManager.showShort(requireContext(),getString(R.string.delete_failure,deleteResultEvent.getCount()));
            }
            adapter.setSelectedMode(false);
            adapter.setAllSelectStatus(false);
            loadAllFile();
        });
    }

    private void showDeleteDialog(List<File> fileList) {
        new CustomDialog.Builder(requireContext())
                .setTitle(getString(R.string.delete))
                .setMessage(getString(R.string.tip_sure_del))
                .setPositiveButton(getString(R.string.confirm),(dialog, which) -> {
                    dialog.dismiss();
                    // Deletion runs asynchronously. Normal mode is restored immediately, before
                    // the result event arrives.
                    localFileViewModel.delete(fileList);
                    setNormalMode();
                })
                .setNegativeButton(getString(R.string.cancel),(dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    private void share(List<File> fileList) {
        if ("Photo".equals(type)) {
            if (fileList.isEmpty()) {
                return;
            }
            FileUtils.shareImages(getContext(),fileList);
        } else {
            FileUtils.shareVideos(getContext(),fileList);
        }
    }

    private void loadAllFile() {
        // The data paths are initialised first, before any of the directory getters below are
        // read.
        GlobalData.initFileDataPath(requireContext());
        localFileViewModel.startLoadImageList(GlobalData.getLocalPictureDir());
        localFileViewModel.startLoadVideoList(GlobalData.getLocalVideoDir());
        localFileViewModel.startLoadEventVideoList(GlobalData.getLocalEventVideoDir());
        localFileViewModel.startLoadParkingVideoList(GlobalData.getLocalParkingVideoDir());
        localFileViewModel.startLoadLapseVideoList(GlobalData.getLocalLapseVideoDir());
    }

    private void initTitle() {
        String title;
        // The Parking and Lapse titles depend on whether the current device is a DashCam2031C. Any
        // unlisted type gets the photo album title.
        switch (type) {
            case "Video":
                title = getString(R.string.video);
                break;
            case "Event":
                title = getString(R.string.event);
                break;
            case "Parking":
                if (DeviceManager.getInstance().getDevice() instanceof DashCam2031C) {
                    title = getString(R.string.parking_by_vibration);
                } else {
                    title = getString(R.string.parking);
                }
                break;

            case "Lapse":
                if (DeviceManager.getInstance().getDevice() instanceof DashCam2031C) {
                    title = getString(R.string.parking_time_lapse);
                } else {
                    title = getString(R.string.time_lapse);
                }
                break;
            default:
                title = getString(R.string.album_photo);
                break;
        }

        binding.toolbar.setTitleText(title);
    }

    private void startLoadImage() {
        // Resumes the Glide requests tied to this context, undoing stopLoadImage.
        Glide.with(requireContext()).resumeRequests();
    }

    private void stopLoadImage() {
        // Pauses the Glide requests tied to this context until startLoadImage resumes them.
        Glide.with(requireContext()).pauseRequests();
    }
}
