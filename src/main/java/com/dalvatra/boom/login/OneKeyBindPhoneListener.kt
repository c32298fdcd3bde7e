/*
 * Handles the server reply to a one-key token binding. Success raises BIND_PHONE_SUCCESS and then
 * BINDING_PHONE, tagged CHUANG_LAN. Failure raises ONE_KEY_BIND_PHONE_FAILED, then
 * CODE_BIND_PHONE_FAILED with the ONE_KEY extra and the unchanged message. Unlike the code-binding
 * listener, it clears no loading popup and appends no phone number.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.ext.ErrorReporter
import com.dalvatra.boom.ext.isSuccess
import com.dalvatra.boom.enums.BindingPhoneExtra
import com.dalvatra.boom.enums.LoginFailureExtra
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.model.CommonRes

class OneKeyBindPhoneListener : CommonListener<CommonRes<String>> {

    override fun onResult(res: CommonRes<String>?, code: Int, message: String) {
        if (code.isSuccess()) {
            // BindPhoneEventListener waits for this event before it unregisters and starts the
            // real-name check.
            OperationEventBusiness.reportEvent(OperationEvent.BIND_PHONE_SUCCESS)
            OperationEventBusiness.reportEvent(
                OperationEvent.BINDING_PHONE,
                OperationEventBusiness.buildEventMap(
                    0,
                    null,
                    false,
                    BindingPhoneExtra.CHUANG_LAN.extra
                )
            )
        } else {
            OperationEventBusiness.reportEvent(OperationEvent.ONE_KEY_BIND_PHONE_FAILED)
            OperationEventBusiness.reportEvent(
                OperationEvent.CODE_BIND_PHONE_FAILED,
                OperationEventBusiness.buildEventMap(
                    code,
                    message,
                    false,
                    LoginFailureExtra.ONE_KEY.extra
                )
            )
            // Only negative codes are shown to the user, and every other failure only produces
            // events.
            if (code < 0) {
                ErrorReporter.toast(message)
            }
        }
    }

}
