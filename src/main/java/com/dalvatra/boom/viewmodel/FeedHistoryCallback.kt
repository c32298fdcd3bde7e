package com.dalvatra.boom.viewmodel

import com.dalvatra.boom.ext.ErrorReporter
import com.dalvatra.boom.ext.isSuccess
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.FeedbackHistoryRes
import com.dalvatra.boom.net.CommonResponse
import com.dalvatra.lib.net.model.ErrorModel

/**
 * One page of the feedback history: its rows are appended to feedbackHistory (the last one is the
 * next page's cursor), loading ends, and block gets whether the page came.
 */
internal class FeedHistoryCallback(
    private val viewModel: FeedHistoryViewMode,
    private val block: (Boolean) -> Unit
) : CommonResponse<MutableList<FeedbackHistoryRes>>() {

    override fun onSuccess(commonRes: CommonRes<MutableList<FeedbackHistoryRes>>) {
        super.onSuccess(commonRes)
        val success = commonRes.code.isSuccess()
        val rows: MutableList<FeedbackHistoryRes>? = commonRes.result
        if (success && rows != null) {
            viewModel.feedbackHistory.addAll(rows)
        }
        viewModel.loading.set(false)
        block.invoke(success)
    }

    override fun onFailed(errorModel: ErrorModel?, throwable: Throwable?) {
        ErrorReporter.showMessage(errorModel?.errorMsg ?: throwable?.message)
        viewModel.loading.set(false)
        block.invoke(false)
    }
}
