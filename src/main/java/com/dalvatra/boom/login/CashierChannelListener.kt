/*
 * Ties the cashier dialog's events to order placement. The dialog puts the chosen channel and the
 * order body in the event data, and this listener turns them into a PurchaseFlow.placeOrder call
 * whose reply CashierOrderListener handles.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.dialog.CashierDialog
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.enums.PurchaseChannel
import com.dalvatra.boom.model.OrderBody

/**
 * 收银台选择支付渠道：按所选渠道下单并支付；收银台关闭或支付结束后取消注册
 */
internal class CashierChannelListener : OperationEventBusiness.OperationEventListener {

    override fun onEvent(event: OperationEvent, data: Map<String, Any>?) {
        when (event) {
            OperationEvent.SELECT_PURCHASE_CHANNEL -> {
                // The selection event must carry both the channel and the order body; a null map
                // or a wrong type throws here.
                val channel = data!!["purchaseChannel"] as PurchaseChannel
                // The channel is sent as its position in PurchaseChannel.
                val orderBody = (data[CashierDialog.ORDER_BODY_KEY] as OrderBody).copy(purchaseChannel = channel.ordinal)
                PurchaseFlow.placeOrder(orderBody, CashierOrderListener(channel, orderBody))
            }
            OperationEvent.CLOSE_CASHIER_DIALOG, OperationEvent.ORDER_PURCHASE_SUCCESS, OperationEvent.ORDER_PURCHASE_FAILED ->
                OperationEventBusiness.removeListener(this)
            else -> {
            }
        }
    }
}
