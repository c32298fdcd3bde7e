/*
 * Reacts only to the two real-name outcomes; every other event is ignored.
 */
package com.dalvatra.boom.dialog

import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.utils.LoadingPopup

/**
 * Closes the real-name dialog on success; a failure only clears the loading popup.
 */
internal class RealNameResultObserver(private val dialog: RealNameAuthenticationDialog) : OperationEventBusiness.OperationEventListener {
    override fun onEvent(event: OperationEvent, data: Map<String, Any>?) {
        when (event) {
            OperationEvent.REAL_NAME_SUCCESS -> {
                // On success the popup is cleared before the dialog closes.
                LoadingPopup.clearOnMainThread()
                dialog.dismiss()
            }
            // On failure the dialog stays open with its inputs, so the user can correct them and
            // submit again.
            OperationEvent.REAL_NAME_FAILED -> LoadingPopup.clearOnMainThread()
            else -> {
            }
        }
    }
}
