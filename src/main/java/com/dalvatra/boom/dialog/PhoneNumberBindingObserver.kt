/*
 * Watches the events it receives and acts on exactly one of them.
 */
package com.dalvatra.boom.dialog

import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness

/**
 * Closes the phone binding dialog once the binding it started has succeeded.
 */
internal class PhoneNumberBindingObserver(private val dialog: PhoneNumberBindingDialog) : OperationEventBusiness.OperationEventListener {
    override fun onEvent(event: OperationEvent, data: Map<String, Any>?) {
        // Every other event, binding failures included, is ignored, so the dialog stays open.
        if (event == OperationEvent.BIND_PHONE_SUCCESS) {
            dialog.dismiss()
        }
    }
}
