/*
 * Paging adapter for camera files. Each row shows the file name, a thumbnail, a downloaded mark
 * and, in check mode, a checkbox. Checked state is stored on the DvrFile items themselves, while
 * checkedCount keeps a running total that clicks, selectAll and setCheckMode update. A row is
 * treated as the same file when the names match, and as unchanged when the sizes match. A tap
 * toggles the row in check mode and otherwise reports its position to the listener.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrPhoto;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DvrFile;
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.ItemDvrFileBinding;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.GlideApp;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.GlideRequest;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;

import java.util.List;

public class DvrPhotoListViewAdapter extends PagingDataAdapter<DvrFile, DvrPhotoListViewAdapter.MyViewHolder> {

    private boolean checkMode;
    private OnItemClickListener onItemClickListener;
    /**
     * Changed by each toggle, set by selectAll and reset by setCheckMode.
     */
    private int checkedCount = 0;
    /**
     * Null until the fragment sets it; while null, no row shows the downloaded mark.
     */
    private List<String> localPhotoNameList;

    public DvrPhotoListViewAdapter() {
        super(new DiffUtil.ItemCallback<DvrFile>() {
            @Override
            public boolean areItemsTheSame(@NonNull DvrFile oldItem, @NonNull DvrFile newItem) {
                return oldItem.getName().equals(newItem.getName());
            }

            @Override
            public boolean areContentsTheSame(@NonNull DvrFile oldItem, @NonNull DvrFile newItem) {
                return oldItem.getSize().equals(newItem.getSize());
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDvrFileBinding binding = ItemDvrFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DvrFile item = getItem(position);
        if (item == null) {
            return;
        }
        // The row title is the part after the last slash, the same form used in the local name
        // list, so the downloaded check can compare them directly.
        String title = item.getName().substring(item.getName().lastIndexOf("/") + 1);

        holder.binding.tvTitle.setText(title);
        // Example: "/SD/Photo/a.jpg" has "SD/" at index 1, which is greater than 0, so the URL
        // becomes CAMERA_URL + "/thumb/Photo/a.jpg". Names without "SD/" after the first character
        // load the file's own URL.
        String thumbUrl = item.getName().indexOf("SD/") > 0 ? (NetworkManager.CAMERA_URL + "/thumb" + item.getName().replace("/SD", "")) : (NetworkManager.CAMERA_URL + item.getName());
        GlideRequest<Drawable> glideRequest = GlideApp.with(holder.itemView.getContext()).asDrawable().sizeMultiplier(0.1f);
        GlideApp.with(holder.itemView).load(thumbUrl)
                .thumbnail(glideRequest) .into(holder.binding.ivThumb);
        // Both branches set the text because row views are reused and would otherwise keep an
        // earlier row's mark.
        if (localPhotoNameList != null && localPhotoNameList.contains(title)) {
            holder.binding.downloadTip.setText(R.string.tip_downloaded);
        } else {
            holder.binding.downloadTip.setText("");
        }
        // The checkbox is shown and hidden on every bind for the same reason: reused views would
        // keep their previous state.
        if(checkMode){
            holder.binding.checkBox.setVisibility(View.VISIBLE);
            holder.binding.checkBox.setChecked(item.isChecked());
        }else {
            holder.binding.checkBox.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            if(checkMode){
                // Toggles the item's own flag and adjusts the count to match, then reports the new
                // count.
                item.setChecked(!item.isChecked());
                if(item.isChecked()){
                    checkedCount++;
                }else {
                    checkedCount--;
                }
                holder.binding.checkBox.setChecked(item.isChecked());
                if(onItemClickListener!=null){
                    onItemClickListener.onCount(checkedCount);
                }
            }else if (onItemClickListener != null) {
                // The position is read when the tap happens, so it stays correct after rows move.
                onItemClickListener.onClick(v,holder.getAbsoluteAdapterPosition());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Leaving check mode clears the flag on every loaded item, and the count drops to 0 in either
     * direction; a full rebind then shows or hides the checkboxes.
     */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        checkedCount = 0;
        if(!checkMode){
            int size = snapshot().getItems().size();
            for(int i=0;i<size;i++){
                DvrFile dvrFile = snapshot().get(i);
                dvrFile.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    public void selectAll(boolean selectAll){
        if(selectAll){
            // The count becomes the number of loaded items, the same size the fragment compares
            // against to decide whether all are selected.
            checkedCount = snapshot().getItems().size();
        }else {
            checkedCount = 0;
        }
        for(int i=0;i<snapshot().getItems().size();i++){
            DvrFile item = snapshot().get(i);
            item.setChecked(selectAll);
        }
        notifyDataSetChanged();
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    public void setLocalPhotoNameList(List<String> localPhotoNameList) {
        // Keeps the caller's list by reference, so names added to it later show on the next bind.
        this.localPhotoNameList = localPhotoNameList;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ItemDvrFileBinding binding;

        public MyViewHolder(ItemDvrFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        /**
         * Gets the running checked count after each toggle in check mode.
         */
        void onCount(int count);

        void onClick(View v, int pos);
    }

}
