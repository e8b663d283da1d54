/*
 * Shows a list of local files as thumbnails with their names, and keeps a selection flag for each
 * adapter position in a SparseBooleanArray. setFileList replaces the list and resets every
 * position to unselected. setSelectedMode and setAllSelectStatus change the flags and redraw every
 * item. In select mode a tap toggles that item's check mark; otherwise the tap's position goes to
 * the registered click listener. loadImageType decides whether Glide loads each file directly or
 * decodes a still frame from it.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.LocalFile;

import android.content.Context;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevel.aiproforremote.ait.dashcamassist.databinding.ItemFileListBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalFileAdapter extends RecyclerView.Adapter<LocalFileAdapter.MyHolderView> {
    static class MyHolderView extends RecyclerView.ViewHolder {
        ItemFileListBinding binding;

        public MyHolderView(@NonNull ItemFileListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemFileListBinding getBinding() {
            return binding;
        }
    }
    public interface OnImageClickListener{void onClick(int position);}
    private OnImageClickListener imageOnClickListener;
    private final List<File> fileList = new ArrayList<>();
    private Context context;
    private boolean isSelectMode;
    private SparseBooleanArray selectList = new SparseBooleanArray();//<记录各项的选中状态
    private int loadImageType;//0:仅加载图片 1:可以加载视频帧

    public LocalFileAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFileListBinding binding = ItemFileListBinding.inflate(LayoutInflater.from(context),parent,false);
        return new MyHolderView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolderView holder, int position) {
        // File.getName already has no directory part, so lastIndexOf returns -1 and substring(0)
        // keeps the whole name; for example "A.MP4" stays "A.MP4".
        String showName = fileList.get(position).getName().substring(fileList.get(position).getName().lastIndexOf("/")+1);
        holder.getBinding().lvlayoutItemResourcelistName.setText(showName);
        // Any value other than 0 takes the video-frame path, not only 1.
        if (loadImageType == 0) {
            loadImage(holder.getBinding().lvlayoutItemResourcelistImageview,fileList.get(position));
        } else {
            loadVideo(holder.getBinding().lvlayoutItemResourcelistImageview,fileList.get(position));
        }
        // Views are recycled, so the check mark must be hidden explicitly whenever the item is not
        // both in select mode and selected.
        if (isSelectMode && selectList.get(position,false)){
            holder.getBinding().cbSelect.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().cbSelect.setVisibility(View.GONE);
        }

        // The listener is set again on every bind, replacing the one a recycled view held. A
        // toggle updates only this item's check mark and does not notify the adapter.
        holder.getBinding().getRoot().setOnClickListener(v -> {
            if (isSelectMode) {
                selectList.put(position,!selectList.get(position,false));
                holder.getBinding().cbSelect.setVisibility(selectList.get(position)?View.VISIBLE:View.GONE);
            } else if (imageOnClickListener != null) {
                imageOnClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }
    public void setFileList(List<File> files) {
        fileList.clear();
        if (files != null) {
            fileList.addAll(files);
        }
        // A fresh array keeps flags from a longer previous list from carrying over to positions in
        // the new list.
        selectList = new SparseBooleanArray();
        for (int i=0;i<fileList.size();i++) {
            selectList.put(i,false);
        }
        notifyDataSetChanged();
    }

    private void loadImage(ImageView imageView,File file) {
        Glide
                .with(context)
                .load(Uri.fromFile(file))
                .into(imageView);
    }

    private void loadVideo(ImageView imageView,File file) {
        Glide
                .with(context)
                .asDrawable().apply(new RequestOptions().frame(0).centerCrop())
                .load(Uri.fromFile(file))
                .into(imageView);
    }

    public void setSelectedMode(boolean select) {
        isSelectMode = select;
        // Leaving select mode clears every flag. Entering it keeps whatever flags are already set.
        if (!isSelectMode) {
            for (int i = 0; i<fileList.size();i++) {
                selectList.put(i,false);
            }
        }
        notifyDataSetChanged();
    }

    public List<File> getFileList() {
        // Returns a copy, so callers cannot change the adapter's list through it.
        return new ArrayList<>(fileList);
    }
    /**
     * Collects the selected files in list order. A position with no entry counts as unselected.
     */
    public List<File> getFileSelectedList() {
        List<File> selectFileList = new ArrayList<>();
        for (int i = 0; i< fileList.size(); i++) {
            if (selectList.get(i,false)) {
                selectFileList.add(fileList.get(i));
            }
        }

        return selectFileList;
    }

    public void setAllSelectStatus(boolean isAllSelect) {
        for (int i = 0; i< fileList.size(); i++) {
            selectList.put(i,isAllSelect);
        }
        notifyDataSetChanged();
    }

    public void setLoadType(int type) {
        loadImageType = type;
    }

    public void setImageOnClickListener(OnImageClickListener imageOnClickListener) {
        this.imageOnClickListener = imageOnClickListener;
    }
}
