/*
 * Chains the steps needed before a purchase, reacting to the results of phone binding and
 * real-name verification. Each result either cancels the purchase or submits the order. It passes
 * itself to RealNameVerifier, so one instance receives both the binding and the real-name results.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.notify
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.model.OrderBody
import com.dalvatra.boom.model.SystemConfigRes

class RealNameVerifyListener(
    val listener: CommonListener<*>, val systemConfig: SystemConfigRes, val orderBody: OrderBody
) : CommonListener<String> {

    override fun onResult(res: String?, code: Int, message: String) {
        if (code == BusinessCode.USER_CLOSE_BIND_PHONE_PAGE.code) {
            notify(listener, BusinessCode.USER_CLOSE_PURCHASE)
        } else if (code == BusinessCode.BIND_PHONE_SUCCESS.code) {
            // Any non-zero payRealNameVerify requires verification, while 0 goes straight to
            // submitting the order.
            if (systemConfig.payRealNameVerify != 0) {
                RealNameVerifier.startRealName(this, 1)
            } else {
                PurchaseFlow.submitOrder(orderBody, listener)
            }
        } else if (code == BusinessCode.USER_CLOSE_REAL_NAME_PAGE.code) {
            notify(listener, BusinessCode.USER_CLOSE_PURCHASE)
        } else if (code == BusinessCode.REAL_NAME_SUCCESS.code || code == BusinessCode.ACCOUNT_ALREADY_REAL_NAME.code) {
            PurchaseFlow.submitOrder(orderBody, listener)
        }
    }

}
