/*
 * Gives typed access to the views of a date-and-time screen: a button, a date picker, a time
 * picker, a relative layout, a back image button and a toolbar. Both inflate overloads load
 * R.layout.fragment_sync_time and pass its root to bind. bind looks up the six views by id in
 * order and throws a NullPointerException naming the first id not found. Otherwise it casts the
 * root to LinearLayout and builds the binding.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvevel.aiproforremote.ait.dashcamassist.R;

public final class FragmentSyncTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btHandset;

  @NonNull
  public final DatePicker datePicker1;

  @NonNull
  public final RelativeLayout rlAuto;

  @NonNull
  public final ImageButton syncActionbarBtnBack;

  /**
   * An androidx appcompat Toolbar rather than the app's own toolbar widget, so the layout's
   * sync_toolbar view must be that class or a subclass.
   */
  @NonNull
  public final Toolbar syncToolbar;

  @NonNull
  public final TimePicker timePicker1;

  private FragmentSyncTimeBinding(@NonNull LinearLayout rootView, @NonNull Button btHandset,
      @NonNull DatePicker datePicker1, @NonNull RelativeLayout rlAuto,
      @NonNull ImageButton syncActionbarBtnBack, @NonNull Toolbar syncToolbar,
      @NonNull TimePicker timePicker1) {
    this.rootView = rootView;
    this.btHandset = btHandset;
    this.datePicker1 = datePicker1;
    this.rlAuto = rlAuto;
    this.syncActionbarBtnBack = syncActionbarBtnBack;
    this.syncToolbar = syncToolbar;
    this.timePicker1 = timePicker1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyncTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets layout parameters, then adds the root by hand. A true
    // flag with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_sync_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first null breaks out with id set to that view's id. For example, a layout that lacks
    // datePicker1 stops right after bt_handset is found, and the message names datePicker1.
    missingId: {
      id = R.id.bt_handset;
      Button btHandset = ViewBindings.findChildViewById(rootView, id);
      if (btHandset == null) {
        break missingId;
      }

      id = R.id.datePicker1;
      DatePicker datePicker1 = ViewBindings.findChildViewById(rootView, id);
      if (datePicker1 == null) {
        break missingId;
      }

      id = R.id.rl_auto;
      RelativeLayout rlAuto = ViewBindings.findChildViewById(rootView, id);
      if (rlAuto == null) {
        break missingId;
      }

      id = R.id.sync_actionbar_btn_back;
      ImageButton syncActionbarBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (syncActionbarBtnBack == null) {
        break missingId;
      }

      id = R.id.sync_toolbar;
      Toolbar syncToolbar = ViewBindings.findChildViewById(rootView, id);
      if (syncToolbar == null) {
        break missingId;
      }

      id = R.id.timePicker1;
      TimePicker timePicker1 = ViewBindings.findChildViewById(rootView, id);
      if (timePicker1 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the arguments follow the constructor's
      // parameter order.
      return new FragmentSyncTimeBinding((LinearLayout) rootView, btHandset, datePicker1, rlAuto,
          syncActionbarBtnBack, syncToolbar, timePicker1);
    }
    // Only the first missing id is reported; the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
