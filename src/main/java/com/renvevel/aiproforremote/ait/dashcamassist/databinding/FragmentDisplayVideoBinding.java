/*
 * Gives typed access to fourteen child views of the fragment_display_video layout, whose root is a
 * RelativeLayout. The two inflate overloads create the layout and hand its root to bind, which can
 * also be called on a root inflated elsewhere. bind looks the views up by id in declaration order
 * and throws a NullPointerException naming the first id it cannot find. Only a full set of views
 * reaches the private constructor. The fields are final, so an instance keeps pointing at the same
 * views for its whole life.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvevel.aiproforremote.ait.dashcamassist.R;

public final class FragmentDisplayVideoBinding implements ViewBinding {
  /**
   * The layout's root, typed RelativeLayout rather than ConstraintLayout as in the photo bindings;
   * bind's cast enforces this.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlaOrPause2;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ImageButton pictureplayerbarBack;

  @NonNull
  public final TextView pictureplayerbarTitle;

  /**
   * Holds only the FragmentContainerView under R.id.player; any fragment placed in it is managed
   * elsewhere, not by this binding.
   */
  @NonNull
  public final FragmentContainerView player;

  @NonNull
  public final FrameLayout playerFrame;

  @NonNull
  public final RelativeLayout rlControl;

  @NonNull
  public final RelativeLayout rlSeekbarTime;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final SeekBar sbTime;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeTotal;

  /**
   * Reached only from bind, once all fourteen views are resolved.
   */
  private FragmentDisplayVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlaOrPause2, @NonNull ImageView ivPre, @NonNull ProgressBar pbLoading,
      @NonNull ImageButton pictureplayerbarBack, @NonNull TextView pictureplayerbarTitle,
      @NonNull FragmentContainerView player, @NonNull FrameLayout playerFrame,
      @NonNull RelativeLayout rlControl, @NonNull RelativeLayout rlSeekbarTime,
      @NonNull RelativeLayout rlToolbar, @NonNull SeekBar sbTime, @NonNull TextView tvTimeCurrent,
      @NonNull TextView tvTimeTotal) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPlaOrPause2 = ivPlaOrPause2;
    this.ivPre = ivPre;
    this.pbLoading = pbLoading;
    this.pictureplayerbarBack = pictureplayerbarBack;
    this.pictureplayerbarTitle = pictureplayerbarTitle;
    this.player = player;
    this.playerFrame = playerFrame;
    this.rlControl = rlControl;
    this.rlSeekbarTime = rlSeekbarTime;
    this.rlToolbar = rlToolbar;
    this.sbTime = sbTime;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeTotal = tvTimeTotal;
  }

  /**
   * Returns the root with its RelativeLayout type, narrower than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind casts; attaching
    // happens below, so a true flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_display_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup jumps past the return to the error path; id always holds the id tried
    // last.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_plaOrPause2;
      ImageView ivPlaOrPause2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaOrPause2 == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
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

      id = R.id.player;
      // As with every lookup here, the generic result is cast to the declared type, so a view with
      // this id but another class fails with a ClassCastException rather than null.
      FragmentContainerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_frame;
      FrameLayout playerFrame = ViewBindings.findChildViewById(rootView, id);
      if (playerFrame == null) {
        break missingId;
      }

      id = R.id.rl_control;
      RelativeLayout rlControl = ViewBindings.findChildViewById(rootView, id);
      if (rlControl == null) {
        break missingId;
      }

      id = R.id.rl_seekbar_time;
      RelativeLayout rlSeekbarTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSeekbarTime == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.sb_time;
      SeekBar sbTime = ViewBindings.findChildViewById(rootView, id);
      if (sbTime == null) {
        break missingId;
      }

      id = R.id.tv_time_current;
      TextView tvTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentDisplayVideoBinding((RelativeLayout) rootView, ivNext, ivPlaOrPause2,
          ivPre, pbLoading, pictureplayerbarBack, pictureplayerbarTitle, player, playerFrame,
          rlControl, rlSeekbarTime, rlToolbar, sbTime, tvTimeCurrent, tvTimeTotal);
    }
    // If the first thirteen lookups succeed and tv_time_total is absent, id holds
    // R.id.tv_time_total and the exception names that resource in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
