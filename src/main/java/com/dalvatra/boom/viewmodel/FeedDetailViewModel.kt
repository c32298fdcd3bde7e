/*
 * Requests one feedback record by its id through NetClient. The caller's lambda is wrapped in
 * FeedDetailCallback, which is typed to deliver a FeedbackDetailRes.
 */
package com.dalvatra.boom.viewmodel

import com.dalvatra.boom.model.FeedbackDetailRes
import com.dalvatra.boom.net.BoomApi
import com.dalvatra.lib.net.NetClient
import com.dalvatra.lib.net.request.RequestParams

class FeedDetailViewModel: BaseDialogViewModel() {

    fun loadFeedbackDetail(feedbackId: Long, callback: (FeedbackDetailRes) -> Unit) {
        val params = RequestParams()
        params.put("feedbackId", feedbackId)
        NetClient.request(BoomApi.FEEDBACK_DETAILS, params, FeedDetailCallback(callback))
    }

}
