/*
 * Ends the identity step of a login by combining the step's result code with the anti-addiction
 * code saved from the login reply. The combination decides the login's final answer.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.ext.ListenerNotifier

/**
 * Receives the end of the bind-phone or real-name step of a login. A finished step completes the
 * login when the earlier anti-addiction answer (errorCode) allows it; a closed page is the user
 * abandoning the login; any other answer goes to the callback as it is.
 */
internal class RealNameResultCallback<T>(
    private val callback: CommonListener<T>,
    private val errorCode: Int,
    private val serverMessage: String
) : CommonListener<String> {

    override fun onResult(apiJson: String?, apiCode: Int, message: String) {
        when (apiCode) {
            // Four codes count as a finished step, including an account that was already verified.
            BusinessCode.SUCCESS_CODE.code, BusinessCode.BIND_PHONE_SUCCESS.code,
            BusinessCode.REAL_NAME_SUCCESS.code, BusinessCode.ACCOUNT_ALREADY_REAL_NAME.code -> {
                // Only no error (0) or the non-real-name remaining-time reminder lets the login
                // finish. For example, any other saved code is sent on with the server's message
                // even though the step succeeded.
                if (errorCode == 0 || errorCode == BusinessCode.NON_REAL_NAME_USER_REMAINING_TIME_REMINDER.code) {
                    LoginManager.finishLogin(callback)
                } else {
                    ListenerNotifier.notifyListener(callback, errorCode, serverMessage)
                }
            }
            // Both close codes map to the same abandon code, so the caller cannot tell which page
            // was closed.
            BusinessCode.USER_CLOSE_BIND_PHONE_PAGE.code, BusinessCode.USER_CLOSE_REAL_NAME_PAGE.code ->
                ListenerNotifier.notifyListener(callback, BusinessCode.USER_ABANDON_LOGIN)
            else -> ListenerNotifier.notifyListener(callback, apiCode, message)
        }
    }
}
