/*
 * Requests feedback history 20 entries per call. feedbackHistory holds the entries loaded so far,
 * and FeedHistoryCallback is handed this view model along with the caller's block.
 */
package com.dalvatra.boom.viewmodel

import androidx.databinding.ObservableBoolean
import com.dalvatra.boom.model.FeedbackHistoryRes
import com.dalvatra.boom.net.BoomApi
import com.dalvatra.lib.net.NetClient
import com.dalvatra.lib.net.request.RequestParams

class FeedHistoryViewMode: BaseDialogViewModel() {

    val loading = ObservableBoolean(false)

    val feedbackHistory: MutableList<FeedbackHistoryRes> = ArrayList()

    fun loadHistory(block: (Boolean) -> Unit) {
        val params = RequestParams()
        params.put("size", 20)
        // 首次请求不加id
        if (feedbackHistory.isNotEmpty()) {
            // Later requests send the id of the last held entry; with 20 entries held, the id at
            // index 19 is sent.
            params.put("feedbackId", feedbackHistory[feedbackHistory.lastIndex].feedbackId)
        }
        NetClient.request(BoomApi.FEEDBACK_HISTORY, params, FeedHistoryCallback(this, block))
    }

}
