/*
 * A deferred order-creation step. Invoking it posts the order body to the V3 create-order
 * endpoint, and CreateOrderCallback reports back to the listener kept here.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.model.CreateOrderRes
import com.dalvatra.boom.model.OrderBody
import com.dalvatra.boom.net.BoomApi
import com.dalvatra.lib.net.NetClient

internal class CreateOrderAction(
    val orderBody: OrderBody,
    val listener: CommonListener<CreateOrderRes>
) : () -> Unit {
    override fun invoke() {
        NetClient.requestWithBody(BoomApi.RECHARGE_ORDER_CREATE_V3, orderBody.toParamBody(), CreateOrderCallback(this))
    }
}
