/*
 * Shows a swipeable pager of local image files taken from the activity-scoped LocalFileViewModel.
 * The image-list LiveData fills both fileList and the adapter. The selected-position LiveData
 * moves the pager without animation. Each page change sets the title to the file name with its
 * extension removed. A main-thread handler with a toolbar-hiding task is cleared when the view is
 * destroyed.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.DisplayPhoto;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentDisplayPhotoBinding;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.LocalFile.LocalFileViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DisplayPhotoFragment extends Fragment {

    private FragmentDisplayPhotoBinding binding;
    private LocalFileViewModel localFileViewModel;

    private DisplayPhotoAdapter adapter;

    /**
     * Copy of the adapter's list, used to look up the title of the selected page.
     */
    private List<File> fileList = new ArrayList<>();

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Checks binding because the view may already be destroyed when the task runs.
     */
    private Runnable toolbarHideTask = new Runnable() {
        @Override
        public void run() {
            if (binding != null) {
                binding.rlToolbar.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentDisplayPhotoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first, so the adapter exists when the list observer calls setFileList.
        initView();
        initData();

    }

    private void initView() {
        binding.pictureplayerbarBack.setOnClickListener(v -> {
            NavHostFragment.findNavController(DisplayPhotoFragment.this)
                    .navigateUp();
        });

        adapter = new DisplayPhotoAdapter();
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The pattern removes everything from the first dot onward, so "IMG_01.JPG" shows
                // as "IMG_01" and "a.b.mp4" as "a".
                binding.pictureplayerbarTitle.setText(fileList.get(position).getName().replaceAll("[.].*", ""));
            }
        });
    }

    private void initData() {
        // Activity scope lets this screen see the list and selection set by the file-list screen.
        localFileViewModel = new ViewModelProvider(requireActivity()).get(LocalFileViewModel.class);
        localFileViewModel.getImageListLivedata().observe(getViewLifecycleOwner(), files -> {
            fileList.clear();
            fileList.addAll(files);
            adapter.setFileList(files);
        });

        // LiveData hands a new observer its latest value, so the pager opens at the image chosen
        // before navigating here.
        localFileViewModel.getImageSelectedPositionLiveData().observe(getViewLifecycleOwner(), integer -> {
            //init the viewpager
            binding.viewpager.setCurrentItem(integer, false);
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending toolbarHideTask along with every other posted message.
        handler.removeCallbacksAndMessages(null);
        binding = null;
    }
}
