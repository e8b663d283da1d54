/*
 * Supplies pages for a ViewPager2 from Paging data, with each page showing one camera photo. Glide
 * loads each photo from the camera address joined with the file's name. DiffUtil treats two files
 * with the same name as the same item and redraws only when equals reports a change.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrPhoto;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DvrFile;
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentPhotoPreviewBinding;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.GlideApp;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;

public class DvrPhotoViewpageAdapter extends
        PagingDataAdapter<DvrFile, DvrPhotoViewpageAdapter.MyViewHolder> {

    public DvrPhotoViewpageAdapter() {
        super(new DiffUtil.ItemCallback<DvrFile>() {

            @Override
            public boolean areItemsTheSame(@NonNull DvrFile oldItem, @NonNull DvrFile newItem) {
                // Name is the identity key, so two distinct files with equal names would be merged
                // in diffing.
                return oldItem.getName().equals(newItem.getName());
            }

            @Override
            public boolean areContentsTheSame(@NonNull DvrFile oldItem, @NonNull DvrFile newItem) {
                return oldItem.equals(newItem);
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the page view itself.
        FragmentPhotoPreviewBinding binding = FragmentPhotoPreviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The file name is added to the camera address prefix, so the name must start with '/'. getItem
        // returns null for a placeholder that has not loaded yet.
        String filePath = NetworkManager.CAMERA_URL+getItem(position).getName();

        // Binding Glide to the page's root view ties the request to that view's context. Loading
        // into the same ImageView cancels any earlier load still pending when a page is recycled.
        GlideApp.with(holder.binding.getRoot())
                .load(filePath)
                .into(holder.binding.photo);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        FragmentPhotoPreviewBinding binding;

        public MyViewHolder(FragmentPhotoPreviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
