/*
 * Waits for PHONE_CHANGE_SUCCESS and ignores other events. On a match it answers the wrapped
 * listener with BusinessCode.SUCCESS_CODE and unregisters itself. The removal is posted, so it
 * takes effect after the current dispatch.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.ext.ListenerNotifier

class PhoneChangeListener(private val listener: CommonListener<*>) : OperationEventBusiness.OperationEventListener {
    override fun onEvent(event: OperationEvent, data: Map<String, Any>?) {
        if (event == OperationEvent.PHONE_CHANGE_SUCCESS) {
            ListenerNotifier.notifyListener(listener, BusinessCode.SUCCESS_CODE)
            OperationEventBusiness.removeListener(this)
        }
    }
}
