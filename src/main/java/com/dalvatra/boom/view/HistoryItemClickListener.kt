package com.dalvatra.boom.view

import android.os.Bundle
import android.view.View
import com.dalvatra.boom.adapter.BaseAdapter
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.model.FeedbackHistoryRes

/**
 * A tapped history entry opens its detail.
 */
internal object HistoryItemClickListener : BaseAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        val history = adapter.dataList[position] as FeedbackHistoryRes
        val args = Bundle()
        args.putLong(FeedDetailView.FEED_BACK_ID_KEY, history.feedbackId)
        DialogNavigator.showDialog("FeedDetail", args)
    }
}
