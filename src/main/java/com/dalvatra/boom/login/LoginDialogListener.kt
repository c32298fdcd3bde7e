/*
 * Routes login dialog events to LoginManager for one login attempt. Failed attempts leave it
 * registered, so the dialog can retry with the same listener. The payloads are read with !! and
 * unchecked casts, so each event must carry the keys it uses.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.ext.notify

/**
 * Registered by LoginManager.loadPhoneInfo: runs the login the login dialogs ask for (code, guest
 * or one-key) with the caller's listener, which then gets the login result. Closing the dialog is
 * the user abandoning the login. A successful login unregisters it.
 */
internal class LoginDialogListener(private val listener: CommonListener<String>) : OperationEventBusiness.OperationEventListener {

    override fun onEvent(event: OperationEvent, data: Map<String, Any>?) {
        when (event) {
            OperationEvent.DISPATCH_VERIFICATION_CODE -> {
                // fromPagetype 1 is the binding dialog's code, which BindPhoneEventListener takes.
                if (data!!["fromPagetype"] == 0) {
                    LoginManager.loginByPhone(listener, data["phoneNumber"] as String, data["verificationCode"] as String)
                }
            }
            OperationEvent.SELECT_GUEST_LOGIN -> LoginManager.startGuestLogin(listener)
            OperationEvent.SELECT_ONE_KEY_LOGIN -> LoginManager.loginByOneKeyToken(listener, data!!["token"] as String)
            // This branch only removes the listener; the login result itself went to listener
            // through the LoginManager call made earlier.
            OperationEvent.PHONE_LOGIN_SUCCESS, OperationEvent.GUEST_LOGIN_SUCCESS, OperationEvent.ONE_KEY_LOGIN_SUCCESS ->
                OperationEventBusiness.removeListener(this)
            OperationEvent.CLOSE_PHONE_LOGIN -> {
                OperationEventBusiness.removeListener(this)
                // The listener is removed first, so it hears no more events while the caller
                // handles the abandon code.
                notify(listener, BusinessCode.USER_ABANDON_LOGIN)
            }
            else -> {
            }
        }
    }
}
