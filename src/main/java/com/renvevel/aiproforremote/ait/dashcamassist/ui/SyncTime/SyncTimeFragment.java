/*
 * Screen that sends a time to CommonSettingViewModel.setTime and reports the outcome. The time is
 * either the phone's current time, from the auto row, or a date and time built from the date and
 * time pickers. A success or failure toast is shown each time setTimeResult changes. The ViewModel
 * is scoped to this fragment, and the result is observed with the view lifecycle, so toasts stop
 * once the view is destroyed.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.SyncTime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentSyncTimeBinding;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.viewmodel.CommonSettingViewModel;
import com.renvevel.aiproforremote.ait.dashcamassist.util.ToastManager;
import com.blankj.utilcode.util.ClickUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SyncTimeFragment extends Fragment {

    /**
     * Set in onCreateView and read by the click handlers and getbtHandSetDate, so those only work
     * while the view exists.
     */
    private FragmentSyncTimeBinding binding;
    String TAG = "SyncTime";
    private CommonSettingViewModel mViewModel;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentSyncTimeBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so it is not shared with
        // other screens that also use CommonSettingViewModel.
        mViewModel = new ViewModelProvider(this).get(CommonSettingViewModel.class);

        binding.syncActionbarBtnBack.setOnClickListener(view1 -> NavHostFragment.findNavController(SyncTimeFragment.this)
                .navigateUp());

        //观察设置结果
        mViewModel.setTimeResult.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                ToastManager.showShort(requireContext(),getString(R.string.message_setting_succeed));
            } else {
                ToastManager.showShort(requireContext(),getString(R.string.message_setting_failed));
            }

        });

        // Makes the picker show hours 0 to 23, in line with the HH pattern the picked time is
        // parsed with.
        binding.timePicker1.setIs24HourView(true);





        // Debounced so several quick taps do not send several set-time requests in a row.
        binding.rlAuto.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                mViewModel.setTime(Calendar.getInstance().getTime());

            }
        });

        // Sends whatever getbtHandSetDate returns, including null when parsing fails.
        binding.btHandset.setOnClickListener(view1 -> {
            mViewModel.setTime(getbtHandSetDate());
        });





    }

    /**
     * Joins the picker fields into one string and parses it. DatePicker months are 0-based, hence
     * the +1. Fields are not zero-padded: for example, month index 2, hour 9 and minute 5 become
     * "3", "9" and "5", which SimpleDateFormat still accepts for MM, HH and mm. Seconds are taken
     * from the current clock because the pickers have none.
     */
    public Date getbtHandSetDate(){

        String sampleTime = binding.datePicker1.getYear()+"-"+(binding.datePicker1.getMonth()+1)+"-"+
                binding.datePicker1.getDayOfMonth()+" "+binding.timePicker1.getCurrentHour()+":"+binding.timePicker1.getCurrentMinute()+":"+new Date().getSeconds();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        try {
            date = sdf.parse(sampleTime);
        } catch (ParseException e) {
            e.printStackTrace();

        }

        // Still null if parse threw, as the exception is only printed.
        return date;
    }
}
