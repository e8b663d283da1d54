/*
 * Shows the album dashboard, with a local tab and a DVR tab that each offer photo, video, event,
 * parking and time-lapse tiles. The shared isLocal flag drives the screen: its observer restyles
 * the tabs, resets the thumbnails, and then either starts the local directory scans or asks the
 * camera for file counts. isSelectDvr mirrors that flag so the other observers know which source
 * may write the tile titles. On the local tab a tile click opens the local list with a type
 * bundle; on the DVR tab it first enters playback on the camera, then loads the data and
 * navigates.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.data.Constant;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.EventBusMessage;
import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentDashboardBinding;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2031C;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DialogManager;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkStatusManager;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrPhoto.DvrPhotoViewModel;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo.DvrVideoViewModel;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.LocalFile.LocalFileViewModel;
import com.renvevel.aiproforremote.ait.dashcamassist.util.GlobalData;
import com.renvevel.aiproforremote.ait.dashcamassist.util.SafeNavigateUtil;
import com.renvevel.aiproforremote.ait.dashcamassist.util.ToastManager;
import com.bumptech.glide.Glide;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@dagger.hilt.android.AndroidEntryPoint(androidx.fragment.app.Fragment.class)
public class DashboardFragment extends Hilt_DashboardFragment {

    /**
     * Bundle key under which each tile click passes one of the type values below to the
     * destination screen.
     */
    public static final String TYPE = "Type";

    /**
     * The same strings go into the bundle, and for event, parking and lapse also into
     * dvrVideoViewModel.loadPagingDataLiveData. The video tile passes Constant.TYPE_NORMAL there
     * instead.
     */
    public static final String VIDEO_TYPE = "Video";
    public static final String PHOTO_TYPE = "Photo";
    public static final String EVENT_TYPE = "Event";

    public static final String PARKING_TYPE = "Parking";
    public static final String LAPSE_TYPE = "Lapse";


    private FragmentDashboardBinding binding;

    private DvrPhotoViewModel dvrPhotoViewModel;

    private LocalFileViewModel localFileViewModel;

    private DvrVideoViewModel dvrVideoViewModel;

    private DashboardViewModel dashboardViewModel;

    @Inject
    SettingsRepository settingsRepository;

    /**
     * Mirror of !isLocal, written by the isLocal observer. While it is true the local list
     * observers return early; while it is false the remote count observer returns early. This way
     * only the selected source updates the tile titles.
     */
    private boolean isSelectDvr;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so each view instance registers
        // exactly once; EventBus throws if an object is registered twice.
        EventBus.getDefault().register(this);
        // The binding is valid only between here and onDestroyView, which sets it to null.
        binding=FragmentDashboardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All four view models are scoped to the activity, so they outlive this view. isLocal
        // keeps the last chosen tab and replays it to the observer when the view is recreated.
        dashboardViewModel = new ViewModelProvider(requireActivity()).get(DashboardViewModel.class);
        localFileViewModel = new ViewModelProvider(requireActivity()).get(LocalFileViewModel.class);
        dvrPhotoViewModel = new ViewModelProvider(requireActivity()).get(DvrPhotoViewModel.class);
        dvrVideoViewModel = new ViewModelProvider(requireActivity()).get(DvrVideoViewModel.class);
        initView();


        // isLocal starts as true in DashboardViewModel, so a new view first shows the local tab.
        // Local: restyle the tab, restore the placeholders, then start the five directory scans
        // whose results reach the observers below. DVR: the titles lose their counts until
        // fetchRemoteAlbumFileNum delivers new ones.
        dashboardViewModel.isLocal.observe(getViewLifecycleOwner(),isLocal-> {
            isSelectDvr = !isLocal;
            if (isLocal) {
                switchTabLocal();
                resetImg();
                loadLocalImage();
            } else {
                switchTabSdcard();
                resetImg();
                binding.tvPhotoTitle.setText(getString(R.string.album_photo));
                binding.tvVideoTitle.setText(getString(R.string.video));
                binding.tvEventTitle.setText(getString(R.string.event));

                // A DashCam2031C uses parking_by_vibration and parking_time_lapse; any other
                // device uses parking and time_lapse. The same choice is repeated in the observers
                // below.
                int parkingResId=DeviceManager.getInstance().getDevice() instanceof DashCam2031C? R.string.parking_by_vibration:R.string.parking;
                binding.tvParkingTitle.setText(getString(parkingResId));
                int lapseResId=DeviceManager.getInstance().getDevice() instanceof DashCam2031C?R.string.parking_time_lapse:R.string.time_lapse;
                binding.tvTimeLapseTitle.setText(lapseResId);
                dashboardViewModel.fetchRemoteAlbumFileNum();
            }
        });

        // Each local list observer writes the title with the list size, so three files give the
        // album_photo text followed by "(3)". It then loads the first file's thumbnail; an empty
        // list leaves the placeholder set by resetImg.
        localFileViewModel.getImageListLivedata().observe(getViewLifecycleOwner(), files -> {
            if (isSelectDvr)return;
            binding.tvPhotoTitle.setText(getString(R.string.album_photo)+"("+files.size()+")");
            if (files.isEmpty())return;
            loadLocalImg(binding.ivPhoto,files.get(0));
        });
        localFileViewModel.getVideoListLiveData().observe(getViewLifecycleOwner(), files -> {
            if (isSelectDvr)return;
            binding.tvVideoTitle.setText(getString(R.string.video)+"("+files.size()+")");
            if (files.isEmpty())return;
            loadLocalImg(binding.ivVideo,files.get(0));
        });
        localFileViewModel.getEventVideoListLiveData().observe(getViewLifecycleOwner(), files -> {
            if (isSelectDvr)return;
            binding.tvEventTitle.setText(getString(R.string.event)+"("+files.size()+")");
            if (files.isEmpty())return;
            loadLocalImg(binding.ivEvent,files.get(0));
        });
        localFileViewModel.getParkingVideoListLiveData().observe(getViewLifecycleOwner(), files -> {
            if (isSelectDvr)return;
            int parkingResId=DeviceManager.getInstance().getDevice() instanceof DashCam2031C?R.string.parking_by_vibration:R.string.parking;
            binding.tvParkingTitle.setText(String.format(getString(parkingResId)+"("+files.size()+")"));
            if (files.isEmpty())return;
            loadLocalImg(binding.ivParking,files.get(0));
        });
        localFileViewModel.getLapseVideoListLiveData().observe(getViewLifecycleOwner(), list -> {
            if (isSelectDvr)return;
            int lapseResId= DeviceManager.getInstance().getDevice() instanceof DashCam2031C?R.string.parking_time_lapse:R.string.time_lapse;
            binding.tvTimeLapseTitle.setText(getString(lapseResId)+"("+list.size()+")");
            if (list.isEmpty())return;
            loadLocalImg(binding.ivTimeLpase,list.get(0));

        });
        // Sums the front and rear counts for each category; for example, photoFront 4 and
        // photoRear 2 give the photo title "(6)". Skipped on the local tab so a late camera reply
        // cannot overwrite local counts, and skipped on null, which the fetch error path sets.
        dashboardViewModel.getAlbumFileNum().observe(getViewLifecycleOwner(), fileNum -> {
            if (!isSelectDvr || fileNum==null)return;
            int photoTotal = fileNum.getPhotoFront() + fileNum.getPhotoRear();
            int videoTotal = fileNum.getNormalFront() + fileNum.getNormalRear();
            int eventTotal = fileNum.getEventFront() + fileNum.getEventRear();
            int parkingTotal = fileNum.getParkFront() + fileNum.getParkRear();
            int lapseTotal = fileNum.getTimeLapseFront() + fileNum.getTimeLapseRear();
            int parkingResId=DeviceManager.getInstance().getDevice() instanceof DashCam2031C?R.string.parking_by_vibration:R.string.parking;
            int lapseResId=DeviceManager.getInstance().getDevice() instanceof DashCam2031C?R.string.parking_time_lapse:R.string.time_lapse;
            binding.tvPhotoTitle.setText(getString(R.string.album_photo)+"("+photoTotal+")");
            binding.tvVideoTitle.setText(getString(R.string.video)+"("+videoTotal+")");
            binding.tvEventTitle.setText(getString(R.string.event)+"("+eventTotal+")");
            binding.tvParkingTitle.setText(getString(parkingResId)+"("+parkingTotal+")");
            binding.tvTimeLapseTitle.setText(getString(lapseResId)+"("+lapseTotal+")");
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked against the current device on every resume. This code only makes the rows
        // visible, so their hidden state comes from the layout.
        if (DeviceManager.getInstance().getDevice().isSupportParking()) {
            binding.rlParking.setVisibility(View.VISIBLE);
        }
        if (DeviceManager.getInstance().getDevice().isShowTimeLapseAlbum()) {
            binding.rlLapse.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // Looked up once here; the delayed success callbacks below reuse this controller rather
        // than looking one up when the reply arrives.
        NavController controller = NavHostFragment.findNavController(this);
        // Refuses to switch to the DVR tab without a camera connection. Otherwise, setting isLocal
        // to false runs the observer in onViewCreated, which restyles the tabs and requests the
        // remote counts.
        binding.DVRAlbum.setOnClickListener((v)->{
            if (!NetworkStatusManager.isConnectedDVR()) {
                ToastManager.showShort(getActivity(), R.string.tip_dvr_not_connect);
                return;
            }
            dashboardViewModel.isLocal.setValue(false);
        });

        // No connection check here. setValue notifies observers even when the value is unchanged,
        // so tapping the selected local tab again rescans the directories.
        binding.LocalAlbum.setOnClickListener((v)->{
            dashboardViewModel.isLocal.setValue(true);
        });

        // On the DVR tab the camera must first enter playback, with a loading dialog covering the
        // request. On success the dialog is dismissed, dvrPhotoViewModel fetches the camera's
        // files, and the photo screen opens. On failure the dialog is dismissed and an error toast
        // shows, leaving the user here. On the local tab the click goes straight to the local list
        // with TYPE set to PHOTO_TYPE.
        binding.ivPhoto.setOnClickListener((v)->{
            if (isSelectDvr) {
                if (!NetworkStatusManager.isConnectedDVR()) {
                    ToastManager.showShort(requireContext(), R.string.tip_dvr_not_connect);
                    return;
                }
                DialogManager.INSTANCE.showLoadingDialog(getChildFragmentManager());
                // The subscription ends with the view, so neither callback runs after it is gone
                // (the error one calls requireContext()); success uses the saved controller.
                settingsRepository.enterPlayback()
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                        .subscribe((val)->{
                            DialogManager.INSTANCE.dismissLoadingDialog();
                            dvrPhotoViewModel.fetchDvrFiles();
                            SafeNavigateUtil.navigate(controller, R.id.action_navigation_dashboard_to_dvrPhotoFragment, null);
                        }, (e)->{
                            e.printStackTrace();
                            DialogManager.INSTANCE.dismissLoadingDialog();
                            ToastManager.showShort(requireContext(), R.string.error);
                        });
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(TYPE, PHOTO_TYPE);
                controller.navigate(R.id.action_navigation_dashboard_to_LocalFileFragment, bundle);
            }
        });

        // Same flow as the photo tile, but the bundle is built before the branch, so both paths
        // carry TYPE VIDEO_TYPE. The DVR path loads the paged list with Constant.TYPE_NORMAL
        // before opening the video screen.
        binding.ivVideo.setOnClickListener((v)->{
            Bundle bundle = new Bundle();
            bundle.putString(TYPE, VIDEO_TYPE);
            if (isSelectDvr) {
                if (!NetworkStatusManager.isConnectedDVR()) {
                    ToastManager.showShort(requireContext(), R.string.tip_dvr_not_connect);
                    return;
                }
                DialogManager.INSTANCE.showLoadingDialog(getChildFragmentManager());
                settingsRepository.enterPlayback()
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                        .subscribe((val)->{
                            DialogManager.INSTANCE.dismissLoadingDialog();
                            dvrVideoViewModel.loadPagingDataLiveData(Constant.TYPE_NORMAL);
                            SafeNavigateUtil.navigate(controller, R.id.action_navigation_dashboard_to_dvrVideoFragment, bundle);
                        }, (e)->{
                            e.printStackTrace();
                            DialogManager.INSTANCE.dismissLoadingDialog();
                            ToastManager.showShort(requireContext(), R.string.error);
                        });
            } else {
                controller.navigate(R.id.action_navigation_dashboard_to_LocalFileFragment, bundle);
            }
        });
        // The event, parking and time-lapse tiles repeat the video flow with their own type
        // constant, which serves as both the bundle value and the loadPagingDataLiveData argument.
        // All three open the same DVR video screen.
        binding.ivEvent.setOnClickListener((v)->{
            Bundle bundle = new Bundle();
            bundle.putString(TYPE, EVENT_TYPE);
            if (isSelectDvr) {
                if (!NetworkStatusManager.isConnectedDVR()) {
                    ToastManager.showShort(requireContext(), R.string.tip_dvr_not_connect);
                    return;
                }
                DialogManager.INSTANCE.showLoadingDialog(getChildFragmentManager());
                settingsRepository.enterPlayback()
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                        .subscribe((val)->{
                            DialogManager.INSTANCE.dismissLoadingDialog();
                            dvrVideoViewModel.loadPagingDataLiveData(EVENT_TYPE);
                            SafeNavigateUtil.navigate(controller, R.id.action_navigation_dashboard_to_dvrVideoFragment, bundle);
                        }, (e)->{
                            e.printStackTrace();
                            DialogManager.INSTANCE.dismissLoadingDialog();
                            ToastManager.showShort(requireContext(), R.string.error);
                        });
            } else {
                controller.navigate(R.id.action_navigation_dashboard_to_LocalFileFragment, bundle);
            }
        });
        binding.ivParking.setOnClickListener((v)->{
            Bundle bundle = new Bundle();
            bundle.putString(TYPE, PARKING_TYPE);
            if (isSelectDvr) {
                if (!NetworkStatusManager.isConnectedDVR()) {
                    ToastManager.showShort(requireContext(), R.string.tip_dvr_not_connect);
                    return;
                }
                DialogManager.INSTANCE.showLoadingDialog(getChildFragmentManager());
                settingsRepository.enterPlayback()
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                        .subscribe((val)->{
                            DialogManager.INSTANCE.dismissLoadingDialog();
                            dvrVideoViewModel.loadPagingDataLiveData(PARKING_TYPE);
                            SafeNavigateUtil.navigate(controller, R.id.action_navigation_dashboard_to_dvrVideoFragment, bundle);
                        }, (e)->{
                            e.printStackTrace();
                            DialogManager.INSTANCE.dismissLoadingDialog();
                            ToastManager.showShort(requireContext(), R.string.error);
                        });
            } else {
                controller.navigate(R.id.action_navigation_dashboard_to_LocalFileFragment, bundle);
            }
        });
        binding.ivTimeLpase.setOnClickListener((v)->{
            Bundle bundle = new Bundle();
            bundle.putString(TYPE, LAPSE_TYPE);
            if (isSelectDvr) {
                if (!NetworkStatusManager.isConnectedDVR()) {
                    ToastManager.showShort(requireContext(), R.string.tip_dvr_not_connect);
                    return;
                }
                DialogManager.INSTANCE.showLoadingDialog(getChildFragmentManager());
                settingsRepository.enterPlayback()
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                        .subscribe((val)->{
                            DialogManager.INSTANCE.dismissLoadingDialog();
                            dvrVideoViewModel.loadPagingDataLiveData(LAPSE_TYPE);
                            SafeNavigateUtil.navigate(controller, R.id.action_navigation_dashboard_to_dvrVideoFragment, bundle);
                        }, (e)->{
                            e.printStackTrace();
                            DialogManager.INSTANCE.dismissLoadingDialog();
                            ToastManager.showShort(requireContext(), R.string.error);
                        });
            } else {
                controller.navigate(R.id.action_navigation_dashboard_to_LocalFileFragment, bundle);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage eventBusMessage) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a loading dialog whose playback request is still pending. That request's
        // callbacks are disposed with the view lifecycle, so they would never dismiss it.
        DialogManager.INSTANCE.dismissLoadingDialog();
        EventBus.getDefault().unregister(this);
        // Releases the destroyed view hierarchy. Any later binding access would throw, which is
        // why the observers and subscriptions above are tied to the view lifecycle.
        binding = null;
    }

    /**
     * Restores the placeholder drawables so thumbnails from the previous source do not linger. The
     * DVR tab loads no thumbnails, so these stay until the local tab is chosen again.
     */
    private void resetImg() {
        binding.ivPhoto.setImageResource(R.drawable.dvrpic2);
        binding.ivVideo.setImageResource(R.drawable.minivideo2);
        binding.ivEvent.setImageResource(R.drawable.minivideo2);
        binding.ivParking.setImageResource(R.drawable.minivideo2);
        binding.ivTimeLpase.setImageResource(R.drawable.minivideo2);
    }

    /**
     * Starts one scan per category from the GlobalData directories; the results come back through
     * the list LiveData observed in onViewCreated.
     */
    private void loadLocalImage() {
        localFileViewModel.startLoadImageList(GlobalData.getLocalPictureDir());
        localFileViewModel.startLoadVideoList(GlobalData.getLocalVideoDir());
        localFileViewModel.startLoadEventVideoList(GlobalData.getLocalEventVideoDir());
        localFileViewModel.startLoadParkingVideoList(GlobalData.getLocalParkingVideoDir());
        localFileViewModel.startLoadLapseVideoList(GlobalData.getLocalLapseVideoDir());
    }

    /**
     * The chosen tab gets the selected background and the other becomes transparent;
     * switchTabSdcard does the reverse.
     */
    private void switchTabLocal() {
        int color = ContextCompat.getColor(requireContext(), R.color.transparent);
        binding.LocalAlbum.setBackgroundResource(R.drawable.shape_album_selected_tab_bg);
        binding.DVRAlbum.setBackgroundColor(color);
    }

    private void switchTabSdcard() {
        int color = ContextCompat.getColor(requireContext(), R.color.transparent);
        binding.LocalAlbum.setBackgroundColor(color);
        binding.DVRAlbum.setBackgroundResource(R.drawable.shape_album_selected_tab_bg);
    }

    /**
     * Null files are skipped. Glide.with(this) ties the request to the fragment's lifecycle, so
     * loading stops when the fragment does.
     */
    private void loadLocalImg(ImageView imageView,File file){
        if (file==null)return;
        Glide.with(this)
                .load(file)
                .into(imageView);
    }

}
