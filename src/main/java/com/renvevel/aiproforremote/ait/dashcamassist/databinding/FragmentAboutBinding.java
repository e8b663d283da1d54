/*
 * Looks up the about screen's views once: the toolbar, which is the app's own AppToolBar rather
 * than a platform view, and the two TextViews for the version values. bind checks about_toolbar,
 * tv_FwVer and tv_playerVersion in that order and throws NullPointerException with the resource
 * name of the first missing one.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.wigdet.AppToolBar;

/**
 * Binds fragment_about: the app's own AppToolBar and the two version values.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field type is AppToolBar, so a view of another class under about_toolbar fails with
   * ClassCastException on assignment in bind rather than with the missing-view message.
   */
  @NonNull
  public final AppToolBar aboutToolbar;

  @NonNull
  public final TextView tvFwVer;

  @NonNull
  public final TextView tvPlayerVersion;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull AppToolBar aboutToolbar,
      @NonNull TextView tvFwVer, @NonNull TextView tvPlayerVersion) {
    this.rootView = rootView;
    this.aboutToolbar = aboutToolbar;
    this.tvFwVer = tvFwVer;
    this.tvPlayerVersion = tvPlayerVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise the addView call below needs
    // it.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id holding the ID that failed; e.g. without tv_playerVersion the first two
    // lookups succeed and the message ends in id/tv_playerVersion.
    missingId: {
      id = R.id.about_toolbar;
      AppToolBar aboutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutToolbar == null) {
        break missingId;
      }

      id = R.id.tv_FwVer;
      TextView tvFwVer = ViewBindings.findChildViewById(rootView, id);
      if (tvFwVer == null) {
        break missingId;
      }

      id = R.id.tv_playerVersion;
      TextView tvPlayerVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentAboutBinding((LinearLayout) rootView, aboutToolbar, tvFwVer,
          tvPlayerVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
