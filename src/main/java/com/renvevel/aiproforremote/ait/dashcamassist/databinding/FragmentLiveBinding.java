/*
 * Gives typed access to the fifteen required views of the fragment_live layout, whose root is a
 * ConstraintLayout. inflate creates the view tree and passes its root to bind, which finds each ID
 * in a fixed order, stops at the first one that is absent and reports it in a
 * NullPointerException. When all are found, bind hands them to the private constructor in the same
 * order, so a returned binding has every field set.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.wigdet.AppToolBar;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by its own ID below the root; it is a separate view from
   * rootView, which comes from the root cast.
   */
  @NonNull
  public final ConstraintLayout clRec;

  @NonNull
  public final FrameLayout flPlaceholder;

  @NonNull
  public final FrameLayout flWrapper;

  @NonNull
  public final ImageView fullscreenBtn;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivRecordingStatus;

  /**
   * Typed as FragmentContainerView, so the view under live_player must be of that class. The
   * binding holds only the container view, not any fragment placed in it.
   */
  @NonNull
  public final FragmentContainerView livePlayer;

  @NonNull
  public final ImageButton pictureplayerbarBack;

  @NonNull
  public final TextView pictureplayerbarTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final ImageView takePhotoBtn;

  @NonNull
  public final ImageView takePhotoBtnFullscreen;

  /**
   * Uses the app's AppToolBar type, as FragmentDvrVideoBinding does for the same toolbar ID; each
   * binding resolves that ID only under its own root.
   */
  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final TextView tvConnectTip;

  /**
   * Parameter order matches the field list and the lookup order in bind. Several ImageView and
   * FrameLayout parameters share a type, so a swapped argument would compile and bind the wrong
   * view.
   */
  private FragmentLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRec,
      @NonNull FrameLayout flPlaceholder, @NonNull FrameLayout flWrapper,
      @NonNull ImageView fullscreenBtn, @NonNull ImageView imageView2,
      @NonNull ImageView ivRecordingStatus, @NonNull FragmentContainerView livePlayer,
      @NonNull ImageButton pictureplayerbarBack, @NonNull TextView pictureplayerbarTitle,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlToolbar,
      @NonNull ImageView takePhotoBtn, @NonNull ImageView takePhotoBtnFullscreen,
      @NonNull AppToolBar toolbar, @NonNull TextView tvConnectTip) {
    this.rootView = rootView;
    this.clRec = clRec;
    this.flPlaceholder = flPlaceholder;
    this.flWrapper = flWrapper;
    this.fullscreenBtn = fullscreenBtn;
    this.imageView2 = imageView2;
    this.ivRecordingStatus = ivRecordingStatus;
    this.livePlayer = livePlayer;
    this.pictureplayerbarBack = pictureplayerbarBack;
    this.pictureplayerbarTitle = pictureplayerbarTitle;
    this.progressBar = progressBar;
    this.rlToolbar = rlToolbar;
    this.takePhotoBtn = takePhotoBtn;
    this.takePhotoBtnFullscreen = takePhotoBtnFullscreen;
    this.toolbar = toolbar;
    this.tvConnectTip = tvConnectTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and its layout params are not based on any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: with attachToRoot true it would return the parent rather
    // than the new root, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup and left alone on a miss, so the break carries the
    // failing ID out of the block. For example, with take_photo_btn absent, the lookups for
    // take_photo_btn_fullscreen, toolbar and tv_connectTip never run, and the message names
    // take_photo_btn.
    missingId: {
      id = R.id.cl_rec;
      ConstraintLayout clRec = ViewBindings.findChildViewById(rootView, id);
      if (clRec == null) {
        break missingId;
      }

      id = R.id.fl_placeholder;
      FrameLayout flPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flPlaceholder == null) {
        break missingId;
      }

      id = R.id.fl_wrapper;
      FrameLayout flWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flWrapper == null) {
        break missingId;
      }

      id = R.id.fullscreen_btn;
      ImageView fullscreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenBtn == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_recording_status;
      ImageView ivRecordingStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingStatus == null) {
        break missingId;
      }

      id = R.id.live_player;
      // The generic lookup casts on assignment, so a view of another class under this ID throws
      // ClassCastException here instead of reaching the missing-view path.
      FragmentContainerView livePlayer = ViewBindings.findChildViewById(rootView, id);
      if (livePlayer == null) {
        break missingId;
      }

      id = R.id.pictureplayerbar_back;
      ImageButton pictureplayerbarBack = ViewBindings.findChildViewById(rootView, id);
      if (pictureplayerbarBack == null) {
        break missingId;
      }

      id = R.id.pictureplayerbar_title;
      TextView pictureplayerbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureplayerbarTitle == null) {
        break missingId;
      }

      // The same progressBar ID is also bound by FragmentFirmwareUpdateBinding. Because the search
      // starts at this root, only a view in this layout's tree can match.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.take_photo_btn;
      ImageView takePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoBtn == null) {
        break missingId;
      }

      id = R.id.take_photo_btn_fullscreen;
      ImageView takePhotoBtnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoBtnFullscreen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_connectTip;
      TextView tvConnectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTip == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups returned views; the ConstraintLayout cast on rootView
      // throws ClassCastException if the inflated root has another type.
      return new FragmentLiveBinding((ConstraintLayout) rootView, clRec, flPlaceholder, flWrapper,
          fullscreenBtn, imageView2, ivRecordingStatus, livePlayer, pictureplayerbarBack,
          pictureplayerbarTitle, progressBar, rlToolbar, takePhotoBtn, takePhotoBtnFullscreen,
          toolbar, tvConnectTip);
    }
    // Only the first missing ID is named, even when several are absent; getResourceName turns the
    // integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
