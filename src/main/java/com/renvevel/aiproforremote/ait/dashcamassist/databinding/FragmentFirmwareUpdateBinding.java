/*
 * Gives typed access to nine required views of the fragment_firmware_update layout under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind, which resolves
 * each ID in a fixed order and constructs the binding only when all of them are present. Any
 * absent ID stops the lookups and raises a NullPointerException that names it, so a binding never
 * holds a null field.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvevel.aiproforremote.ait.dashcamassist.R;

public final class FragmentFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetVersion;

  @NonNull
  public final Button btnPush;

  /**
   * Declared as TextView, so the view under btn_push_done must be a TextView or a subclass of it
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView btnPushDone;

  @NonNull
  public final Button btnRestart;

  @NonNull
  public final ImageButton otaActionbarBtnBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDownloadVersion;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final Toolbar wifiToolbar;

  private FragmentFirmwareUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetVersion, @NonNull Button btnPush, @NonNull TextView btnPushDone,
      @NonNull Button btnRestart, @NonNull ImageButton otaActionbarBtnBack,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDownloadVersion,
      @NonNull TextView tvNewVersion, @NonNull Toolbar wifiToolbar) {
    this.rootView = rootView;
    this.btnGetVersion = btnGetVersion;
    this.btnPush = btnPush;
    this.btnPushDone = btnPushDone;
    this.btnRestart = btnRestart;
    this.otaActionbarBtnBack = otaActionbarBtnBack;
    this.progressBar = progressBar;
    this.tvDownloadVersion = tvDownloadVersion;
    this.tvNewVersion = tvNewVersion;
    this.wifiToolbar = wifiToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller is responsible
    // for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand afterwards. With true,
    // the inflater would return the parent instead, so this way bind receives the layout's own
    // root in both cases.
    View root = inflater.inflate(R.layout.fragment_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirmwareUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the steps below decides which ID a failure names. If both btn_push and
    // wifi_toolbar are missing, the break after btn_push leaves id at R.id.btn_push, and
    // wifi_toolbar is never checked.
    missingId: {
      id = R.id.btn_get_version;
      Button btnGetVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVersion == null) {
        break missingId;
      }

      id = R.id.btn_push;
      Button btnPush = ViewBindings.findChildViewById(rootView, id);
      if (btnPush == null) {
        break missingId;
      }

      id = R.id.btn_push_done;
      // findChildViewById is generic, so the cast to TextView happens at this assignment. A view
      // of an unrelated type under this ID throws ClassCastException here rather than taking the
      // missing-view path.
      TextView btnPushDone = ViewBindings.findChildViewById(rootView, id);
      if (btnPushDone == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      Button btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.ota_actionbar_btn_back;
      ImageButton otaActionbarBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (otaActionbarBtnBack == null) {
        break missingId;
      }

      // The progressBar ID is also looked up by FragmentLiveBinding; each bind searches only below
      // its own root, so the shared ID never matches across layouts.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_download_version;
      TextView tvDownloadVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadVersion == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.wifi_toolbar;
      Toolbar wifiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wifiToolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The ConstraintLayout cast is the last check
      // and throws ClassCastException if the root has another type.
      return new FragmentFirmwareUpdateBinding((ConstraintLayout) rootView, btnGetVersion, btnPush,
          btnPushDone, btnRestart, otaActionbarBtnBack, progressBar, tvDownloadVersion,
          tvNewVersion, wifiToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
