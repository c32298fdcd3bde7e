/*
 * Checks the recharge limit before placing an order. Unlike OrderCheckListener, it reports a block
 * as a CommonRes and shows no prompt. When the check passes, it continues with
 * PurchaseFlow.placeOrder.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.notify
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.OrderBody
import com.dalvatra.boom.model.RechargeLimitRes

class PurchaseLimitCheckListener(
    val listener: CommonListener<*>,
    val orderBody: OrderBody
) : CommonListener<CommonRes<RechargeLimitRes>> {

    override fun onResult(res: CommonRes<RechargeLimitRes>?, code: Int, message: String) {
        // A non-zero code and a missing result both become the same error, so the server's code
        // and message are dropped.
        if (code != 0 || res?.result == null) {
            val errorCode = BusinessCode.PURCHASE_ORDER_CHECK_ERROR
            notify(listener, errorCode.code, errorCode.message)
            return
        }

        if (res.result.limitSwitch == 1 && !res.result.pass) {
            // For example, limitSwitch 1 with pass false gives code PURCHASE_ORDER_CHECK_LIMIT,
            // message title and result toast. Title and toast may be null here.
            val result = CommonRes<String>()
            result.code = BusinessCode.PURCHASE_ORDER_CHECK_LIMIT.code
            result.message = res.result.title
            result.result = res.result.toast
            notify(listener, result)
            return
        }

        PurchaseFlow.placeOrder(orderBody, listener)
    }

}
