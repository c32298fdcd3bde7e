/*
 * Listener added by OneKeyBindingDialog.
 */
package com.dalvatra.boom.dialog

import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.utils.LoadingPopup

/**
 * Closes the one-key binding dialog when the binding succeeds; a failure lets the person retry.
 */
internal class OneKeyBindingObserver(private val dialog: OneKeyBindingDialog) : OperationEventBusiness.OperationEventListener {
    override fun onEvent(event: OperationEvent, data: Map<String, Any>?) {
        when (event) {
            OperationEvent.BIND_PHONE_SUCCESS -> {
                // The loading popup is cleared before the dialog closes, so it does not outlive
                // the dialog.
                LoadingPopup.clearOnMainThread()
                dialog.dismiss()
            }
            // On failure the dialog stays open; bindingFailed clears the loading popup and shows a
            // toast.
            OperationEvent.ONE_KEY_BIND_PHONE_FAILED -> dialog.bindingFailed()
            else -> {
            }
        }
    }
}
