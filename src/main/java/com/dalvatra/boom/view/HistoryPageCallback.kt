package com.dalvatra.boom.view

import com.dalvatra.boom.utils.LoadingPopup

/**
 * End of a history page load: the loading popup goes and the list is refreshed; the binding shows
 * the empty text when there is none.
 */
internal class HistoryPageCallback(private val view: FeedHistoryView) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        LoadingPopup.clearOnMainThread()
        view.historyAdapter.notifyDataSetChanged()
    }
}
