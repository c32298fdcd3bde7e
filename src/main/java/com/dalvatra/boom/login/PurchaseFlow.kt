/*
 * Drives a purchase from the cashier to the payment result. confirmOrder registers the cashier
 * listeners and opens the dialog. placeOrder runs bind-phone or real-name steps, as the config
 * demands, before submitOrder. aliPay pays on an IO thread and then queries the order.
 * reportPurchase turns a query result into a success or failure event that the registered
 * listeners pick up. showLimitPrompt is a separate path that ends the purchase through
 * PromptDialogListener.
 */
package com.dalvatra.boom.login

import android.os.Bundle
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dalvatra.boom.BoomConstants
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.dialog.CashierDialog
import com.dalvatra.boom.dialog.CommonPromptDialog
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.enums.PurchaseChannel
import com.dalvatra.boom.ext.ListenerNotifier
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.OrderQueryRes
import com.dalvatra.boom.model.CreateOrderRes
import com.dalvatra.boom.model.OrderBody
import com.dalvatra.boom.net.api.RequestDispatcher
import com.dalvatra.boom.utils.SharedUtils

/**
 * 充值流程：限额提示、收银台、支付前的绑定手机与实名、下单
 */
object PurchaseFlow {

    /**
     * The prompt's code, which PromptDialogListener checks on the click events.
     */
    internal const val LIMIT_PROMPT_CODE = 7

    /**
     * 限额提示：确认或取消都以订单校验失败结束，并带回提示文案
     */
    fun showLimitPrompt(title: String, toast: String, listener: CommonListener<*>) {
        // messageType 5 shows both buttons; either ends the purchase.
        DialogNavigator.showCommonPromptDialog(CommonPromptDialog.createArgument(5, title, toast, LIMIT_PROMPT_CODE))
        OperationEventBusiness.addListener(PromptDialogListener(listener, toast))
    }

    /**
     * 收银台：用户在收银台确认订单、选择支付渠道；关闭或支付结果经 CashierEventListener 结束本次充值
     */
    fun confirmOrder(orderBody: OrderBody, listener: CommonListener<*>) {
        val args = Bundle()
        args.putSerializable(CashierDialog.ORDER_BODY_KEY, orderBody)
        // Every PurchaseChannel is offered, in enum order, as its value string; nothing here
        // filters channels per order.
        args.putStringArrayList(CashierDialog.CHANNELS_KEY, ArrayList(PurchaseChannel.values().map { it.value }))
        // Both listeners are registered before the dialog opens, so its first events are heard.
        // CashierEventListener reports the end to listener, and CashierChannelListener places the
        // orders.
        OperationEventBusiness.addListener(CashierEventListener(listener))
        OperationEventBusiness.addListener(CashierChannelListener())
        DialogNavigator.showCashierDialog(args)
    }

    /**
     * 下单前按支付实名配置（payRealNameVerify：0 不需要，1 / 2 需要，游客先绑定手机，2 可跳过引导）
     * 绑定手机、实名认证，完成后由 RealNameVerifyListener 提交订单
     */
    fun placeOrder(orderBody: OrderBody, listener: CommonListener<*>) {
        val systemConfig = BoomRuntimeConfig.require().systemConfig
        // A value of 0 skips every identity step and creates the order at once.
        if (systemConfig.payRealNameVerify == 0) {
            submitOrder(orderBody, listener)
            return
        }
        // The verify listener keeps the order body, listener and config, so the order can be
        // submitted after the identity steps.
        val verifyListener = RealNameVerifyListener(listener, systemConfig, orderBody)
        // A guest binds a phone first, unless guests count as identified (guestIdentity 1).
        if (SharedUtils.getInt("registerType", 0) == 1 && systemConfig.guestIdentity != 1) {
            // The last argument is true only when payRealNameVerify is 1; with 2 it is false.
            BindPhoneManager.startBindPhone(verifyListener, 1, systemConfig.payRealNameVerify == 1)
        } else {
            // Non-guests, and guests when guestIdentity is 1, go straight to real-name
            // verification.
            RealNameVerifier.startRealName(verifyListener, 1)
        }
    }

    /**
     * 创建订单（签名参数见 OrderBody.toParamBody），listener 收到创建的订单
     */
    fun submitOrder(orderBody: OrderBody, listener: CommonListener<*>) {
        // The result reaches the listener in the type it declares (ListenerNotifier), so any
        // listener may take the created order.
        @Suppress("UNCHECKED_CAST")
        CreateOrderAction(orderBody, listener as CommonListener<CreateOrderRes>).invoke()
    }

    /**
     * 支付宝支付：在子线程调起支付宝客户端。已支付（9000）时 listener 收到服务端的订单状态，否则收到客户端的状态码与说明
     */
    fun aliPay(orderNo: String, orderInfo: String, listener: CommonListener<*>) {
        // PayTask.payV2 blocks until the Alipay client returns, so it runs on an IO thread; the
        // PayTask is built from the current top activity.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Map<String, String>>() {
            override fun doInBackground(): Map<String, String> =
                PayTask(ActivityUtils.getTopActivity()).payV2(orderInfo, true)

            override fun onSuccess(result: Map<String, String>) {
                // A missing or non-numeric resultStatus becomes RETURN_DATA_ERROR's code and is
                // then reported like any other failure.
                val status = result["resultStatus"]?.toIntOrNull() ?: BusinessCode.RETURN_DATA_ERROR.code
                // Only the client's success status leads to a server query, so in that case the
                // listener gets the server's order state. Any other status goes to the listener
                // with Alipay's memo.
                if (status == BoomConstants.PayCodes.RESULT_SUCCESS_CODE) {
                    RequestDispatcher.queryOrder(orderNo, listener)
                } else {
                    ListenerNotifier.notifyListener(listener, status, result["memo"] ?: "")
                }
            }
        })
    }

    /**
     * 收银台的支付结果：订单已支付为购买成功，否则为购买失败；CashierEventListener 把结果交给调用方
     */
    internal fun reportPurchase(code: Int, message: String, order: OrderQueryRes?) {
        // The envelope is built by hand, so the purchase event carries the same code, message and
        // order shape that a server reply would.
        val result = CommonRes<OrderQueryRes?>()
        result.code = code
        result.message = message
        result.result = order
        // Both conditions must hold. Code 0 with an unpaid order, or a paid order with a non-zero
        // code, is a failure.
        val paid = code == 0 && order?.paid == true
        // The result goes out as an event rather than a direct callback; the listeners registered
        // in confirmOrder receive it.
        OperationEventBusiness.reportEvent(
            if (paid) OperationEvent.ORDER_PURCHASE_SUCCESS else OperationEvent.ORDER_PURCHASE_FAILED,
            mapOf(BoomConstants.PayRequestKeys.PURCHASE_RESULT to result)
        )
    }
}
