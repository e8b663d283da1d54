/*
 * Shows ItemSingleChoice rows in a BaseQuickAdapter list, copying each item's key and isChecked
 * onto tvName at bind time, so later changes to an item appear only once its row is rebound.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvevel.aiproforremote.ait.dashcamassist.databinding.ItemSingleChoiceBinding
import com.chad.library.adapter.base.BaseQuickAdapter

class SingleChoiceAdapter :
    BaseQuickAdapter<ItemSingleChoice, SingleChoiceAdapter.VH>() {


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = VH(parent)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: ItemSingleChoice?
    ) {

        // A null item skips binding, so a recycled row keeps its previous text and check state.
        if (item != null) {
            holder.binding.tvName.text = item.key
            holder.binding.tvName.isChecked = item.isChecked
        }
    }

    /**
     * The default binding inflates unattached so RecyclerView can add the root itself.
     */
    class VH(parent: ViewGroup, val binding: ItemSingleChoiceBinding = ItemSingleChoiceBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)

}
