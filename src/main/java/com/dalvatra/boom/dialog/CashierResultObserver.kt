/*
 * Event listener that closes the cashier when either purchase result event arrives and ignores
 * every other event.
 */
package com.dalvatra.boom.dialog

import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness

/**
 * Closes the cashier once the purchase it started has ended either way.
 */
internal class CashierResultObserver(private val dialog: CashierDialog) : OperationEventBusiness.OperationEventListener {
    override fun onEvent(event: OperationEvent, data: Map<String, Any>?) {
        if (event == OperationEvent.ORDER_PURCHASE_SUCCESS || event == OperationEvent.ORDER_PURCHASE_FAILED) {
            dialog.dismiss()
        }
    }
}
