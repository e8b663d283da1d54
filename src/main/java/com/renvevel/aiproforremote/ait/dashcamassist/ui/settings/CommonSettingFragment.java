/*
 * Shows a connected dash cam's settings and lets the user change them one at a time. onCreateView
 * inflates the binding, wires the row clicks in initView and registers observers in initModel on
 * an activity-scoped CommonSettingViewModel. onResume and each network reconnect call
 * initViewVisibility to pick rows by device type, then requestAllData to ask for a fresh settings
 * snapshot. The snapshot observer keeps the latest SettingUi in the settingUi field, and every
 * change handler reads it to preselect a dialog item and to refuse to open before data exists. A
 * choice shows the shared loading dialog and sends a SettingUi with a single field filled in; the
 * result observers close that dialog and toast the outcome.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.settings;

import static com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler.PropertyToSettingUi.PROPERTY_VALUE_2;
import static com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler.PropertyToSettingUi.PROPERTY_VALUE_3;
import static com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler.PropertyToSettingUi.PROPERTY_VALUE_4;
import static com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler.PropertyToSettingUi.PROPERTY_VALUE_8;
import static com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler.PropertyToSettingUi.PROPERTY_VALUE_9;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.renvevel.aiproforremote.ait.dashcamassist.MainViewModel;
import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.SettingUi;
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentSettingsBinding;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam1015;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam1820;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2031C;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam21601;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2523;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam3572;
import com.renvevel.aiproforremote.ait.dashcamassist.dialog.CustomSingleChoiceDialog;
import com.renvevel.aiproforremote.ait.dashcamassist.dialog.ItemSingleChoice;
import com.renvevel.aiproforremote.ait.dashcamassist.dialog.SyncTimeDialog;
import com.renvevel.aiproforremote.ait.dashcamassist.listener.OnCustomClickListener;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DialogManager;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkStatusManager;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.viewmodel.CommonSettingViewModel;
import com.renvevel.aiproforremote.ait.dashcamassist.util.ToastManager;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The annotation names the Fragment base, and the class extends the generated Hilt_ parent, so
 * injection runs through that parent class.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment.class)
public class CommonSettingFragment extends Hilt_CommonSettingFragment {

    /**
     * Created in onCreateView; every click handler, observer and visibility update writes through
     * it.
     */
    private FragmentSettingsBinding binding;

    /**
     * Taken from the activity's ViewModelProvider, so its state outlives this fragment's view and
     * is shared with anything else using the same activity scope.
     */
    private CommonSettingViewModel viewModel;
    private MainViewModel mainViewModel;
    /**
     * Latest settings snapshot accepted by the observer, kept only when a DVR connection was
     * reported. It is null until the first delivery, and each change handler returns early while
     * it, or the field that handler edits, is null.
     */
    private SettingUi settingUi;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        // The listeners set here read viewModel only when clicked, so it does not matter that
        // initModel assigns viewModel on the next line.
        initView();
        // Observers are bound to the view lifecycle, so they stop at onDestroyView and are
        // registered again whenever the view is recreated.
        initModel();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so reconnect handling is active only while
        // this fragment has a view.
        NetworkUtils.registerNetworkStatusChangedListener(onNetworkStatusChangedListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current device is read from DeviceManager again, so the visible rows match the
        // device at resume time rather than at view creation.
        initViewVisibility();
        // Refreshes every displayed value whenever the screen returns to the foreground, including
        // after a child dialog or a settings sub-screen closes.
        requestAllData();
    }

    @Override
    public void onDestroyView() {
        // The result observers stop with the view lifecycle, so a write that is still pending
        // would otherwise leave the loading spinner up with nothing left to dismiss it.
        super.onDestroyView();
        //关闭loading弹窗
        DialogManager.INSTANCE.dismissLoadingDialog();
        //取消网络监听
        NetworkUtils.unregisterNetworkStatusChangedListener(onNetworkStatusChangedListener);
    }

    private void initModel() {

        // Both view models come from the activity scope, so this fragment sees the same instances
        // as its sibling screens.
        viewModel = new ViewModelProvider(requireActivity()).get(CommonSettingViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // Applies one snapshot to the row texts. Each field is nullable, and a null field leaves
        // that row's previous text in place rather than clearing it.
        viewModel.getCurrentSettingUiLiveData().observe(getViewLifecycleOwner(), settingUi -> {

            // Guards against a null value published on the LiveData.
            if (settingUi == null)
                return;

            // Snapshots that arrive while no DVR connection is reported are dropped entirely, so
            // both the stored field and the texts keep their previous values.
            if (!NetworkStatusManager.isConnectedDVR())
                return;
            // Stored before the texts are written, so a dialog opened right afterwards preselects
            // these values.
            this.settingUi = settingUi;

            // Boolean switch rows show on or off; the same pattern repeats for time lapse, ADAS
            // and parking below.
            if (settingUi.recordSoundSwitch != null) {
                if (settingUi.recordSoundSwitch) {
                    binding.tvMicValue.setText(getString(R.string.on));
                } else {
                    binding.tvMicValue.setText(getString(R.string.off));
                }
            }


            // The recording length is a code from 0 to 2 whose meaning depends on the device. On
            // DashCam21601 the codes map to 1, 3 and 5 minutes; elsewhere they map to 1, 2 and 3
            // minutes. For example, code 1 shows min3 on DashCam21601 and min2 on any other
            // device. Any other code leaves the string empty and blanks the row.
            if (settingUi.recordLength != null) {
                String recordLengthString = "";
                if (DeviceManager.getInstance().getDevice() instanceof DashCam21601) {
                    if (settingUi.recordLength == 0) {
                        recordLengthString = getString(R.string.min1);
                    } else if (settingUi.recordLength == 1) {
                        recordLengthString = getString(R.string.min3);
                    } else if (settingUi.recordLength == 2) {
                        recordLengthString = getString(R.string.min5);
                    }
                } else {
                    if (settingUi.recordLength == 0) {
                        recordLengthString = getString(R.string.min1);
                    } else if (settingUi.recordLength == 1) {
                        recordLengthString = getString(R.string.min2);
                    } else if (settingUi.recordLength == 2) {
                        recordLengthString = getString(R.string.min3);
                    }
                }
                binding.tvRecordDurationValue.setText(recordLengthString);

            }

            // Volume code scale: 0 off, 1 low, 2 mid, 3 high. A code outside 0 to 3 writes an
            // empty text.
            if (settingUi.volume != null) {
                String volumeString = "";
                switch (settingUi.volume) {
                    case 0:
                        volumeString = getString(R.string.off);
                        break;
                    case 1:
                        volumeString = getString(R.string.low);
                        break;
                    case 2:
                        volumeString = getString(R.string.mid);
                        break;
                    case 3:
                        volumeString = getString(R.string.high);
                        break;
                }
                binding.tvVolumeValue.setText(volumeString);
            }
            // Uses the same 0 to 3 off/low/mid/high scale as volume, shown in the G-sensor row.
            if (settingUi.knockSensitive != null) {

                String knockSensitiveString = "";
                switch (settingUi.knockSensitive) {
                    case 0:
                        knockSensitiveString = getString(R.string.off);
                        break;
                    case 1:
                        knockSensitiveString = getString(R.string.low);
                        break;
                    case 2:
                        knockSensitiveString = getString(R.string.mid);
                        break;
                    case 3:
                        knockSensitiveString = getString(R.string.high);
                        break;
                }
                binding.tvGSensorValue.setText(knockSensitiveString);

            }

            if (settingUi.timeLapseSwitch != null) {
                if (settingUi.timeLapseSwitch) {
                    binding.tvTimeLapseValue.setText(getString(R.string.on));
                } else {
                    binding.tvTimeLapseValue.setText(getString(R.string.off));
                }
            }

            if (settingUi.adasSwitch != null) {
                if (settingUi.adasSwitch) {
                    binding.tvAdasValue.setText(getString(R.string.on));
                } else {
                    binding.tvAdasValue.setText(getString(R.string.off));
                }
            }

            // The resolution code indexes the same three labels that onResolutionChange offers, so
            // code 2 shows "3840 * 2160".
            if (settingUi.resolutionSwitch != null) {
                String resolutionString = "";
                switch (settingUi.resolutionSwitch) {
                    case 0:
                        resolutionString = "1920 * 1080";
                        break;
                    case 1:
                        resolutionString = "2560 * 1440";
                        break;
                    case 2:
                        resolutionString = "3840 * 2160";
                        break;
                }
                binding.tvResolutionValue.setText(resolutionString);
            }

            // The on/off parking flag and the four-level parking option both write
            // tvParkMonitorValue.
            if (settingUi.parkingSwitch != null) {
                if (settingUi.parkingSwitch) {
                    binding.tvParkMonitorValue.setText(getString(R.string.on));
                } else {
                    binding.tvParkMonitorValue.setText(getString(R.string.off));
                }
            }

            // Runs after the parkingSwitch block, so when a snapshot carries both fields, this
            // level text is what stays in the row.
            if (settingUi.parkingOptions != null) {
                String parkingSwitchString = "";
                switch (settingUi.parkingOptions) {
                    case 0:
                        parkingSwitchString = getString(R.string.off);
                        break;
                    case 1:
                        parkingSwitchString = getString(R.string.low);
                        break;
                    case 2:
                        parkingSwitchString = getString(R.string.mid);
                        break;
                    case 3:
                        parkingSwitchString = getString(R.string.high);
                        break;
                }
                binding.tvParkMonitorValue.setText(parkingSwitchString);
            }

            // Passes the resource id straight to setText(int) instead of resolving it with
            // getString first.
            if (settingUi.motionDetection != null) {
                int motionDetectionRes = settingUi.motionDetection ? R.string.on : R.string.off;
                binding.tvMotionDetectionValue.setText(motionDetectionRes);
            }
        });
        // One observer serves every setProperty call made without a callback, so the toast does
        // not say which setting changed; it also closes the spinner opened by the dialog handler.
        viewModel.setPropertyResult.observe(getViewLifecycleOwner(), b -> {
            DialogManager.INSTANCE.dismissLoadingDialog();
            if (b) {
                ToastManager.showShort(requireContext(), getString(R.string.message_setting_succeed));
            } else {
                ToastManager.showShort(requireContext(), getString(R.string.message_setting_failed));
            }
        });
        // Nothing in this class starts a time write. It only reacts to the result published on the
        // shared view model, closing the loading dialog and toasting the outcome.
        viewModel.setTimeResult.observe(getViewLifecycleOwner(), b -> {
            DialogManager.INSTANCE.dismissLoadingDialog();
            if (b) {
                ToastManager.showShort(requireContext(), getString(R.string.set_time_success));
            } else {
                ToastManager.showShort(requireContext(), getString(R.string.set_time_failed));
            }
        });
        // Completes the format flow started from the clFormat confirmation dialog.
        viewModel.formatResult.observe(getViewLifecycleOwner(), b -> {
            DialogManager.INSTANCE.dismissLoadingDialog();
            if (b) {
                ToastManager.showShort(requireContext(), getString(R.string.format_success));
            } else {
                ToastManager.showShort(requireContext(), getString(R.string.format_failed));
            }
        });
        // Completes the factory reset flow started from the clFactoryReset confirmation dialog.
        viewModel.factoryResetResult.observe(getViewLifecycleOwner(), b -> {
            DialogManager.INSTANCE.dismissLoadingDialog();
            if (b) {
                ToastManager.showShort(requireContext(), getString(R.string.factory_success));
            } else {
                ToastManager.showShort(requireContext(), getString(R.string.factory_failed));
            }
        });
    }

    /**
     * Skipped with no DVR connection. Otherwise the displayed values change only when the view
     * model publishes a new snapshot to the observer registered in initModel.
     */
    public void requestAllData() {
        if (!NetworkStatusManager.isConnectedDVR()) {
            return;
        }
        // Issued on every resume and reconnect, so the texts are repopulated from the device
        // rather than from a cached value.
        viewModel.getAllProperty();
    }

    private void initView() {
        // Also runs here so the first layout already matches the device before onResume runs it
        // again.
        initViewVisibility();

        // Each row forwards its click to a handler that builds a single-choice dialog from the
        // stored snapshot.
        binding.clMic.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onCustomClick(View v) {
                onRecordMicChange();
            }
        });
        binding.clRecordDuration.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onCustomClick(View v) {
                onRecordDurationChange();
            }
        });

        binding.clGSensor.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onCustomClick(View v) {
                onGSensorChange();
            }
        });

        binding.clVolume.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onCustomClick(View v) {
                onVolumeChange();
            }
        });

        binding.clTimeLapse.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onCustomClick(View v) {
                onTimeLapse();
            }
        });

        // Uses a plain lambda instead of OnCustomClickListener, unlike the other setting rows.
        binding.clMotionDetection.setOnClickListener(v -> onMTDChanged());

        binding.clParkMonitor.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onCustomClick(View v) {
                // DashCam1015, DashCam2031C and DashCam3572 get the four-level dialog that writes
                // parkingOptions; every other device gets the on/off dialog that writes
                // parkingSwitch.
                if (DeviceManager.getInstance().getDevice() instanceof DashCam1015 ||
                        DeviceManager.getInstance().getDevice() instanceof DashCam2031C ||
                        DeviceManager.getInstance().getDevice() instanceof DashCam3572) {
                    onParkingMonitorChange2();
                } else {
                    onParkingMonitorChange();
                }
            }
        });

        binding.clAdas.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onCustomClick(View v) {
                onAdasChange();
            }
        });


        binding.clAdjustTime.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onCustomClick(View v) {
                // A new dialog instance is shown on the child fragment manager each time, under
                // SyncTimeDialog.TAG.
                SyncTimeDialog syncTimeDialog = new SyncTimeDialog();
                syncTimeDialog.show(getChildFragmentManager(), SyncTimeDialog.TAG);
            }
        });

        binding.clWifi.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onCustomClick(View v) {
                // These action ids are defined from the BaseSettingFragment destination, so
                // navigation works only while this fragment is that current destination.
                NavHostFragment.findNavController(CommonSettingFragment.this)
                        .navigate(R.id.action_BaseSettingFragment_to_wifiSettingFragment, null);
            }
        });

        binding.clAbout.setOnClickListener(v ->
                NavHostFragment.findNavController(CommonSettingFragment.this)
                        .navigate(R.id.action_BaseSettingFragment_to_aboutFragment, null));

        binding.clHelp.setOnClickListener(v ->
                NavHostFragment.findNavController(CommonSettingFragment.this)
                        .navigate(R.id.action_BaseSettingFragment_to_helpFragment, null));


        binding.clFormat.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onCustomClick(View v) {
                // Formatting happens only after confirmation. Cancel just closes the dialog;
                // confirm shows the spinner, which the formatResult observer later dismisses.
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.formatTF)
                        .setMessage(R.string.tip_sure)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            DialogManager.INSTANCE.showLoadingDialog(getChildFragmentManager());
                            viewModel.formatSdCard();
                        });
                dialogBuilder.show();
            }
        });

        binding.clFactoryReset.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onCustomClick(View v) {
                // Same confirm-then-spinner flow as formatting; the factoryResetResult observer
                // closes the spinner and reports the outcome.
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.reset)
                        .setMessage(R.string.tip_sure)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            DialogManager.INSTANCE.showLoadingDialog(getChildFragmentManager());
                            viewModel.factoryReset();
                        });
                dialogBuilder.show();
            }
        });

        binding.clFirmwareUpgrade.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onCustomClick(View v) {
                // Reachable only when initViewVisibility shows the row, which requires
                // isSupportOta.
                NavHostFragment.findNavController(CommonSettingFragment.this)
                        .navigate(R.id.action_BaseSettingFragment_to_firmwareUpdateFragment);
            }
        });

        binding.clResolution.setOnClickListener(new OnCustomClickListener() {
            @Override
            public void onCustomClick(View v) {
                // The resolution row is visible only on DashCam2031C and DashCam1015, as set in
                // initViewVisibility.
                onResolutionChange();
            }
        });
    }

    /**
     * Off/on dialog for audio recording. Item 0 is off and item 1 is on, and the item matching the
     * stored value starts checked. For example, with recordSoundSwitch true, item 1 is
     * preselected; picking item 0 sends recordSoundSwitch false.
     */
    private void onRecordMicChange() {
        if (settingUi == null || settingUi.recordSoundSwitch == null)
            return;

        List<ItemSingleChoice> itemChoices = new ArrayList<>();
        // Exactly one of the two items is marked checked, because close and open are negations of
        // the same Boolean.
        boolean close = !settingUi.recordSoundSwitch;
        itemChoices.add(new ItemSingleChoice(getString(R.string.off), PROPERTY_VALUE_2[0], close));
        boolean open = settingUi.recordSoundSwitch;
        itemChoices.add(new ItemSingleChoice(getString(R.string.on), PROPERTY_VALUE_2[1], open));
        CustomSingleChoiceDialog.Builder builder = new CustomSingleChoiceDialog.Builder();
        builder.setTitle(getString(R.string.record_volume)).setList(itemChoices)
                .setOnItemClickListener((adapter, view, position) -> {
                    DialogManager.INSTANCE.showLoadingDialog(getChildFragmentManager());
                    // The list position is the only value read from the click; the
                    // PROPERTY_VALUE_2 entries are just attached to the items.
                    boolean enable = position == 1;
                    // This local shadows the field. It carries only the edited setting, with every
                    // other field left null, and the stored snapshot stays unchanged until the
                    // next refresh.
                    SettingUi settingUi = new SettingUi();
                    settingUi.recordSoundSwitch = enable;
                    viewModel.setProperty(settingUi);
                }).create().show(getChildFragmentManager(), CustomSingleChoiceDialog.TAG);
    }

    /**
     * Same two-item off/on pattern as the microphone dialog, applied to motionDetection.
     */
    private void onMTDChanged() {
        if (settingUi == null || settingUi.motionDetection == null)
            return;

        List<ItemSingleChoice> itemChoices = new ArrayList<>();
        boolean close = !settingUi.motionDetection;
        itemChoices.add(new ItemSingleChoice(getString(R.string.off), PROPERTY_VALUE_2[0], close));
        boolean open = settingUi.motionDetection;
        itemChoices.add(new ItemSingleChoice(getString(R.string.on), PROPERTY_VALUE_2[1], open));
        CustomSingleChoiceDialog.Builder builder = new CustomSingleChoiceDialog.Builder();
        builder.setTitle(getString(R.string.motion_detection)).setList(itemChoices)
                .setOnItemClickListener((adapter, view, position) -> {
                    DialogManager.INSTANCE.showLoadingDialog(getChildFragmentManager());
                    boolean enable = position == 1;
                    SettingUi settingUi = new SettingUi();
                    settingUi.motionDetection = enable;
                    viewModel.setProperty(settingUi);
                }).create().show(getChildFragmentManager(), CustomSingleChoiceDialog.TAG);
    }

    /**
     * Same off/on pattern applied to timeLapseSwitch; the row is shown only when the device
     * supports time lapse.
     */
    private void onTimeLapse() {
        if (settingUi == null || settingUi.timeLapseSwitch == null)
            return;

        List<ItemSingleChoice> itemChoices = new ArrayList<>();
        boolean close = !settingUi.timeLapseSwitch;
        itemChoices.add(new ItemSingleChoice(getString(R.string.off), PROPERTY_VALUE_2[0], close));
        boolean open = settingUi.timeLapseSwitch;
        itemChoices.add(new ItemSingleChoice(getString(R.string.on), PROPERTY_VALUE_2[1], open));
        CustomSingleChoiceDialog.Builder builder = new CustomSingleChoiceDialog.Builder();
        builder.setTitle(getString(R.string.time_lapse)).setList(itemChoices)
                .setOnItemClickListener((adapter, view, position) -> {
                    DialogManager.INSTANCE.showLoadingDialog(getChildFragmentManager());
                    boolean enable = position == 1;
                    SettingUi settingUi = new SettingUi();
                    settingUi.timeLapseSwitch = enable;
                    viewModel.setProperty(settingUi);
                }).create().show(getChildFragmentManager(), CustomSingleChoiceDialog.TAG);
    }

    /**
     * On/off parking used by devices without the level options; it writes parkingSwitch.
     */
    private void onParkingMonitorChange() {
        if (settingUi == null || settingUi.parkingSwitch == null)
            return;

        List<ItemSingleChoice> itemChoices = new ArrayList<>();
        boolean close = !settingUi.parkingSwitch;
        itemChoices.add(new ItemSingleChoice(getString(R.string.off), PROPERTY_VALUE_2[0], close));
        boolean open = settingUi.parkingSwitch;
        itemChoices.add(new ItemSingleChoice(getString(R.string.on), PROPERTY_VALUE_2[1], open));
        CustomSingleChoiceDialog.Builder builder = new CustomSingleChoiceDialog.Builder();
        builder.setTitle(getString(R.string.parking)).setList(itemChoices)
                .setOnItemClickListener((adapter, view, position) -> {
                    DialogManager.INSTANCE.showLoadingDialog(getChildFragmentManager());
                    boolean enable = position == 1;
                    SettingUi settingUi = new SettingUi();
                    settingUi.parkingSwitch = enable;
                    viewModel.setProperty(settingUi);
                }).create().show(getChildFragmentManager(), CustomSingleChoiceDialog.TAG);
    }

    /**
     * Four-level parking dialog. The position is sent as parkingOptions, so 0 is off and 3 is
     * high; a stored value outside 0 to 3 leaves no item checked.
     */
    private void onParkingMonitorChange2() {
        if (settingUi == null || settingUi.parkingOptions == null)
            return;

        List<ItemSingleChoice> itemChoices = new ArrayList<>();
        // Unboxed once here; the null check above ensures this cannot throw.
        int parkingOptions = settingUi.parkingOptions;
        itemChoices.add(new ItemSingleChoice(
                getString(R.string.off), PROPERTY_VALUE_8[0], parkingOptions == 0
        ));
        itemChoices.add(new ItemSingleChoice(
                getString(R.string.low), PROPERTY_VALUE_8[1], parkingOptions == 1
        ));
        itemChoices.add(new ItemSingleChoice(
                getString(R.string.mid), PROPERTY_VALUE_8[2], parkingOptions == 2
        ));
        itemChoices.add(new ItemSingleChoice(
                getString(R.string.high), PROPERTY_VALUE_8[3], parkingOptions == 3
        ));
        CustomSingleChoiceDialog.Builder builder = new CustomSingleChoiceDialog.Builder();
        builder.setTitle(getString(R.string.parking)).setList(itemChoices)
                .setOnItemClickListener((adapter, view, position) -> {
                    DialogManager.INSTANCE.showLoadingDialog(getChildFragmentManager());
                    SettingUi settingUi = new SettingUi();
                    settingUi.parkingOptions = position;
                    viewModel.setProperty(settingUi);
                }).create().show(getChildFragmentManager(), CustomSingleChoiceDialog.TAG);
    }

    /**
     * Same off/on pattern applied to adasSwitch; the row appears only on DashCam1820.
     */
    private void onAdasChange() {
        if (settingUi == null || settingUi.adasSwitch == null)
            return;

        List<ItemSingleChoice> itemChoices = new ArrayList<>();
        boolean close = !settingUi.adasSwitch;
        itemChoices.add(new ItemSingleChoice(getString(R.string.off), PROPERTY_VALUE_2[0], close));
        boolean open = settingUi.adasSwitch;
        itemChoices.add(new ItemSingleChoice(getString(R.string.on), PROPERTY_VALUE_2[1], open));
        CustomSingleChoiceDialog.Builder builder = new CustomSingleChoiceDialog.Builder();
        builder.setTitle(getString(R.string.adas)).setList(itemChoices)
                .setOnItemClickListener((adapter, view, position) -> {
                    DialogManager.INSTANCE.showLoadingDialog(getChildFragmentManager());
                    boolean enable = position == 1;
                    SettingUi settingUi = new SettingUi();
                    settingUi.adasSwitch = enable;
                    viewModel.setProperty(settingUi);
                }).create().show(getChildFragmentManager(), CustomSingleChoiceDialog.TAG);
    }

    /**
     * Offers three durations labelled per device, matching the text mapping in initModel. For
     * example, on DashCam21601, picking "min5" at position 2 sends recordLength 2, which the
     * observer later shows as min5 again.
     */
    private void onRecordDurationChange() {
        if (settingUi == null || settingUi.recordLength == null)
            return;

        List<ItemSingleChoice> itemChoices = new ArrayList<>();
        int currentRecordTimeCode = settingUi.recordLength;
        // The item value arrays differ by device, but the click sends only the position, so both
        // branches write the same 0 to 2 codes.
        if (DeviceManager.getInstance().getDevice() instanceof DashCam21601) {
            itemChoices.add(new ItemSingleChoice(
                    getString(R.string.min1), PROPERTY_VALUE_4[0], currentRecordTimeCode == 0
            ));
            itemChoices.add(new ItemSingleChoice(
                    getString(R.string.min3), PROPERTY_VALUE_4[1], currentRecordTimeCode == 1
            ));
            itemChoices.add(new ItemSingleChoice(
                    getString(R.string.min5), PROPERTY_VALUE_4[2], currentRecordTimeCode == 2
            ));
        } else {
            itemChoices.add(new ItemSingleChoice(
                    getString(R.string.min1), PROPERTY_VALUE_3[0], currentRecordTimeCode == 0
            ));
            itemChoices.add(new ItemSingleChoice(
                    getString(R.string.min2), PROPERTY_VALUE_3[1], currentRecordTimeCode == 1
            ));
            itemChoices.add(new ItemSingleChoice(
                    getString(R.string.min3), PROPERTY_VALUE_3[2], currentRecordTimeCode == 2
            ));
        }

        CustomSingleChoiceDialog.Builder builder = new CustomSingleChoiceDialog.Builder();
        builder.setTitle(getString(R.string.record_video_length)).setList(itemChoices)
                .setOnItemClickListener((adapter, view, position) -> {
                    DialogManager.INSTANCE.showLoadingDialog(getChildFragmentManager());
                    SettingUi settingUi = new SettingUi();
                    // The position doubles as the recording length code, which depends on the
                    // items being listed in code order.
                    settingUi.recordLength = position;
                    viewModel.setProperty(settingUi);
                }).create().show(getChildFragmentManager(), CustomSingleChoiceDialog.TAG);
    }

    /**
     * G-sensor levels use the same 0 to 3 off/low/mid/high codes as the text shown in initModel;
     * the position is sent as knockSensitive.
     */
    private void onGSensorChange() {
        if (settingUi == null || settingUi.knockSensitive == null)
            return;

        List<ItemSingleChoice> itemChoices = new ArrayList<>();
        itemChoices.add(new ItemSingleChoice(
                getString(R.string.off), PROPERTY_VALUE_8[0], settingUi.knockSensitive == 0
        ));
        itemChoices.add(new ItemSingleChoice(
                getString(R.string.low), PROPERTY_VALUE_8[1], settingUi.knockSensitive == 1
        ));
        itemChoices.add(new ItemSingleChoice(
                getString(R.string.mid), PROPERTY_VALUE_8[2], settingUi.knockSensitive == 2
        ));
        itemChoices.add(new ItemSingleChoice(
                getString(R.string.high), PROPERTY_VALUE_8[3], settingUi.knockSensitive == 3
        ));

        CustomSingleChoiceDialog.Builder builder = new CustomSingleChoiceDialog.Builder();
        builder.setTitle(getString(R.string.g_sensor)).setList(itemChoices)
                .setOnItemClickListener((adapter, view, position) -> {
                    DialogManager.INSTANCE.showLoadingDialog(getChildFragmentManager());
                    SettingUi settingUi = new SettingUi();
                    settingUi.knockSensitive = position;
                    viewModel.setProperty(settingUi);
                }).create().show(getChildFragmentManager(), CustomSingleChoiceDialog.TAG);
    }

    /**
     * Volume dialog whose item values come from the current device, while the click still sends
     * only the position from 0 to 3.
     */
    private void onVolumeChange() {
        if (settingUi == null || settingUi.volume == null)
            return;

        List<ItemSingleChoice> itemChoices = new ArrayList<>();

        // Indexed from 0 to 3 below, so the device must supply at least four values.
        String[] values = DeviceManager.getInstance().getDevice().getVolumeSetValues();

        itemChoices.add(new ItemSingleChoice(
                getString(R.string.off), values[0], settingUi.volume == 0
        ));

        itemChoices.add(new ItemSingleChoice(
                getString(R.string.low), values[1], settingUi.volume == 1
        ));

        itemChoices.add(new ItemSingleChoice(
                getString(R.string.mid), values[2], settingUi.volume == 2
        ));

        itemChoices.add(new ItemSingleChoice(
                getString(R.string.high), values[3], settingUi.volume == 3
        ));

        CustomSingleChoiceDialog.Builder builder = new CustomSingleChoiceDialog.Builder();
        builder.setTitle(getString(R.string.volume)).setList(itemChoices)
                .setOnItemClickListener((adapter, view, position) -> {
                    DialogManager.INSTANCE.showLoadingDialog(getChildFragmentManager());
                    SettingUi settingUi = new SettingUi();
                    settingUi.volume = position;
                    viewModel.setProperty(settingUi);
                }).create().show(getChildFragmentManager(), CustomSingleChoiceDialog.TAG);
    }


    /**
     * Resolution dialog. 1080p and 1440p are always offered; 4K is appended last only if the
     * device supports it, so positions still equal the codes 0 to 2.
     */
    private void onResolutionChange() {
        if (settingUi == null || settingUi.resolutionSwitch == null)
            return;

        List<ItemSingleChoice> itemChoices = new ArrayList<>();
        itemChoices.add(new ItemSingleChoice(
                "1920 * 1080", PROPERTY_VALUE_9[0], settingUi.resolutionSwitch == 0
        ));
        itemChoices.add(new ItemSingleChoice(
                "2560 * 1440", PROPERTY_VALUE_9[1], settingUi.resolutionSwitch == 1
        ));

        // Without 4K support, a stored code of 2 leaves neither item checked.
        if (DeviceManager.getInstance().getDevice().isSupport4K()) {
            itemChoices.add(new ItemSingleChoice(
                    "3840 * 2160", PROPERTY_VALUE_9[2], settingUi.resolutionSwitch == 2
            ));
        }

        CustomSingleChoiceDialog.Builder builder = new CustomSingleChoiceDialog.Builder();
        builder.setTitle(getString(R.string.recording_resolution)).setList(itemChoices)
                .setOnItemClickListener((adapter, view, position) -> {
                    DialogManager.INSTANCE.showLoadingDialog(getChildFragmentManager());
                    SettingUi settingUi = new SettingUi();
                    settingUi.resolutionSwitch = position;

                    // DashCam2031C uses the callback form: it closes the spinner itself, writes
                    // the new text at once without waiting for a refresh, and shows a restart tip
                    // on success. Other devices report through the shared setPropertyResult
                    // observer. For example, picking position 1 writes "2560 * 1440".
                    if (DeviceManager.getInstance().getDevice() instanceof DashCam2031C) {
                        viewModel.setProperty(settingUi, b -> {
                            DialogManager.INSTANCE.dismissLoadingDialog();
                            if (b) {

                                String resolutionString = "";
                                switch (position) {
                                    case 0:
                                        resolutionString = "1920 * 1080";
                                        break;
                                    case 1:
                                        resolutionString = "2560 * 1440";
                                        break;
                                    case 2:
                                        resolutionString = "3840 * 2160";
                                        break;
                                }
                                binding.tvResolutionValue.setText(resolutionString);

                                // This replaces the generic success toast for that device.
                                ToastManager.showShort(requireContext(), R.string.resolution_restart_tip);

                            } else {
                                ToastManager.showShort(requireContext(), R.string.message_setting_failed);
                            }
                        });
                    } else {
                        viewModel.setProperty(settingUi);
                    }

                }).create().show(getChildFragmentManager(), CustomSingleChoiceDialog.TAG);
    }

    /**
     * Shows or hides rows by capability or concrete device class. The firmware, parking and time
     * lapse rows follow capability flags; volume, motion detection, resolution and ADAS follow the
     * device class.
     */
    private void initViewVisibility() {
        if (DeviceManager.getInstance().getDevice().isSupportOta()) {
            binding.clFirmwareUpgrade.setVisibility(View.VISIBLE);
        } else {
            binding.clFirmwareUpgrade.setVisibility(View.GONE);
        }

        if (DeviceManager.getInstance().getDevice().isSupportParking()) {
            binding.clParkMonitor.setVisibility(View.VISIBLE);
            // DashCam2031C keeps the parking row but relabels it as vibration parking.
            if (DeviceManager.getInstance().getDevice() instanceof DashCam2031C) {
                binding.tvParkMonitor.setText(R.string.parking_by_vibration);
            }
        } else {
            binding.clParkMonitor.setVisibility(View.GONE);
        }

        if (DeviceManager.getInstance().getDevice().isSupportTimeLapse()) {
            binding.clTimeLapse.setVisibility(View.VISIBLE);
            // DashCam2031C also relabels the time lapse row as parking time lapse.
            if (DeviceManager.getInstance().getDevice() instanceof DashCam2031C) {
                binding.tvTimeLapse.setText(R.string.parking_time_lapse);
            }
        } else {
            binding.clTimeLapse.setVisibility(View.GONE);
        }


        // Volume is hidden only for DashCam2523.
        if (DeviceManager.getInstance().getDevice() instanceof DashCam2523) {
            binding.clVolume.setVisibility(View.GONE);
        } else {
            binding.clVolume.setVisibility(View.VISIBLE);
        }

        // Motion detection appears only on DashCam1015.
        if (DeviceManager.getInstance().getDevice() instanceof DashCam1015) {
            binding.clMotionDetection.setVisibility(View.VISIBLE);
        } else {
            binding.clMotionDetection.setVisibility(View.GONE);
        }

        // Resolution appears only on DashCam2031C and DashCam1015.
        if (DeviceManager.getInstance().getDevice() instanceof DashCam2031C ||
                DeviceManager.getInstance().getDevice() instanceof DashCam1015) {
            binding.clResolution.setVisibility(View.VISIBLE);
        } else {
            binding.clResolution.setVisibility(View.GONE);
        }

        // ADAS appears only on DashCam1820.
        if (DeviceManager.getInstance().getDevice() instanceof DashCam1820) {
            binding.clAdas.setVisibility(View.VISIBLE);
        } else {
            binding.clAdas.setVisibility(View.GONE);
        }
    }

    /**
     * Registered in onViewCreated and removed in onDestroyView. On disconnect it does nothing, so
     * the screen keeps showing the last values.
     */
    NetworkUtils.OnNetworkStatusChangedListener onNetworkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {

        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            // Acts only while resumed, because onResume already does the same refresh; a
            // connection that arrives while paused is picked up at the next resume.
            if (isResumed()) {
                initViewVisibility();
                requestAllData();
            }
        }
    };
}
