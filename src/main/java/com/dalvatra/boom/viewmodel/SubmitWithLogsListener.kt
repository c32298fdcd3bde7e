package com.dalvatra.boom.viewmodel

import com.dalvatra.boom.dialog.FeedTimePickerDialog
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness

/**
 * Waits for the time picker opened from the feedback view: the picked hour becomes the issue time.
 */
internal class SubmitWithLogsListener(private val viewModel: FeedbackViewModel) : OperationEventBusiness.OperationEventListener {
    override fun onEvent(event: OperationEvent, data: Map<String, Any>?) {
        if (event == OperationEvent.SELECT_FEED_TIME) {
            OperationEventBusiness.removeListener(this)
            viewModel.createTime.set(data!![FeedTimePickerDialog.FEED_TIME_KEY] as Long)
        }
    }
}
