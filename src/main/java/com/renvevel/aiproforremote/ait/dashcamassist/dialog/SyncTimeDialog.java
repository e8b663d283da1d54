/*
 * Shows a confirm dialog with the phone's current time ticking once a second and, on confirm,
 * sends that time to the shared CommonSettingViewModel and shows the loading dialog. The
 * one-second timer starts when the dialog is shown or the fragment restarts, and stops itself once
 * the dialog is no longer showing.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DialogManager;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.viewmodel.CommonSettingViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SyncTimeDialog extends DialogFragment {

    public static final String TAG = "SyncTimeDialog";
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private CustomDialog customDialog;
    private CommonSettingViewModel viewModel;
    private Disposable disposableTimer;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Scoped to the activity, so the same view model instance is shared with other fragments
        // of that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(CommonSettingViewModel.class);
        customDialog = new CustomDialog.Builder(getActivity())
                .setTitle(getString(R.string.adjust_time))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    dialog.dismiss();
                    // The time is read at the moment of the tap, not taken from the text on
                    // screen.
                    Date time = Calendar.getInstance().getTime();
                    viewModel.setTime(time);
                    DialogManager.INSTANCE.showLoadingDialog(getParentFragmentManager());
                }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                }).create();
        customDialog.setOnShowListener(dialog -> initTimer());
        return customDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back from the background the hidden dialog shows again without its show listener, and the
        // timer stopped itself while the dialog was hidden, so it starts here as well.
        initTimer();
    }

    private void initTimer() {
        // The null check keeps the show listener and onStart from starting a second timer when
        // both run.
        if (customDialog != null && customDialog.isShowing() && disposableTimer == null) {
            // The first tick fires at once so the time appears without a one-second blank, and
            // results arrive on the main thread because views are updated.
            disposableTimer = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (customDialog != null && customDialog.isShowing()) {
                            customDialog.binding.message.setText(LocalDateTime.now().format(formatter));
                        } else {
                            // Clearing the field lets initTimer start a fresh timer the next time
                            // the dialog shows.
                            disposableTimer.dispose();
                            disposableTimer = null;
                        }
                    }, Throwable::printStackTrace);
        }
    }
}
