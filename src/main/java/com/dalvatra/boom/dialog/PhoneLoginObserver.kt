/*
 * Watches the events it receives for the two guest login outcomes and ignores all others, keeping
 * the phone login dialog open on failure.
 */
package com.dalvatra.boom.dialog

import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.utils.LoadingPopup

/**
 * Follows the guest login started from the phone login dialog: success closes the dialog, failure
 * only clears the loading popup so the person can try again.
 */
internal class PhoneLoginObserver(private val dialog: PhoneLoginDialog) : OperationEventBusiness.OperationEventListener {
    override fun onEvent(event: OperationEvent, data: Map<String, Any>?) {
        when (event) {
            OperationEvent.GUEST_LOGIN_SUCCESS -> {
                // Success clears the loading popup first and then closes the dialog.
                LoadingPopup.clearOnMainThread()
                dialog.dismiss()
            }
            OperationEvent.GUEST_LOGIN_FAILED -> {
                LoadingPopup.clearOnMainThread()
                // Only the failure branch unregisters this observer here; the dialog stays open,
                // so another attempt needs an observer registered again.
                OperationEventBusiness.removeListener(this)
            }
            else -> {
            }
        }
    }
}
