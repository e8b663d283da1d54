/*
 * Gives typed access to five child views of the fragment_display_photo layout. Both inflate
 * overloads end in bind, and callers may also hand an existing root to bind. bind looks each view
 * up by id in a fixed order and throws on the first missing one, so a returned instance always
 * holds non-null views.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renvevel.aiproforremote.ait.dashcamassist.R;

public final class FragmentDisplayPhotoBinding implements ViewBinding {
  /**
   * The layout's root as a ConstraintLayout; it is the same object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageButton pictureplayerbarBack;

  @NonNull
  public final TextView pictureplayerbarTitle;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Called only by bind, after every lookup has returned a view.
   */
  private FragmentDisplayPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCover, @NonNull ImageButton pictureplayerbarBack,
      @NonNull TextView pictureplayerbarTitle, @NonNull RelativeLayout rlToolbar,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.pictureplayerbarBack = pictureplayerbarBack;
    this.pictureplayerbarTitle = pictureplayerbarTitle;
    this.rlToolbar = rlToolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind casts, while a non-null
    // parent still supplies layout params; attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.fragment_display_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The label gives every failed lookup one exit, and id keeps the last id tried, which is the
    // missing one, for the message.
    missingId: {
      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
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

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentDisplayPhotoBinding((ConstraintLayout) rootView, flCover,
          pictureplayerbarBack, pictureplayerbarTitle, rlToolbar, viewpager);
    }
    // With fl_cover present but pictureplayerbar_back absent, id holds R.id.pictureplayerbar_back
    // and the message names that resource; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
