/*
 * Handles the reply to a binding made with a code the caller already has. Success and failure both
 * pass through the shared result handling, but only a failure ends the binding here.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.ListenerNotifier
import com.dalvatra.boom.ext.isSuccess
import com.dalvatra.boom.model.CommonRes

/**
 * The caller's own code binding (no dialog to show a failure): the result goes through
 * BindPhoneResultListener as the dialog's does, and a failure ends the flow: the bind-phone
 * listener is removed and the caller gets the code and message.
 */
internal class VerifiedBindPhoneListener(
    phone: String,
    private val bindPhoneListener: BindPhoneEventListener,
    private val listener: CommonListener<*>
) : CommonListener<CommonRes<String>> {

    private val resultListener = BindPhoneResultListener(phone)

    override fun onResult(apiJson: CommonRes<String>?, apiCode: Int, message: String) {
        // This runs for every reply, success or not, before the failure check.
        resultListener.onResult(apiJson, apiCode, message)
        // On success, bindPhoneListener stays registered and the caller is not notified here.
        if (!apiCode.isSuccess()) {
            OperationEventBusiness.removeListener(bindPhoneListener)
            ListenerNotifier.notifyListener(listener, apiJson, apiCode, message)
        }
    }
}
