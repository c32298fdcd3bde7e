package com.dalvatra.boom.view

import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.utils.EventPayloadChecker

/**
 * Answer to the quit prompt of the feedback view (prompt code 6): confirm closes the view, either
 * button ends the wait.
 */
internal class QuitCallback(private val view: FeedbackView) : OperationEventBusiness.OperationEventListener {
    override fun onEvent(event: OperationEvent, data: Map<String, Any>?) {
        if (!EventPayloadChecker.matches(6, data)) {
            return
        }
        when (event) {
            OperationEvent.PROMPT_DIALOG_CLICK_CONFIRM -> {
                OperationEventBusiness.removeListener(this)
                view.dismiss()
            }
            OperationEvent.PROMPT_DIALOG_CLICK_CANCEL -> {
                OperationEventBusiness.removeListener(this)
            }
            else -> {
            }
        }
    }
}
