/*
 * Waits for the cashier dialog to finish and passes its result to the business listener exactly
 * once. A close reports USER_CLOSE_PURCHASE. A purchase success or failure forwards the CommonRes
 * stored under "PurchaseResult". In both cases the listener unregisters before notifying.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.notify
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.model.CommonRes

/**
 * 收银台监听
 */
class CashierEventListener(
    val listener: CommonListener<*>
) : OperationEventBusiness.OperationEventListener {

    override fun onEvent(event: OperationEvent, map: Map<String, Any>?) {
        if (event == OperationEvent.CLOSE_CASHIER_DIALOG) {
            OperationEventBusiness.removeListener(this)
            notify(listener, BusinessCode.USER_CLOSE_PURCHASE)
            return
        }

        if (event == OperationEvent.ORDER_PURCHASE_SUCCESS || event == OperationEvent.ORDER_PURCHASE_FAILED) {
            OperationEventBusiness.removeListener(this)
            notify(
                listener,
                map!!["PurchaseResult"] as CommonRes<*>?
            )
            return
        }
    }

}
