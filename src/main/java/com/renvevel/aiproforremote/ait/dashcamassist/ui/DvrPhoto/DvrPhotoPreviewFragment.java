/*
 * Shows the camera's photos full screen, one per page, in a swipeable pager that starts at the
 * photo the user picked. The list comes from a DvrPhotoViewModel scoped to the activity, so it is
 * the one other screens in the same activity already filled. On each list update the pager returns
 * to the chosen index, and turning a page sets the title to that photo's file name. Both the back
 * key and the toolbar back button leave by navigating up. While the view exists, app foreground
 * and background events are relayed to the settings repository as enter or exit playback commands.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrPhoto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DvrFile;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.EventBusMessage;
import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentViewpagePhotoBinding;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint(androidx.fragment.app.Fragment.class)
public class DvrPhotoPreviewFragment extends Hilt_DvrPhotoPreviewFragment {

    private DvrPhotoViewModel mViewModel;
    private FragmentViewpagePhotoBinding binding;
    private DvrPhotoAdapter dvrPhotoAdapter = new DvrPhotoAdapter();
    private ViewPager2 viewPager2;
    @Inject
    SettingsRepository settingsRepository;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enabled from the start and tied to this fragment's lifecycle, so system back leaves by
        // navigating up only while this screen is active.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NavHostFragment.findNavController(DvrPhotoPreviewFragment.this).navigateUp();
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(this,onBackPressedCallback);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity is the scope, so this returns the instance the photo list already populated
        // rather than a new, empty one.
        mViewModel = new ViewModelProvider(requireActivity()).get(DvrPhotoViewModel.class);

        // The fragment must be opened with an arguments bundle; if the "position" key is missing,
        // the index is 0.
        int position = getArguments().getInt("position");

        binding.pictureplayerbarBack.setOnClickListener(v -> NavHostFragment.findNavController(DvrPhotoPreviewFragment.this).navigateUp());

        viewPager2 = binding.pager;
        viewPager2.setAdapter(dvrPhotoAdapter);
        mViewModel.currentDvrFiles.observe(getViewLifecycleOwner(),dvrFiles -> {
            dvrPhotoAdapter.submitList(dvrFiles);
            // This runs on every emission, so any later list change also returns the pager to the
            // starting index. Passing false skips the scroll animation.
            viewPager2.setCurrentItem(position,false);
        });

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                List<DvrFile> dvrFiles = dvrPhotoAdapter.getItems();
                // This guards against an index beyond the current list, for example while the list
                // is still empty.
                if (dvrFiles.size()>position && dvrFiles.get(position)!=null) {
                    DvrFile dvrFile = dvrFiles.get(position);
                    if (dvrFile!=null) {
                        // Only the text after the last slash is kept, so "/SD/Photo/F001.JPG"
                        // becomes "F001.JPG". A name with no slash gives lastIndexOf -1, so the
                        // whole name is used.
                        String title = dvrFile.getName().substring(dvrFile.getName().lastIndexOf("/") + 1);
                        binding.pictureplayerbarTitle.setText(title);
                    }
                }
            }
        });

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This pairs with the unregister in onDestroyView so the subscription lasts exactly as
        // long as the view. EventBus throws if the same object is registered twice.
        EventBus.getDefault().register(this);
        binding = FragmentViewpagePhotoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, and priority 100 puts it ahead of lower-priority subscribers on the
     * same posting thread.
     */
    @Subscribe(priority = 100,threadMode = ThreadMode.MAIN)
     public void onEvent(EventBusMessage eventBusMessage){
        if (eventBusMessage.getMessage().equals(EventBusMessage.FOREGROUND)){
            // The result is ignored and errors are only printed. The subscription is not stored,
            // so nothing cancels it.
            settingsRepository.enterPlayback().subscribe(b -> {}, e -> e.printStackTrace());
        } else if (eventBusMessage.getMessage().equals(EventBusMessage.BACKGROUND)){
            settingsRepository.exitPlayback().subscribe(b -> {}, e -> e.printStackTrace());
        }
    }

}
