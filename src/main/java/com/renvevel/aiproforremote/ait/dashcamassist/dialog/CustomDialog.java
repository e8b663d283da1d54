package com.renvevel.aiproforremote.ait.dashcamassist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.DialogNormalLayoutBinding;
import com.blankj.utilcode.util.SizeUtils;

/**
 * Confirm dialog with a title, a message and a positive and a negative button, built through
 * Builder. The binding is open so a caller can update the message while the dialog shows.
 */
public class CustomDialog extends Dialog {

    public final DialogNormalLayoutBinding binding;

    private CustomDialog(@NonNull Context context) {
        // R.style.Dialog supplies the theme. onCreate then overrides the window's background, size
        // and gravity.
        super(context, R.style.Dialog);
        // Inflated in the constructor rather than onCreate, so Builder.create can fill the views
        // before the dialog is shown.
        binding = DialogNormalLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, so the window set-up below happens then and not in
        // create().
        setContentView(binding.getRoot());
        // Transparent window with 50dp side padding, so the rounded card floats centred.
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // dp2px scales 50dp by the screen density, for example to 150px at density 3.0.
        window.getDecorView().setPadding(SizeUtils.dp2px(50f), 0, SizeUtils.dp2px(50f), 0);
        // With the decor padding, the MATCH_PARENT width leaves the card 100dp narrower than the
        // window. Height follows the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * 链式建造器
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * A button without text is hidden. A tap runs the caller's listener and then closes the
         * dialog, as a plain alert dialog's buttons do; a listener's own dismiss does no harm.
         */
        public CustomDialog create() {
            // Every create() builds a new dialog, so one Builder can make several.
            CustomDialog dialog = new CustomDialog(context);
            // The title is set even when null, which clears any text from the layout. The message
            // keeps the layout's text when null.
            dialog.binding.title.setText(title);
            if (message != null) {
                dialog.binding.message.setText(message);
            }
            bindButton(dialog, dialog.binding.positiveButton, positiveText, positiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, dialog.binding.negativeButton, negativeText, negativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private void bindButton(CustomDialog dialog, Button button, String text,
                                DialogInterface.OnClickListener listener, int which) {
            // Only a null text hides the button. An empty string still shows an empty button.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    // which is BUTTON_POSITIVE or BUTTON_NEGATIVE, so one listener can serve both
                    // buttons.
                    listener.onClick(dialog, which);
                }
                dialog.dismiss();
            });
        }
    }
}
