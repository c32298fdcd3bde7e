/*
 * Lists feedback history records through data binding. Each holder binds its row view once, and on
 * every bind it hands the record to the generated binding, which fills the layout.
 */
package com.dalvatra.boom.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.FeedbackHistoryItemBinding
import com.dalvatra.boom.enums.FeedType
import com.dalvatra.boom.model.FeedbackHistoryRes

class FeedbackHistoryAdapter(dataList: MutableList<FeedbackHistoryRes>) : BaseAdapter<FeedbackHistoryRes, FeedbackHistoryAdapter.FeedbackHistoryViewHolder>(dataList) {
    init {
        this.addLayoutType(1, R.layout.feed_back_history_item)
    }

    override fun getItemViewTypeFor(position: Int, data: FeedbackHistoryRes): Int {
        return 1
    }

    override fun createViewHolder(itemView: View, viewType: Int): FeedbackHistoryViewHolder {
        return FeedbackHistoryViewHolder(itemView)
    }

    class FeedbackHistoryViewHolder(itemView: View) : BaseViewHolder<FeedbackHistoryRes>(itemView) {
        /**
         * Bound once per holder; the layout must generate FeedbackHistoryItemBinding, or the cast
         * fails.
         */
        val binding = DataBindingUtil.bind<ViewDataBinding>(itemView) as FeedbackHistoryItemBinding
        override fun bindData(data: FeedbackHistoryRes) {
            // Assigns FeedType itself rather than a value taken from the record, so this variable
            // is the same on every bind.
            binding.feedType = FeedType
            binding.feedbackHistory = data
        }
    }
}
