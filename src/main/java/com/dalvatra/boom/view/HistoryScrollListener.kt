package com.dalvatra.boom.view

import androidx.recyclerview.widget.RecyclerView

/**
 * Loads the next history page when the list is scrolled to its end.
 */
internal class HistoryScrollListener(private val view: FeedHistoryView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
            view.loadPage()
        }
    }
}
