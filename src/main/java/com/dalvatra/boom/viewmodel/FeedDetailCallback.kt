package com.dalvatra.boom.viewmodel

import com.dalvatra.boom.ext.ErrorReporter
import com.dalvatra.boom.ext.isSuccess
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.FeedbackDetailRes
import com.dalvatra.boom.net.CommonResponse
import com.dalvatra.boom.utils.LoadingPopup
import com.dalvatra.lib.net.model.ErrorModel

/**
 * The detail of one feedback: callback gets it when the server sends it; otherwise the loading
 * popup is cleared and the view stays empty.
 */
internal class FeedDetailCallback(
    private val callback: (FeedbackDetailRes) -> Unit
) : CommonResponse<FeedbackDetailRes>() {

    override fun onSuccess(commonRes: CommonRes<FeedbackDetailRes>) {
        super.onSuccess(commonRes)
        val detail: FeedbackDetailRes? = commonRes.result
        if (commonRes.code.isSuccess() && detail != null) {
            callback.invoke(detail)
        } else {
            LoadingPopup.clearOnMainThread()
        }
    }

    override fun onFailed(errorModel: ErrorModel?, throwable: Throwable?) {
        LoadingPopup.clearOnMainThread()
        ErrorReporter.showMessage(errorModel?.errorMsg ?: throwable?.message)
    }
}
