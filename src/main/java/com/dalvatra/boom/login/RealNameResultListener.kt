/*
 * Turns the verification result into events. Success saves the reminder flag, shows the message
 * and reports REAL_NAME_SUCCESS, which ends RealNameEventListener. Failure only logs and reports
 * REAL_NAME_FAILED, so the dialog's listener stays registered for another attempt.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.ErrorReporter
import com.dalvatra.boom.ext.ResultCodes
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.utils.SharedUtils
import com.dalvatra.lib.log.ILogger

internal class RealNameResultListener : CommonListener<String> {

    override fun onResult(res: String?, resultCode: Int, message: String) {
        if (ResultCodes.isSuccess(resultCode)) {
            SharedUtils.put("hasRealNameAuthenticationRemind", true, SharedUtils.defaultPrefs())
            ErrorReporter.showMessage(message, true)
            OperationEventBusiness.reportEvent(OperationEvent.REAL_NAME_SUCCESS)
        } else {
            ILogger.getLogger("BOOM").debug("identityVerify message is $message")
            OperationEventBusiness.reportEvent(OperationEvent.REAL_NAME_FAILED)
        }
    }
}
