/*
 * Shows local photo files in a ViewPager2, one page per file. setFileList replaces the adapter's
 * own list and redraws every page. onCreateViewHolder inflates a page binding that MyViewHolder
 * keeps, and onBindViewHolder has Glide load the file at that position into that page's image
 * view. The page count is the list size, so a null or empty list gives no pages.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.DisplayPhoto;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevel.aiproforremote.ait.dashcamassist.databinding.PageViewpagerDisplayPhotoBinding;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 adapter showing one local photo per page, loaded with Glide.
 */
public class DisplayPhotoAdapter extends RecyclerView.Adapter<DisplayPhotoAdapter.MyViewHolder> {

    private final List<File> fileList = new ArrayList<>();

    /**
     * Copies the given list, so later changes to the caller's list don't reach the pager.
     */
    public void setFileList(List<File> files) {
        // Clearing first makes a second call replace the pages rather than add to them.
        fileList.clear();
        if (files != null) {
            fileList.addAll(files);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PageViewpagerDisplayPhotoBinding binding = PageViewpagerDisplayPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The request is tied to the page's image view, so when a recycled page is bound again
        // Glide drops that view's earlier load.
        Glide.with(holder.binding.image)
                .load(Uri.fromFile(fileList.get(position)))
                .into(holder.binding.image);
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        PageViewpagerDisplayPhotoBinding binding;

        public MyViewHolder(PageViewpagerDisplayPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
