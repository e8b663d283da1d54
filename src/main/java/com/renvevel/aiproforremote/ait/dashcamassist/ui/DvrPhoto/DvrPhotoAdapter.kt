package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrPhoto

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DvrFile
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentPhotoPreviewBinding
import com.renvevel.aiproforremote.ait.dashcamassist.manager.GlideApp
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter

class DvrPhotoAdapter : BaseQuickAdapter<DvrFile, DvrPhotoAdapter.VH>() {

    class VH(parent: ViewGroup, val binding: FragmentPhotoPreviewBinding = FragmentPhotoPreviewBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) :RecyclerView.ViewHolder(binding.root) {
        // The load of the item last bound here, cleared when the holder is bound again.
        var target: CustomTarget<Bitmap>? = null

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: DvrFile?) {
        // This looks the item up again by position; the item parameter is
        // not used.
        val dvrFile = getItem(position)
        //加载设备上的照片
        if (dvrFile != null) {
            // The file name is appended straight after the host, so it must already begin with a
            // slash.
            val path = NetworkManager.CAMERA_URL + dvrFile.name

            // A load still running for the item bound before, or its photo, goes first; the
            // spinner shows until this one ends.
            GlideApp.with(holder.binding.root).clear(holder.target)
            holder.binding.progressBar.visibility = View.VISIBLE
            holder.target = GlideApp.with(holder.binding.root)
                .asBitmap()
                .load(path)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        holder.binding.progressBar.visibility = View.GONE
                        holder.binding.photo.setImageBitmap(resource)
                    }

                    // Hiding the progress bar here too means a cleared or recycled load never
                    // leaves the spinner showing.
                    // The bitmap Glide takes back leaves the view too.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        holder.binding.progressBar.visibility = View.GONE
                        holder.binding.photo.setImageDrawable(placeholder)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        holder.binding.progressBar.visibility = View.GONE
                        holder.binding.photo.setImageDrawable(errorDrawable)
                    }

                })
        }
    }
}
