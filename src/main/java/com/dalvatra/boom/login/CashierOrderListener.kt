/*
 * Turns a created order into the payment step for the channel chosen at the cashier. A failed
 * order ends at once through PurchaseFlow.reportPurchase. The H5 and Alipay paths later query the
 * order through a PurchaseResultListener, which reports the purchase the same way.
 */
package com.dalvatra.boom.login

import android.os.Bundle
import com.dalvatra.boom.BoomConstants
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.dialog.QRCodeDialog
import com.dalvatra.boom.enums.PurchaseChannel
import com.dalvatra.boom.feedback.DialogFactory
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.CreateOrderRes
import com.dalvatra.boom.model.OrderBody
import com.dalvatra.boom.net.api.RequestDispatcher

/**
 * 收银台下单结果：扫码渠道展示订单支付链接的二维码，微信 H5 打开支付页（关闭后查询订单），
 * 支付宝调起客户端；下单失败即以购买失败结束
 */
internal class CashierOrderListener(
    private val channel: PurchaseChannel,
    private val orderBody: OrderBody
) : CommonListener<CommonRes<CreateOrderRes>> {

    override fun onResult(apiJson: CommonRes<CreateOrderRes>?, apiCode: Int, message: String) {
        val order = apiJson?.result
        // Either a non-zero code or a missing result ends the purchase as failed, with the
        // server's code and message and no order.
        if (apiCode != 0 || order == null) {
            PurchaseFlow.reportPurchase(apiCode, message, null)
            return
        }
        val resultListener = PurchaseResultListener()
        when (channel) {
            PurchaseChannel.WX_SC, PurchaseChannel.ALI_SC -> {
                val args = Bundle()
                args.putString(QRCodeDialog.QR_CODE_CONTENT_KEY, order.mwebUrl)
                // The QR dialog gets the pay link as the QR content, along with the price from
                // orderBody.priceYuan, the channel value and the order number.
                args.putString(QRCodeDialog.AMOUNT_KEY, orderBody.priceYuan())
                args.putString(QRCodeDialog.PURCHASE_CHANNEL_KEY, channel.value)
                args.putString(QRCodeDialog.ORDER_NO_KEY, order.orderNo)
                DialogNavigator.showDialog(DialogFactory.DialogNames.qrCodePurchase, args)
            }
            PurchaseChannel.WX_H5 -> {
                val args = Bundle()
                args.putString(BoomConstants.WEB_URL_KEY, order.mwebUrl)
                // The close listener is added before the page opens, so closing the page is heard
                // and triggers a query of this order number.
                OperationEventBusiness.addListener(WxH5PayCloseListener { RequestDispatcher.queryOrder(order.orderNo, resultListener) })
                DialogNavigator.showWebExternalLink(args)
            }
            // A missing orderString is sent as an empty string rather than skipping the Alipay
            // call.
            PurchaseChannel.ALI_APP -> PurchaseFlow.aliPay(order.orderNo, order.orderString ?: "", resultListener)
        }
    }
}
