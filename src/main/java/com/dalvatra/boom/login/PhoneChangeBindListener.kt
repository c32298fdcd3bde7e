/*
 * Maps the binding step's result codes onto a phone change. Only the two codes handled here act;
 * any other code is ignored, so a failed binding attempt leaves the change and its listener in
 * place.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.ext.ListenerNotifier

/**
 * The binding step of a phone change: the new number bound is the change's success
 * (PHONE_CHANGE_SUCCESS, which PhoneChangeListener answers); a closed binding page ends the change
 * and is answered as such.
 */
internal class PhoneChangeBindListener(
    private val changeListener: PhoneChangeListener,
    private val listener: CommonListener<*>
) : CommonListener<String> {

    override fun onResult(apiJson: String?, apiCode: Int, message: String) {
        when (apiCode) {
            BusinessCode.BIND_PHONE_SUCCESS.code -> OperationEventBusiness.reportEvent(OperationEvent.PHONE_CHANGE_SUCCESS)
            BusinessCode.USER_CLOSE_BIND_PHONE_PAGE.code -> {
                // The change listener is removed before notifying, so it acts on no more events
                // once the caller learns the change ended.
                OperationEventBusiness.removeListener(changeListener)
                ListenerNotifier.notifyListener(listener, BusinessCode.USER_CLOSE_BIND_PHONE_PAGE)
            }
        }
    }
}
