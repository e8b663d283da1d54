/*
 * Binds a footer row under a paged list to the paging load state: the progress bar for loading,
 * the error text for failure, and a file count in that same text view once the end of the list is
 * reached. The count is stored in num by setNum and read at each bind, so it needs to be set
 * before the footer binds, and a later change appears only when the footer is bound again. Holders
 * come from the nested create factory.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvevel.aiproforremote.ait.dashcamassist.R
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.ItemLoadStateFooterBinding

class LoadStateFooterAdapter : LoadStateAdapter<LoadStateFooterAdapter.VHLoadStateFooter>() {

    private var num = 0

    override fun onBindViewHolder(holder: VHLoadStateFooter, loadState: LoadState) {
        holder.bind(loadState, num)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): VHLoadStateFooter {
        return VHLoadStateFooter.create(parent)
    }

    /**
     * 是否将Footer显示为附加项目。加载中、加载失败或列表已到达末尾的状态为“未加载”时，显示Footer。
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // Plain NotLoading with more pages left shows no footer, so the footer never appears while
        // further pages remain and nothing is loading.
        return loadState is LoadState.Loading
                || loadState is LoadState.Error
                || loadState is LoadState.NotLoading && loadState.endOfPaginationReached
    }

    fun setNum(num: Int) {
        this.num = num
    }

    class VHLoadStateFooter(private val binding: ItemLoadStateFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(loadState: LoadState, num: Int) {
            when (loadState) {
                is LoadState.NotLoading -> {
                    if (loadState.endOfPaginationReached) {
                        val context = binding.root.context
                        binding.run {
                            tvError.visible()
                            // A count of 0 or 1 uses file_num and any other count uses files_num;
                            // for example, num 5 gives files_num formatted with 5.
                            tvError.text = if (num == 0) {
                                context.getString(R.string.file_num, num)
                            } else if (num == 1) {
                                context.getString(R.string.file_num, num)
                            } else {
                                context.getString(R.string.files_num, num)
                            }
                        }
                    }
                    // progressBar.gone() runs for every NotLoading state, whether or not the end
                    // was reached.
                    binding.progressBar.gone()
                }
                is LoadState.Loading -> {
                    binding.progressBar.visible()
                    // This clears the count or error text left from a previous bind.
                    binding.tvError.gone()
                }
                is LoadState.Error -> {
                    binding.progressBar.gone()
                    binding.tvError.visible()
                    binding.tvError.text = loadState.error.localizedMessage
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): VHLoadStateFooter {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemLoadStateFooterBinding.inflate(inflater, parent, false)
                return VHLoadStateFooter(binding)
            }
        }
    }
}
