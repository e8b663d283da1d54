/*
 * Binds one row of the item_file_list layout: a RelativeLayout root with a FrameLayout, two
 * ImageViews and a TextView. inflate creates the row and calls bind, which resolves all four
 * children by ID. Only when every child is found does bind call the private constructor, so each
 * public field of an instance is non-null. Otherwise bind throws a NullPointerException naming the
 * first absent ID.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvevel.aiproforremote.ait.dashcamassist.R;

public final class ItemFileListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as an ImageView, not a CheckBox, so its state must be changed through the image it
     * shows; the view with ID cb_select must be an ImageView or a subclass of it.
     */
    @NonNull
    public final ImageView cbSelect;

    @NonNull
    public final FrameLayout flPic;

    @NonNull
    public final ImageView lvlayoutItemResourcelistImageview;

    @NonNull
    public final TextView lvlayoutItemResourcelistName;

    private ItemFileListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cbSelect,
            @NonNull FrameLayout flPic,
            @NonNull ImageView lvlayoutItemResourcelistImageview, @NonNull TextView lvlayoutItemResourcelistName) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.flPic = flPic;
        this.lvlayoutItemResourcelistImageview = lvlayoutItemResourcelistImageview;
        this.lvlayoutItemResourcelistName = lvlayoutItemResourcelistName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the row must be added to a container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so that the returned view is the row's root; attaching, if asked, is
        // done by addView below.
        View root = inflater.inflate(R.layout.item_file_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFileListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup records its ID in id first, so the code after the block can name whichever
        // one broke out.
        missingId: {
            id = R.id.cb_select;
            ImageView cbSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbSelect == null) {
                break missingId;
            }

            id = R.id.fl_pic;
            FrameLayout flPic = ViewBindings.findChildViewById(rootView, id);
            if (flPic == null) {
                break missingId;
            }

            id = R.id.lvlayout_item_resourcelist_imageview;
            ImageView lvlayoutItemResourcelistImageview = ViewBindings.findChildViewById(rootView,
                    id);
            if (lvlayoutItemResourcelistImageview == null) {
                break missingId;
            }

            id = R.id.lvlayout_item_resourcelist_name;
            TextView lvlayoutItemResourcelistName = ViewBindings.findChildViewById(rootView, id);
            if (lvlayoutItemResourcelistName == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root and throws ClassCastException for any other
            // root type.
            return new ItemFileListBinding((RelativeLayout) rootView, cbSelect, flPic,
                    lvlayoutItemResourcelistImageview, lvlayoutItemResourcelistName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
