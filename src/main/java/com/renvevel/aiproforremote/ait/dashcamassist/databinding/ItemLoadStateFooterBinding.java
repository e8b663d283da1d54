/*
 * Binds the item_load_state_footer layout: a ConstraintLayout root with a ProgressBar and an error
 * TextView. inflate creates the footer view and passes the root to bind. bind needs both children
 * and builds the instance only when both lookups succeed. If either child is missing, bind throws
 * a NullPointerException naming that child's resource.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvevel.aiproforremote.ait.dashcamassist.R;

public final class ItemLoadStateFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvError;

    private ItemLoadStateFooterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull TextView tvError) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoadStateFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadStateFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attach is false, so the inflater returns the
        // footer root for bind, and attaching happens below if requested.
        View root = inflater.inflate(R.layout.item_load_state_footer, parent, false);
        // A true flag with a null parent fails at addView, so callers must pass a container
        // whenever they ask for attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadStateFooterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // progressBar is checked before tv_error; if both are absent, only the progressBar ID
        // appears in the message, because id keeps the ID of the first failed lookup.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException at
            // this cast.
            return new ItemLoadStateFooterBinding((ConstraintLayout) rootView, progressBar,
                    tvError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
