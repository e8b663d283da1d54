/*
 * Holds typed references to the child views of the fragment_dashboard layout, so callers reach
 * them without their own id lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind can also be called on a root that was inflated elsewhere. bind looks up eighteen
 * child views by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find; otherwise it hands all of them, with the root, to the private constructor. Every
 * field is final and set once, so an instance always points at the same views.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.wigdet.AppToolBar;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot; bind stores the very view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is the child of rootView that bind found under the matching R.id
   * entry, for example DVRAlbum under R.id.DVR_album, and none is null once construction succeeds.
   */
  @NonNull
  public final TextView DVRAlbum;

  @NonNull
  public final TextView LocalAlbum;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final ImageView ivParking;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivTimeLpase;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ConstraintLayout rlLapse;

  @NonNull
  public final ConstraintLayout rlParking;

  @NonNull
  public final AppToolBar toggleButtonGroup;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvParkingTitle;

  @NonNull
  public final TextView tvPhotoTitle;

  @NonNull
  public final TextView tvTimeLapseTitle;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView DVRAlbum,
      @NonNull TextView LocalAlbum, @NonNull ImageView ivEvent, @NonNull ImageView ivParking,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivTimeLpase, @NonNull ImageView ivVideo,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout rlLapse,
      @NonNull ConstraintLayout rlParking, @NonNull AppToolBar toggleButtonGroup,
      @NonNull TextView tvEventTitle, @NonNull TextView tvParkingTitle,
      @NonNull TextView tvPhotoTitle, @NonNull TextView tvTimeLapseTitle,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.DVRAlbum = DVRAlbum;
    this.LocalAlbum = LocalAlbum;
    this.ivEvent = ivEvent;
    this.ivParking = ivParking;
    this.ivPhoto = ivPhoto;
    this.ivTimeLpase = ivTimeLpase;
    this.ivVideo = ivVideo;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.rlLapse = rlLapse;
    this.rlParking = rlParking;
    this.toggleButtonGroup = toggleButtonGroup;
    this.tvEventTitle = tvEventTitle;
    this.tvParkingTitle = tvParkingTitle;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvTimeLapseTitle = tvTimeLapseTitle;
    this.tvVideoTitle = tvVideoTitle;
  }

  /**
   * Satisfies ViewBinding by returning the root in its concrete ConstraintLayout type, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which bind
    // needs to cast; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // The view is attached by hand after inflation, so attachToParent true requires a non-null
    // parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException if any of the eighteen ids is absent beneath rootView, and a
   * ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup a single exit to the error path below; only a
    // run in which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.DVR_album;
      // findChildViewById is generic, so its result is cast to the declared type; a view with this
      // id but of another class would fail with a ClassCastException, not null.
      TextView DVRAlbum = ViewBindings.findChildViewById(rootView, id);
      if (DVRAlbum == null) {
        break missingId;
      }

      id = R.id.Local_album;
      TextView LocalAlbum = ViewBindings.findChildViewById(rootView, id);
      if (LocalAlbum == null) {
        break missingId;
      }

      id = R.id.iv_event;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.iv_parking;
      ImageView ivParking = ViewBindings.findChildViewById(rootView, id);
      if (ivParking == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_time_lpase;
      ImageView ivTimeLpase = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeLpase == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.rl_lapse;
      ConstraintLayout rlLapse = ViewBindings.findChildViewById(rootView, id);
      if (rlLapse == null) {
        break missingId;
      }

      id = R.id.rl_parking;
      ConstraintLayout rlParking = ViewBindings.findChildViewById(rootView, id);
      if (rlParking == null) {
        break missingId;
      }

      id = R.id.toggle_button_group;
      AppToolBar toggleButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroup == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_parking_title;
      TextView tvParkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingTitle == null) {
        break missingId;
      }

      id = R.id.tv_photo_title;
      TextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_lapse_title;
      TextView tvTimeLapseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLapseTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; the root cast is the last check.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, DVRAlbum, LocalAlbum,
          ivEvent, ivParking, ivPhoto, ivTimeLpase, ivVideo, linearLayout, linearLayout2,
          linearLayout3, rlLapse, rlParking, toggleButtonGroup, tvEventTitle, tvParkingTitle,
          tvPhotoTitle, tvTimeLapseTitle, tvVideoTitle);
    }
    // id still holds the lookup that failed: if DVR_album and Local_album are found but iv_event
    // is not, the message names iv_event and the later ids are never tried. getResourceName gives
    // the full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
