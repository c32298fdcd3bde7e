/*
 * Item click handler for the feedback type list. It reads the tapped FeedType from the adapter's
 * data, closes the type list, and reports a SELECT_FEED_TYPE event carrying the type.
 */
package com.dalvatra.boom.view

import android.view.View
import com.dalvatra.boom.adapter.BaseAdapter
import com.dalvatra.boom.enums.FeedType
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness

/**
 * A tapped feedback type closes the type list and is reported under FEED_TYPE_KEY.
 */
internal class FeedTypeSelectListener(private val feedTypeView: FeedTypeView) : BaseAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        // The cast requires the adapter's data to hold FeedType items; any other type throws
        // ClassCastException.
        val type = adapter.dataList[position] as FeedType
        feedTypeView.dismiss()
        // The event is reported after dismiss, and its map carries the FeedType value itself.
        OperationEventBusiness.reportEvent(OperationEvent.SELECT_FEED_TYPE, mapOf(FeedTypeView.FEED_TYPE_KEY to type))
    }
}
