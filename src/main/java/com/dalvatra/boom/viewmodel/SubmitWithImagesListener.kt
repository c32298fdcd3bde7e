package com.dalvatra.boom.viewmodel

import com.dalvatra.boom.enums.FeedType
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.view.FeedTypeView

/**
 * Waits for the answer of the type list opened from the feedback view: a picked type becomes the
 * issue type; a pick or a cancel ends the wait.
 */
internal class SubmitWithImagesListener(private val viewModel: FeedbackViewModel) : OperationEventBusiness.OperationEventListener {
    override fun onEvent(event: OperationEvent, data: Map<String, Any>?) {
        when (event) {
            OperationEvent.SELECT_FEED_TYPE -> {
                OperationEventBusiness.removeListener(this)
                viewModel.issueType.set(data!![FeedTypeView.FEED_TYPE_KEY] as FeedType)
            }
            OperationEvent.SELECT_FEED_TYPE_CANCEL -> {
                OperationEventBusiness.removeListener(this)
            }
            else -> {
            }
        }
    }
}
