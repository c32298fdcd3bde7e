package com.dalvatra.boom.viewmodel

import com.dalvatra.boom.ext.ErrorReporter
import com.dalvatra.boom.ext.isSuccess
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.net.CommonResponse
import com.dalvatra.lib.net.model.ErrorModel

/**
 * The server's answer to the posted feedback (its id): success reports FEED_BACK_SUCCESS; callback
 * gets whether it was taken.
 */
internal class FeedbackPostCallback(
    private val viewModel: FeedbackViewModel,
    private val callback: (Boolean) -> Unit
) : CommonResponse<Any>() {

    override fun onSuccess(commonRes: CommonRes<Any>) {
        // The base class shows the server's message for a refused feedback.
        super.onSuccess(commonRes)
        if (commonRes.code.isSuccess()) {
            viewModel.reportFeedbackSuccess()
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }

    override fun onFailed(errorModel: ErrorModel?, throwable: Throwable?) {
        ErrorReporter.showMessage(errorModel?.errorMsg ?: throwable?.message)
        callback.invoke(false)
    }
}
