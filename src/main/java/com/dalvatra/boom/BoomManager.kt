/*
 * Forwards each call of the public API to a login, account, binding, request or pay helper, and
 * hands on the caller's listener either as it stands or inside a wrapper. The bind, phone-change
 * and H5 pay calls first register listeners with OperationEventBusiness, and only then start the
 * request or open the dialog, so the events they wait for already find a listener in place. Both
 * purchase overloads build an OrderBody and give it to PurchaseLimitCheckListener, which receives
 * the result of the recharge limit check on its amount.
 */
package com.dalvatra.boom

import android.app.Application
import android.os.Bundle
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.blankj.utilcode.util.GsonUtils
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.ext.ListenerNotifier
import com.dalvatra.boom.ext.ResultCodes
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.login.AccountManager
import com.dalvatra.boom.login.AntiAddictionManager
import com.dalvatra.boom.login.BindPhoneEventListener
import com.dalvatra.boom.login.BindPhoneManager
import com.dalvatra.boom.login.GoodsConfigCallback
import com.dalvatra.boom.login.LoginManager
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.login.PhoneChangeBindListener
import com.dalvatra.boom.login.PhoneChangeListener
import com.dalvatra.boom.login.PurchaseFlow
import com.dalvatra.boom.login.PurchaseLimitCheckListener
import com.dalvatra.boom.login.VerifiedBindPhoneListener
import com.dalvatra.boom.login.WxH5PayCloseListener
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.GoodsConfigRes
import com.dalvatra.boom.model.OrderBody
import com.dalvatra.boom.net.BoomApi
import com.dalvatra.boom.net.api.RequestDispatcher
import com.dalvatra.lib.net.NetClient
import com.dalvatra.lib.net.request.RequestParams

/**
 * The SDK's headless API, as the Flutter plugin calls it: the caller passes phone numbers, codes,
 * ID data and pay data, and hears of SDK events through registerCommonEventListener. Each request
 * is answered once through its listener.
 */
class BoomManager private constructor() : BoomSdkBase(showUI = false) {

    companion object {
        @JvmStatic
        val instance: BoomManager by lazy { BoomManager() }
    }

    /**
     * The plugin passes no channel: the stored default channel ("none" at first) is kept, and the
     * APK's channel, if it has one, still comes first.
     */
    fun init(application: Application, appId: String, secretKey: String, sandbox: Boolean?, listener: CommonListener<String>) {
        // A null sandbox counts as false, since only an exact true passes the == true test. The
        // channel is read from BoomRuntimeConfig at call time.
        boomInit(application, appId, secretKey, BoomRuntimeConfig.require().defaultChannel, sandbox == true, listener)
    }

    fun registerCommonEventListener(listener: CommonListener<String>) {
        CommonManager.registerCommonEventListener(listener)
    }

    /**
     * The channel as the SDK's success JSON, e.g. {"code":0,"message":"成功","result":"none"}.
     */
    fun getChannel(): String = GsonUtils.toJson(CommonRes<String>().apply {
        // The three fields are set on a fresh CommonRes, which GsonUtils then turns into JSON. The
        // channel is therefore the one current at this call, not one held by BoomManager.
        code = BusinessCode.SUCCESS_CODE.code
        message = BusinessCode.SUCCESS_CODE.message
        result = BoomRuntimeConfig.channel
    })

    fun login(listener: CommonListener<String>) {
        LoginManager.startLogin(listener)
    }

    fun guestLogin(listener: CommonListener<String>) {
        LoginManager.startGuestLogin(listener)
    }

    fun oneKeyLogin(listener: CommonListener<String>) {
        LoginManager.loadPhoneInfo(listener)
    }

    fun getVerificationCode(phoneNumber: String?, listener: CommonListener<String>) {
        AccountManager.requestPhoneCode(phoneNumber, listener)
    }

    fun phoneLogin(phoneNumber: String, verificationCode: String, listener: CommonListener<String>) {
        LoginManager.loginByVerifiedPhone(listener, phoneNumber, verificationCode)
    }

    fun guestOneKeyBound(listener: CommonListener<String>) {
        // The literal 0 and false are passed as they stand. As in guestPhoneBound, the caller's
        // listener is wrapped in ActionResultListener, so both bind paths report through the same
        // wrapper type.
        BindPhoneManager.startBindPhone(ActionResultListener(listener), 0, false)
    }

    /**
     * Binds with the caller's code; a failure is answered at once (no dialog shows it here).
     */
    fun guestPhoneBound(phoneNumber: String, verificationCode: String, listener: CommonListener<String>) {
        val bindPhoneListener = BindPhoneEventListener(0, ActionResultListener(listener))
        // This listener is registered before the request starts, so a bind event raised when the
        // request completes already has a listener to reach.
        OperationEventBusiness.addListener(bindPhoneListener)
        // The caller's listener is given twice here: once wrapped inside bindPhoneListener for the
        // bind event, and once directly to VerifiedBindPhoneListener, which also holds the phone
        // number and the event listener.
        AccountManager.bindPhoneByCode(phoneNumber, verificationCode, VerifiedBindPhoneListener(phoneNumber, bindPhoneListener, listener))
    }

    /**
     * The binding dialog takes the new number; its binding, once done, is the change's success.
     */
    fun phoneChange(listener: CommonListener<String>) {
        val changeListener = PhoneChangeListener(listener)
        // Both listeners are added before the dialog opens. The bind listener holds changeListener
        // together with the caller's listener.
        OperationEventBusiness.addListener(changeListener)
        OperationEventBusiness.addListener(BindPhoneEventListener(0, PhoneChangeBindListener(changeListener, listener)))
        DialogNavigator.showPhoneNumberBindingDialog(Bundle())
    }

    /**
     * Answers the carrier's phone info (code 1022), or the carrier's failure code and message.
     */
    fun getPhoneInfo(listener: CommonListener<String>) {
        OneKeyLoginManager.getInstance().getPhoneInfo(object : GetPhoneInfoListener {
            override fun getPhoneInfoStatus(code: Int, result: String?) {
                // Only 1022 is treated as success. Any other code goes to notifyListener with the
                // carrier's text, and a null text becomes an empty string; for example, code 1023
                // with a null result answers (1023, "").
                if (code == 1022) {
                    ListenerNotifier.notifySuccess(listener, result)
                } else {
                    ListenerNotifier.notifyListener(listener, code, result ?: "")
                }
            }
        })
    }

    fun getUserInfo(listener: CommonListener<String>) {
        AccountManager.fetchSessionInfo(listener)
    }

    fun identityVerify(idCardNumber: String?, realName: String?, listener: CommonListener<String>) {
        AccountManager.verifyRealName(idCardNumber, realName, listener)
    }

    fun identityStatus(listener: CommonListener<String>) {
        RequestDispatcher.queryRealNameStatus(listener)
    }

    fun antiAddictionRemainTime(listener: CommonListener<String>) {
        RequestDispatcher.requestAntiAddictionRemainTime(listener)
    }

    fun antiAddictionStatistics() {
        // This call takes no listener, so the caller gets no answer from it; it only starts
        // AntiAddictionManager's timer.
        AntiAddictionManager.startTimer()
    }

    fun logout() {
        // There is no listener and no request here: logout only calls clearSession, so the caller
        // learns nothing of the outcome.
        AccountManager.clearSession()
    }

    fun closeAccount(listener: CommonListener<String>) {
        RequestDispatcher.closeAccount(listener)
    }

    /**
     * 按金额充值：限额校验通过后下单
     */
    fun purchase(amount: Int, body: String, orderNo: String, subject: String, channel: Int, listener: CommonListener<String>) {
        // openId is read from BoomRuntimeConfig when the order is built. body and subject pass
        // through as the caller gave them, with no goods id or count.
        val orderBody = OrderBody(
            amount = amount, body = body, cpOrderNo = orderNo, openId = BoomRuntimeConfig.require().openId,
            purchaseChannel = channel, subject = subject
        )
        // Nothing is ordered here: the limit check gets the amount, and
        // PurchaseLimitCheckListener, which holds the caller's listener and the order, acts on the
        // check's result.
        RequestDispatcher.checkRechargeLimit(orderBody.amount, PurchaseLimitCheckListener(listener, orderBody))
    }

    /**
     * 按商品充值：商品配置给出单价，按数量下单
     */
    fun purchase(productId: String, count: Int, gameUserId: String, orderNo: String, subject: String, channel: Int, listener: CommonListener<String>) {
        val params = RequestParams()
        params["goodsId"] = productId
        NetClient.request(BoomApi.GOODS_CONFIG, params, GoodsConfigCallback(object : CommonListener<GoodsConfigRes> {
            override fun onResult(goodsConfig: GoodsConfigRes?, code: Int, message: String) {
                // A failure code or a missing config stops the purchase and forwards the code and
                // message unchanged; no limit check or order follows.
                if (!ResultCodes.isSuccess(code) || goodsConfig == null) {
                    ListenerNotifier.notifyListener(listener, code, message)
                    return
                }
                // The amount is the configured unit amount times count, e.g. 600 × 3 = 1800. The
                // product is an Int, so both factors must keep it within Int range. Unlike the
                // amount overload, this one puts gameUserId into body.
                val orderBody = OrderBody(
                    amount = goodsConfig.amount * count, body = gameUserId, cpOrderNo = orderNo, goodsCount = count,
                    goodsId = productId, openId = BoomRuntimeConfig.require().openId, purchaseChannel = channel, subject = subject
                )
                RequestDispatcher.checkRechargeLimit(orderBody.amount, PurchaseLimitCheckListener(listener, orderBody))
            }
        }))
    }

    fun rechargeOrderQuery(orderNo: String, listener: CommonListener<String>) {
        RequestDispatcher.queryOrder(orderNo, listener)
    }

    /**
     * Opens the H5 pay page with its Referer; when the page closes, answers the order's state.
     */
    fun wxH5Pay(orderNo: String, mwebUrl: String, redirectUrl: String, listener: CommonListener<String>) {
        val args = Bundle()
        args.putString(BoomConstants.WEB_URL_KEY, mwebUrl)
        args.putString(BoomConstants.REFERER_URL_KEY, redirectUrl)
        // This listener is registered before the page opens. When it fires, the lambda runs
        // rechargeOrderQuery with the same order number and listener, so the caller's answer is
        // the order query's result.
        OperationEventBusiness.addListener(WxH5PayCloseListener { rechargeOrderQuery(orderNo, listener) })
        DialogNavigator.showWebExternalLink(args)
    }

    /**
     * Pays with the Alipay client: not paid answers the client's status and memo, paid the
     * order's state as the server holds it.
     */
    fun aliPay(orderNo: String, orderInfo: String, listener: CommonListener<String>) {
        PurchaseFlow.aliPay(orderNo, orderInfo, listener)
    }
}
