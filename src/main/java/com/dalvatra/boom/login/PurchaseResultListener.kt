/*
 * Passes an order query's code, message and order straight to PurchaseFlow.reportPurchase. A null
 * reply passes a null order, which reportPurchase counts as not paid.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.OrderQueryRes

/**
 * 支付后的订单状态：已支付为购买成功，其余（未支付、查询失败、支付客户端的失败）为购买失败
 */
internal class PurchaseResultListener : CommonListener<CommonRes<OrderQueryRes>> {

    override fun onResult(apiJson: CommonRes<OrderQueryRes>?, apiCode: Int, message: String) {
        PurchaseFlow.reportPurchase(apiCode, message, apiJson?.result)
    }
}
