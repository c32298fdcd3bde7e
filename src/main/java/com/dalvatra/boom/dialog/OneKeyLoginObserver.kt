/*
 * Reacts to the events it receives by watching for the two one-key login outcomes; every other
 * event falls through to the empty branch and changes nothing.
 */
package com.dalvatra.boom.dialog

import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.utils.LoadingPopup

/**
 * Closes the one-key login dialog when its login succeeds; a failure lets the person try again.
 */
internal class OneKeyLoginObserver(private val dialog: OneKeyLoginDialog) : OperationEventBusiness.OperationEventListener {
    override fun onEvent(event: OperationEvent, data: Map<String, Any>?) {
        when (event) {
            OperationEvent.ONE_KEY_LOGIN_SUCCESS -> {
                // On success the loading popup is cleared before the dialog closes.
                LoadingPopup.clearOnMainThread()
                dialog.dismiss()
            }
            // Failure is handed to the dialog itself; this branch neither clears the loading popup
            // nor unregisters the observer.
            OperationEvent.ONE_KEY_LOGIN_FAILED -> dialog.loginFailed()
            else -> {
            }
        }
    }
}
