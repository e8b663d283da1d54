/*
 * Shows the camera's paged file list as rows, each with a remote thumbnail, the file's short name,
 * a downloaded marker and an optional checkbox. Rows come from the paging snapshot, and each bind
 * builds a thumbnail URL from the file's name and loads it with Glide. In check mode a tap toggles
 * the item's checked flag and reports the running total through the listener; otherwise the tap is
 * passed on with the row position.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo;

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
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam1015;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.GlideApp;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.GlideRequest;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;
import com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrPhoto.DvrPhotoListViewAdapter;

import java.util.ArrayList;

public class DvrVideoRecyclerViewAdapter extends PagingDataAdapter<DvrFile, DvrVideoRecyclerViewAdapter.ViewHolder> {

    /**
     * The listener type is shared with the photo list adapter. It stays null until
     * setOnItemClickListener is called, and every use checks for null.
     */
    private DvrPhotoListViewAdapter.OnItemClickListener onItemClickListener;
    private boolean checkMode;
    /**
     * Running total of checked items. Taps move it up and down, setCheckMode resets it to zero,
     * and selectAll sets it to the loaded item count or to zero.
     */
    private int checkedCount = 0;
    /**
     * Static, so one list of downloaded file names is shared by every instance. Rows compare their
     * short file name, the part after the last slash, against it.
     */
    private static ArrayList<String> localVideoNameList = new ArrayList<>();


    public DvrVideoRecyclerViewAdapter() {

        super(new DiffUtil.ItemCallback<DvrFile>() {
            @Override
            public boolean areItemsTheSame(@NonNull DvrFile oldItem, @NonNull DvrFile newItem) {
                // Items are matched by name, so a refreshed page keeps the row of a file whose
                // name has not changed. equals then decides whether that row must be rebound.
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDvrFileBinding binding = ItemDvrFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DvrFile dvrFile = getItem(position);
        // getItem returns null for placeholders that have not loaded yet, and the row is left as
        // it is until the item arrives.
        if (dvrFile == null) return;

        String videoUrl = NetworkManager.CAMERA_URL + dvrFile.getName();


        // Keeps only the part after the last slash. A name with no slash gives lastIndexOf -1 and
        // so keeps the whole name.
        String fileName = dvrFile.getName().substring(dvrFile.getName().lastIndexOf("/") + 1);

        // A request at a tenth of the target size, used below as the thumbnail while the full
        // image loads.
        GlideRequest<Drawable> loadingThumb = GlideApp.with(holder.itemView.getContext()).asDrawable().sizeMultiplier(0.1f);


        String thumbUrl;
        // indexOf > 0 requires "SD/" to appear after the first character, so a name starting with
        // "SD/" returns 0 and takes the else branch. replace swaps every "SD" in the whole URL for
        // "thumb"; for example, the name "/SD/Normal/a.mp4" ends in "/thumb/Normal/a.mp4".
        if (dvrFile.getName().indexOf("SD/") > 0) {
            thumbUrl = videoUrl.replace("SD", "thumb");
        } else {
            thumbUrl = NetworkManager.CAMERA_URL + "/thumb" + dvrFile.getName();
            // When the current device is a DashCam1015, a slash goes between "/thumb" and the
            // name; for other devices the two are joined directly.
            if (DeviceManager.getInstance().getDevice() instanceof DashCam1015)
                thumbUrl = NetworkManager.CAMERA_URL + "/thumb/" + dvrFile.getName();
        }

        GlideApp.with(holder.itemView)
                .load(thumbUrl)
                .thumbnail(loadingThumb)
                .into(holder.binding.ivThumb);

        holder.binding.tvTitle.setText(fileName);

        // A row counts as downloaded only when its short name is in the shared list. Otherwise the
        // tip is cleared, because recycled views keep their old text.
        if (localVideoNameList.contains(fileName)) {
            holder.binding.downloadTip.setText(R.string.tip_downloaded);
        } else {
            holder.binding.downloadTip.setText("");
        }

        if (checkMode) {
            holder.binding.checkBox.setVisibility(View.VISIBLE);
            holder.binding.checkBox.setChecked(dvrFile.isChecked());
        } else {
            holder.binding.checkBox.setVisibility(View.GONE);
        }

        // The handler captures the item bound here, so a tap toggles that object's flag. The
        // checkbox is updated directly rather than through a rebind.
        holder.itemView.setOnClickListener(v -> {
            if (checkMode) {
                dvrFile.setChecked(!dvrFile.isChecked());
                if (dvrFile.isChecked()) {
                    checkedCount++;
                } else {
                    checkedCount--;
                }
                holder.binding.checkBox.setChecked(dvrFile.isChecked());

                if (onItemClickListener != null) {
                    onItemClickListener.onCount(checkedCount);
                }
            } else {
                // The position is read at click time, so it reflects any moves made since the row
                // was bound.
                if (onItemClickListener != null)
                    onItemClickListener.onClick(v, holder.getAbsoluteAdapterPosition());
            }
        });

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemDvrFileBinding binding;

        /**
         * 每个 Item 的布局
         */
        public ViewHolder(ItemDvrFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public void setOnItemClickListener(DvrPhotoListViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置是否处于可选择状态
     */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        this.checkedCount = 0;
        // Leaving check mode clears the flag on every loaded item, so the next check mode starts
        // with nothing checked. The count is reset in either case.
        if (!checkMode) {
            for (int i = 0; i < snapshot().getItems().size(); i++) {
                snapshot().get(i).setChecked(false);
            }
        }
        // A full rebind is needed because every row's checkbox visibility depends on checkMode.
        notifyDataSetChanged();
    }

    /**
     * 全选/全不选
     */
    public void selectAll(boolean checked) {
        if (checked) {
            // The count becomes the number of items loaded in the snapshot. For example, 40 loaded
            // rows give 40, even when more pages are still unloaded.
            this.checkedCount = snapshot().getItems().size();
        } else {
            this.checkedCount = 0;
        }
        for (int i = 0; i < snapshot().getItems().size(); i++) {
            snapshot().get(i).setChecked(checked);
        }
        notifyDataSetChanged();
    }

    public int getCheckedCount() {
        return checkedCount;
    }


    public void setLocalVideoNameList(ArrayList<String> localVideoNameList) {
        // Replaces the shared reference without copying it or rebinding. Rows show the new state
        // when they are next bound.
        DvrVideoRecyclerViewAdapter.localVideoNameList = localVideoNameList;
    }

}
