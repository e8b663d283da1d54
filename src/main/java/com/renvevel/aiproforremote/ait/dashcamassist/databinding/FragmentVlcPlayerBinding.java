/*
 * Binds the fragment_vlc_player layout, whose FrameLayout root holds one libvlc VideoView. inflate
 * creates the tree and calls bind, which requires the child with ID video_view. If that child is
 * absent, bind throws a NullPointerException naming the ID instead of returning an instance.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvevel.aiproforremote.ait.dashcamassist.R;

import org.videolan.libvlc.media.VideoView;

public final class FragmentVlcPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final VideoView videoView;

    private FragmentVlcPlayerBinding(@NonNull FrameLayout rootView,
            @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVlcPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVlcPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at this point; attaching, if requested, is
        // done manually below so that bind receives the inflated root.
        View root = inflater.inflate(R.layout.fragment_vlc_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVlcPlayerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Only one lookup guards the constructor here, so id always holds R.id.video_view when the
        // block is left by the break.
        missingId: {
            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type throws ClassCastException at
            // this cast.
            return new FragmentVlcPlayerBinding((FrameLayout) rootView, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
