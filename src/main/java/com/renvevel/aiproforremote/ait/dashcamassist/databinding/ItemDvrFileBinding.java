/*
 * Binds one list row from the item_dvr_file layout: a CheckBox, a thumbnail ImageView, a title and
 * a download tip text. inflate creates the row and hands its root to bind. bind finds all four
 * children by ID before building the instance. A missing child makes bind throw a
 * NullPointerException naming that child's resource.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvevel.aiproforremote.ait.dashcamassist.R;

public final class ItemDvrFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView downloadTip;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final TextView tvTitle;

    private ItemDvrFileBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
            @NonNull TextView downloadTip, @NonNull ImageView ivThumb, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.downloadTip = downloadTip;
        this.ivThumb = ivThumb;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDvrFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDvrFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the row's root gets layout params suited to the container, but
        // attach is false, so the inflater returns the row itself rather than the container.
        View root = inflater.inflate(R.layout.item_dvr_file, parent, false);
        // A true flag requires a non-null parent; addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDvrFileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the ID of the lookup in progress, so a break leaves the failing ID for
        // the error message built after the block.
        missingId: {
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.download_tip;
            TextView downloadTip = ViewBindings.findChildViewById(rootView, id);
            if (downloadTip == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The row root must be a ConstraintLayout; any other root type throws
            // ClassCastException at this cast.
            return new ItemDvrFileBinding((ConstraintLayout) rootView, checkBox, downloadTip,
                    ivThumb, tvTitle);
        }
        // With check_box absent, the first check fails, so the message names check_box even if
        // other views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
