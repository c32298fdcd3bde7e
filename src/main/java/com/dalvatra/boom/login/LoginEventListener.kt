/*
 * Holds a status, message and listener until the prompt shown for that status is answered, then
 * hands them on once. Both buttons are treated alike. Because each instance filters by its own
 * status, several can wait at the same time.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.ext.ListenerNotifier
import com.dalvatra.boom.utils.EventPayloadChecker

/**
 * Waits for the prompt shown under code status; either button passes status and message to the
 * listener and unregisters this.
 */
internal class LoginEventListener(
    private val status: Int,
    private val listener: CommonListener<*>?,
    private val message: String
) : OperationEventBusiness.OperationEventListener {

    override fun onEvent(event: OperationEvent, data: Map<String, Any>?) {
        if (event != OperationEvent.PROMPT_DIALOG_CLICK_CONFIRM && event != OperationEvent.PROMPT_DIALOG_CLICK_CANCEL) return
        // A click whose payload does not match status is ignored and left for other listeners.
        if (!EventPayloadChecker.matches(status, data)) return
        OperationEventBusiness.removeListener(this)
        ListenerNotifier.notifyListener(listener, status, message)
    }
}
