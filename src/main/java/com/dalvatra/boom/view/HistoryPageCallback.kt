package com.dalvatra.boom.view

import android.view.View
import com.dalvatra.boom.utils.LoadingPopup

/**
 * End of a history page load: the list is refreshed and the empty text shows when there is none.
 */
internal class HistoryPageCallback(private val view: FeedHistoryView) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        LoadingPopup.clearOnMainThread()
        view.viewModel.loading.set(false)
        view.historyAdapter.notifyDataSetChanged()
        view.binding.historyEmptyText.visibility =
            if (view.viewModel.feedbackHistory.isEmpty()) View.VISIBLE else View.GONE
    }
}
