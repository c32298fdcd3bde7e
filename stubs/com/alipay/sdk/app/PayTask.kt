// Stand-in for the Alipay client SDK's PayTask (com.alipay.sdk.app), which no registry serves:
// only payV2, which the SDK's aliPay calls. There is no wallet here to confirm a payment, so no
// order is ever paid: order info made of key=value pairs joined by '&' answers resultStatus 6001
// (the pay page was left without paying), anything else 4000 (the order failed).
package com.alipay.sdk.app

import android.app.Activity

class PayTask(activity: Activity) {

    /**
     * Answers the keys the Alipay client answers: resultStatus, result and memo.
     */
    fun payV2(orderInfo: String?, isShowPayLoading: Boolean): Map<String, String> {
        // Unlike Alipay's blocking payV2, this returns at once without any pay page, and
        // isShowPayLoading is ignored.
        val pairs = orderInfo.orEmpty().split('&').filter { it.indexOf('=') > 0 }
        if (pairs.isEmpty()) {
            return mapOf("resultStatus" to "4000", "result" to "", "memo" to "订单信息有误")
        }
        return mapOf("resultStatus" to "6001", "result" to "", "memo" to "用户中途取消")
    }
}
