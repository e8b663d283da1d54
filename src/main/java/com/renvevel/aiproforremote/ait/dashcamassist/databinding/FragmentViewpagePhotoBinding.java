/*
 * Binds the views of the fragment_viewpage_photo layout, whose root is a ConstraintLayout, to
 * typed fields. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up each required child by ID and calls the private constructor only when every lookup succeeded,
 * so each public field of a returned instance is non-null. If any child is missing, binding stops
 * with a NullPointerException that names that child's resource.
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

public final class FragmentViewpagePhotoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flCover;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ImageButton pictureplayerbarBack;

    @NonNull
    public final TextView pictureplayerbarTitle;

    @NonNull
    public final RelativeLayout rlToolbar;

    private FragmentViewpagePhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flCover, @NonNull ViewPager2 pager,
            @NonNull ImageButton pictureplayerbarBack, @NonNull TextView pictureplayerbarTitle,
            @NonNull RelativeLayout rlToolbar) {
        this.rootView = rootView;
        this.flCover = flCover;
        this.pager = pager;
        this.pictureplayerbarBack = pictureplayerbarBack;
        this.pictureplayerbarTitle = pictureplayerbarTitle;
        this.rlToolbar = rlToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewpagePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached, so
        // the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewpagePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attach set to false so the root's layout params can
        // be built from the parent. Attaching happens separately below, which keeps the returned
        // view the inflated root; with attach true the inflater would return the parent instead,
        // and bind would run on the wrong view.
        View root = inflater.inflate(R.layout.fragment_viewpage_photo, parent, false);
        // Passing true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewpagePhotoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before every lookup, so after a break it still holds the ID whose view was
        // absent. The checks run in field order and stop at the first failure, so only the first
        // missing view is reported.
        missingId: {
            id = R.id.fl_cover;
            FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
            if (flCover == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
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

            // The cast assumes the root is a ConstraintLayout; a root of any other type throws
            // ClassCastException here, after all five lookups have passed.
            return new FragmentViewpagePhotoBinding((ConstraintLayout) rootView, flCover, pager,
                    pictureplayerbarBack, pictureplayerbarTitle, rlToolbar);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message,
        // so a missing pager gives a name ending in id/pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
