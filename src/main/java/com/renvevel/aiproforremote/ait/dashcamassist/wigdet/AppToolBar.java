/*
 * Builds a toolbar from a title text and left and right image views, inflated from a layout into
 * this frame. Every constructor runs init, which creates the binding and then applies the XML
 * attributes, so the setters work right after construction. Each setter forwards to one bound
 * child view.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.wigdet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.AppToolBarBinding;

public class AppToolBar extends FrameLayout {

    private AppToolBarBinding binding;

    public AppToolBar(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public AppToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AppToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AppToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {


        // Passing this with attach set to true adds the inflated layout as a child of the frame,
        // and the binding must exist before the attribute step or any setter uses it.
        binding = AppToolBarBinding.inflate(LayoutInflater.from(context), this, true);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppToolBar);
        String title = typedArray.getString(R.styleable.AppToolBar_toolbarTitle);
        // By default the left icon is shown and the right icon is hidden. The raw int goes
        // straight to setVisibility, so the attribute values must match View's constants.
        int leftViewVisibility = typedArray.getInt(R.styleable.AppToolBar_left_icon_visibility, View.VISIBLE);
        int rightViewVisibility = typedArray.getInt(R.styleable.AppToolBar_right_icon_visibility, View.GONE);
        Drawable leftViewImage = typedArray.getDrawable(R.styleable.AppToolBar_left_icon_src);
        Drawable rightViewImage = typedArray.getDrawable(R.styleable.AppToolBar_right_icon_src);
        // Recycling hands the array back for reuse, so every value is copied into locals first.
        typedArray.recycle();


        // Without a title attribute, title is null and the text view shows empty text.
        binding.tvTitle.setText(title);
        binding.ivNavigation.setImageDrawable(leftViewImage);
        binding.ivNavigation.setVisibility(leftViewVisibility);

        binding.ivRight.setVisibility(rightViewVisibility);
        binding.ivRight.setImageDrawable(rightViewImage);
    }


    public void setTitleText(String text) {
        binding.tvTitle.setText(text);
    }

    public void setLeftViewImageResource(int resourceId) {
        binding.ivNavigation.setImageResource(resourceId);
    }

    public void setRightViewImageResource(int resourceId) {
        binding.ivRight.setImageResource(resourceId);
    }

    public void setRightViewVisibility(int visibility) {
        binding.ivRight.setVisibility(visibility);
    }


    public void setOnLeftViewClickListener(OnClickListener listener) {
        binding.ivNavigation.setOnClickListener(listener);
    }

    public void setOnRightViewClickListener(OnClickListener listener) {
        binding.ivRight.setOnClickListener(listener);
    }

    /**
     * A disabled view does not run its click listener.
     */
    public void setRightViewEnabled(boolean enabled) {
        binding.ivRight.setEnabled(enabled);
    }


}
