/*
 * Wraps the base setting screen's FrameLayout root; since no child views are bound, a caller only
 * needs inflate and getRoot to place the screen.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvevel.aiproforremote.ait.dashcamassist.R;

/**
 * Binds fragment_base_setting, a FrameLayout whose container creates CommonSettingFragment when
 * the layout is inflated.
 */
public final class FragmentBaseSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentBaseSettingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSettingBinding bind(@NonNull View rootView) {
    // Only null is rejected here; the root must be a FrameLayout or the cast below throws
    // ClassCastException, and no child view or fragment is looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentBaseSettingBinding((FrameLayout) rootView);
  }
}
