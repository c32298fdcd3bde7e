/*
 * Decides, after a recharge-limit check, whether to show the limit prompt, confirm the order, or
 * forward the error. A blocked user goes to PurchaseFlow.showLimitPrompt, a permitted one goes to
 * PurchaseFlow.confirmOrder, and any other code passes the reply through unchanged.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.notify
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.OrderBody
import com.dalvatra.boom.model.RechargeLimitRes

/**
 * 下单校验监听
 */
class OrderCheckListener(
    val listener: CommonListener<*>, val orderBody: OrderBody
) : CommonListener<CommonRes<RechargeLimitRes>> {

    override fun onResult(res: CommonRes<RechargeLimitRes>?, code: Int, message: String) {
        // A missing result reports PURCHASE_ORDER_CHECK_ERROR, even when the code is 0.
        if (res?.result == null) {
            notify(listener, BusinessCode.PURCHASE_ORDER_CHECK_ERROR)
            return
        }

        if (code == 0) {
            // The user is blocked only when limitSwitch is 1 and pass is false, so limitSwitch 1
            // with pass true proceeds. Both title and toast must be non-null here, or !! throws.
            if (res.result.limitSwitch == 1 && !res.result.pass) {
                PurchaseFlow.showLimitPrompt(res.result.title!!, res.result.toast!!, listener)
                return
            }

            PurchaseFlow.confirmOrder(orderBody, listener)
        } else {
            notify(listener, res, code, message)
        }
    }

}
