/*
 * Handles the server reply to a verification-code phone binding and turns it into operation
 * events. On success it first raises BIND_PHONE_SUCCESS, which BindPhoneEventListener waits for,
 * and then BINDING_PHONE tagged with the phone-code source. On failure it raises
 * CODE_BIND_PHONE_FAILED, with the phone number appended to the message and the PHONE failure
 * extra.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.ErrorReporter
import com.dalvatra.boom.ext.isSuccess
import com.dalvatra.boom.enums.BindingPhoneExtra
import com.dalvatra.boom.enums.LoginFailureExtra
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.utils.LoadingPopup

class BindPhoneResultListener(val phone: String) : CommonListener<CommonRes<String>> {
    override fun onResult(res: CommonRes<String>?, code: Int, message: String) {
        // The loading popup is cleared on the main thread for both outcomes.
        LoadingPopup.clearOnMainThread()
        if (code.isSuccess()) {
            OperationEventBusiness.reportEvent(OperationEvent.BIND_PHONE_SUCCESS)
            OperationEventBusiness.reportEvent(
                OperationEvent.BINDING_PHONE,
                OperationEventBusiness.buildEventMap(
                    0,
                    null,
                    false,
                    BindingPhoneExtra.PHONE_CODE.extra
                )
            )
        } else {
            OperationEventBusiness.reportEvent(
                OperationEvent.CODE_BIND_PHONE_FAILED,
                OperationEventBusiness.buildEventMap(
                    code,
                    message + phone,
                    false,
                    LoginFailureExtra.PHONE.extra
                )
            )

            // Only negative codes are toasted, and other failure codes only produce the event.
            if (code < 0) {
                ErrorReporter.toast(message)
            }

        }
    }
}
