/*
 * One observer serves both flows the code dialog can dispatch to, so login and binding outcomes
 * share the same two branches.
 */
package com.dalvatra.boom.dialog

import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.utils.LoadingPopup

/**
 * Closes the code dialog when the login or binding it dispatched succeeds; shows the failure
 * otherwise.
 */
internal class VerificationResultObserver(private val dialog: VerificationCodeInputDialog) : OperationEventBusiness.OperationEventListener {
    override fun onEvent(event: OperationEvent, data: Map<String, Any>?) {
        when (event) {
            // Either success closes the dialog, whichever flow the code was sent for.
            OperationEvent.PHONE_LOGIN_SUCCESS, OperationEvent.BIND_PHONE_SUCCESS -> {
                LoadingPopup.clearOnMainThread()
                dialog.dismiss()
            }
            OperationEvent.PHONE_LOGIN_FAILED, OperationEvent.CODE_BIND_PHONE_FAILED -> {
                // showError clears the loading popup itself, then shows the message and empties
                // the code.
                dialog.showError()
            }
            else -> {
            }
        }
    }
}
