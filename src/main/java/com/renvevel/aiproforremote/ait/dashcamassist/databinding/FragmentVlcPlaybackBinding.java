/*
 * Binds the playback screen of the fragment_vlc_playback layout to thirteen typed fields, among
 * them a libvlc VideoView, a SeekBar with two time labels and previous, play/pause and next
 * buttons. inflate creates the view tree from the layout and hands the root to bind. bind finds
 * the children in a fixed order and builds the instance only after all thirteen are present, so no
 * public field of an instance is ever null. The first absent child ends binding with a
 * NullPointerException that carries its resource name.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvevel.aiproforremote.ait.dashcamassist.R;

import org.videolan.libvlc.media.VideoView;

/**
 * Holds only references to views; it keeps no playback state of its own, and each instance belongs
 * to one inflated tree.
 */
public final class FragmentVlcPlaybackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPlayPause;

    @NonNull
    public final ImageView ivPre;

    @NonNull
    public final ProgressBar progressBar;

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

    @NonNull
    public final TextView tvTitle;

    /**
     * Comes from org.videolan.libvlc.media, not the platform VideoView, so the view with ID
     * video_view in the layout must be of that class for bind to return it as this type.
     */
    @NonNull
    public final VideoView videoView;

    private FragmentVlcPlaybackBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack, @NonNull ImageView ivNext, @NonNull ImageView ivPlayPause,
            @NonNull ImageView ivPre, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rlControl, @NonNull RelativeLayout rlSeekbarTime,
            @NonNull RelativeLayout rlToolbar, @NonNull SeekBar sbTime,
            @NonNull TextView tvTimeCurrent, @NonNull TextView tvTimeTotal,
            @NonNull TextView tvTitle, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivNext = ivNext;
        this.ivPlayPause = ivPlayPause;
        this.ivPre = ivPre;
        this.progressBar = progressBar;
        this.rlControl = rlControl;
        this.rlSeekbarTime = rlSeekbarTime;
        this.rlToolbar = rlToolbar;
        this.sbTime = sbTime;
        this.tvTimeCurrent = tvTimeCurrent;
        this.tvTimeTotal = tvTimeTotal;
        this.tvTitle = tvTitle;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVlcPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and no attaching, so the root's layout params are not
        // taken from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVlcPlaybackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here; attaching is done by addView below, so the inflater returns
        // the inflated root rather than the parent, and bind runs on the right view.
        View root = inflater.inflate(R.layout.fragment_vlc_playback, parent, false);
        // A true flag with a null parent fails on the addView call, so callers that attach must
        // supply a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVlcPlaybackBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each block below sets id first and breaks out on null. After a break, id names the child
        // that failed, and the code after the block turns it into the error. Reordering the blocks
        // changes which ID is reported when several views are missing.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            // This ID is spelled ivPlayPause, without underscores, unlike most IDs here; the
            // layout must keep that exact spelling for the lookup to find the view.
            id = R.id.ivPlayPause;
            ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missingId;
            }

            id = R.id.iv_pre;
            ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
            if (ivPre == null) {
                break missingId;
            }

            // The ID progressBar is also camelCase; ItemLoadStateFooterBinding looks up the same
            // ID name in its own layout.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned views. The cast requires the root to
            // be a ConstraintLayout and throws ClassCastException otherwise.
            return new FragmentVlcPlaybackBinding((ConstraintLayout) rootView, ivBack, ivNext,
                    ivPlayPause, ivPre, progressBar, rlControl, rlSeekbarTime, rlToolbar, sbTime,
                    tvTimeCurrent, tvTimeTotal, tvTitle, videoView);
        }
        // Only the first missing ID is named: for example, if both sb_time and tv_title are
        // absent, the message names sb_time, because it is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
