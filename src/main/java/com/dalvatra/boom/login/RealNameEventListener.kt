/*
 * Turns the real-name dialog's events into calls and listener results. START_REAL_NAME sends the
 * entered ID number and name to RealNameVerifier. CLOSE_REAL_NAME and REAL_NAME_SUCCESS notify the
 * listener and then unregister, while REAL_NAME_FAILED and any other event are ignored.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.notify
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.enums.OperationEvent

/**
 * Registered when the real-name dialog opens. It stays registered until close or success, so
 * failed attempts can be resubmitted through START_REAL_NAME.
 */
internal class RealNameEventListener(private val listener: CommonListener<*>) : OperationEventBusiness.OperationEventListener {

    override fun onEvent(operationEvent: OperationEvent, params: Map<String, Any>?) {
        when (operationEvent) {
            OperationEvent.START_REAL_NAME -> {
                // Both entries must be present as strings; a null map, a missing key or a
                // non-string value throws here.
                val idCardNo = params!!["idCardNumber"] as String
                val realName = params["realName"] as String
                RealNameVerifier.verifyIdentity(idCardNo, realName)
            }
            OperationEvent.CLOSE_REAL_NAME -> {
                listener.notify(BusinessCode.USER_CLOSE_REAL_NAME_PAGE)
                OperationEventBusiness.removeListener(this)
            }
            OperationEvent.REAL_NAME_SUCCESS -> {
                listener.notify(BusinessCode.REAL_NAME_SUCCESS)
                OperationEventBusiness.removeListener(this)
            }
            else -> {
            }
        }
    }
}
