/*
 * Shows a full-width, centred, transparent-backed loading dialog whose content comes from
 * DialogLoadingBinding, and runs an optional callback when the user cancels it.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.renvevel.aiproforremote.ait.dashcamassist.databinding.DialogLoadingBinding;
import com.blankj.utilcode.util.SizeUtils;

/**
 * 加载动画对话框
 */
public class LoadingDialog extends DialogFragment {
    public static final String TAG = "LoadingDialog";


    private DialogLoadingBinding binding;
    private Runnable onCancelListener;

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //添加自定义的布局
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // The layout is inflated here and set on the AlertDialog, because this fragment builds its
        // dialog in onCreateDialog rather than onCreateView.
        binding = DialogLoadingBinding.inflate(getLayoutInflater());
        builder.setView(binding.getRoot());
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().getDecorView().setPadding(SizeUtils.dp2px(20f), 0,
                SizeUtils.dp2px(20f), 0);
        Window window = alertDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        return alertDialog;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // onCancel fires on a user cancel such as the back key, not on a plain dismiss(), so
        // closing the dialog from code does not run the callback.
        if (onCancelListener != null) {
            onCancelListener.run();
        }
    }

    /**
     * Kept only in a field, so a recreated dialog has no callback until this is called again.
     */
    public void setOnCancelListener(Runnable onCancelListener) {
        this.onCancelListener = onCancelListener;
    }
}
