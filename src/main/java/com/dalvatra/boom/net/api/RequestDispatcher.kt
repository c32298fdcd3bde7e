/*
 * Sends each SDK request: builds the request parameters, picks the BoomApi entry and wraps the
 * caller's listener in a CommonResponse. relay parses the result into the type each call names.
 * loginRelay also stores a successful login before passing it on. Login and bind calls take the
 * current WatchMan token from HttpHolder, so it must be set before them to be sent. Every answer,
 * success or failure, reaches the listener through ListenerNotifier, and reportFailure lets
 * callers turn a failed request into an uploaded operation event.
 */
package com.dalvatra.boom.net.api

import com.blankj.utilcode.util.AppUtils
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.ext.ListenerNotifier
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.library.LoginResultSaver
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.model.ClientLoginRes
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.OrderQueryRes
import com.dalvatra.boom.model.RechargeLimitRes
import com.dalvatra.boom.model.SystemConfigRes
import com.dalvatra.boom.model.UserInfoRes
import com.dalvatra.boom.net.BoomApi
import com.dalvatra.boom.net.CommonResponse
import com.dalvatra.boom.net.HttpHolder
import com.dalvatra.lib.net.NetClient
import com.dalvatra.lib.net.model.ErrorModel
import com.dalvatra.lib.net.request.RequestParams

/**
 * The SDK's requests to its server. Each answer reaches the listener through ListenerNotifier:
 * a parsed reply with its own code and message, a failed request as RETURN_DATA_ERROR.
 */
internal object RequestDispatcher {

    /** 包名与签名校验 */
    fun initAndroid(listener: CommonListener<*>?) {
        val params = RequestParams().apply {
            put("packageName", AppUtils.getAppPackageName())
            // Only the SHA1 of the first signing certificate is sent.
            put("signature", AppUtils.getAppSignaturesSHA1().firstOrNull() ?: "")
        }
        // The listener hears the answer whatever the server decides; this method does not act on
        // the result.
        NetClient.request(BoomApi.INIT_ANDROID, params, relay<Boolean>(listener))
    }

    /** 登记渠道 */
    fun registerChannel(channel: String, listener: CommonListener<*>?) {
        NetClient.request(BoomApi.CHANNEL_LOGIN, RequestParams().apply { put("channel", channel) }, relay<Boolean>(listener))
    }

    fun getSystemConfig(listener: CommonListener<*>?) {
        // Takes no parameters, and the reply is parsed as SystemConfigRes.
        NetClient.request(BoomApi.SYSTEM_CONFIG, RequestParams(), relay<SystemConfigRes>(listener))
    }

    fun requestPhoneCode(phone: String, listener: CommonListener<*>?) {
        NetClient.request(BoomApi.SMS_CODE, RequestParams().apply { put("phone", phone) }, relay<String>(listener))
    }

    /** 游客登录，以本机唯一标识区分游客 */
    fun guestLogin(listener: CommonListener<*>?) {
        // The guest is identified by the uniqueId in the runtime config.
        // BoomRuntimeConfig.require() is called while the request is being built, so the config
        // must already be set up.
        val params = withWatchManToken().apply { put("deviceId", BoomRuntimeConfig.require().uniqueId) }
        // Each login entry passes its own loginType number (guest 2, code 0, one-key 1, check 3),
        // and LoginResultSaver stores it with the result.
        NetClient.request(BoomApi.LOGIN_GUEST, params, loginRelay(listener, 2))
    }

    /** 验证码登录 */
    fun loginByPhoneCode(phone: String, code: String, listener: CommonListener<*>?) {
        val params = withWatchManToken().apply { put("phone", phone); put("code", code) }
        NetClient.request(BoomApi.LOGIN_PHONE, params, loginRelay(listener, 0))
    }

    /** 运营商一键登录，token 由运营商 SDK 给出 */
    fun loginByOneKeyToken(token: String, listener: CommonListener<*>?) {
        val params = withWatchManToken().apply { put("token", token) }
        NetClient.request(BoomApi.LOGIN_ONE_KEY, params, loginRelay(listener, 1))
    }

    /** 以已保存的 token（请求头）自动登录 */
    fun checkLoginState(listener: CommonListener<*>?) {
        // Sends only the WatchMan token, if any, as a parameter; the saved login token travels in
        // the headers.
        NetClient.request(BoomApi.LOGIN_CHECK, withWatchManToken(), loginRelay(listener, 3))
    }

    /** 为当前游客绑定手机号（验证码），来自 PhoneLoginLambda */
    fun bindPhoneByCode(phone: String, code: String, listener: CommonListener<*>?) {
        val params = withWatchManToken().apply { put("phone", phone); put("code", code) }
        // Goes through relay, not loginRelay, so a successful bind saves no login result here.
        NetClient.request(BoomApi.BIND_PHONE, params, relay<String>(listener))
    }

    /** 为当前游客绑定手机号（一键），来自 TokenLoginLambda */
    fun bindPhoneByOneKey(token: String, listener: CommonListener<*>?) {
        val params = withWatchManToken().apply { put("token", token) }
        NetClient.request(BoomApi.BIND_ONE_KEY, params, relay<String>(listener))
    }

    fun requestUserInfo(listener: CommonListener<*>?) {
        NetClient.request(BoomApi.USER_INFO, RequestParams(), relay<UserInfoRes>(listener))
    }

    /** 实名认证：身份证号与姓名 */
    fun verifyRealName(idCardNo: String, realName: String, listener: CommonListener<*>?) {
        val params = RequestParams().apply { put("idCardNo", idCardNo); put("realName", realName) }
        // Both values are sent exactly as given; this method does not check or trim them.
        NetClient.request(BoomApi.REAL_NAME_VERIFY, params, relay<String>(listener))
    }

    /** 是否已实名 */
    fun queryRealNameStatus(listener: CommonListener<*>?) {
        NetClient.request(BoomApi.REAL_NAME_STATUS, RequestParams(), relay<Boolean>(listener))
    }

    /** 防沉迷校验：能否继续游戏 */
    fun requestAntiAddictionStatus(listener: CommonListener<*>?) {
        NetClient.request(BoomApi.ANTI_ADDICTION_STATUS, RequestParams(), relay<Boolean>(listener))
    }

    /** 上报在线时长：playTime 个 interval 秒 */
    fun requestAntiAddictionTick(playTime: Int, interval: Int, listener: CommonListener<*>?) {
        // Both counts are passed through unchanged; how they combine is left to the server.
        val params = RequestParams().apply { put("playTime", playTime); put("interval", interval) }
        NetClient.request(BoomApi.ANTI_ADDICTION_TICK, params, relay<Boolean>(listener))
    }

    /** 充值限额校验：本次金额（最小货币单位） */
    fun checkRechargeLimit(amount: Int, listener: CommonListener<*>?) {
        // amount is in the smallest currency unit, and the reply says whether the purchase may go
        // ahead.
        NetClient.request(BoomApi.RECHARGE_LIMIT, RequestParams().apply { put("amount", amount) }, relay<RechargeLimitRes>(listener))
    }

    /** 查询订单状态 */
    fun queryOrder(orderNo: String, listener: CommonListener<*>?) {
        NetClient.request(BoomApi.ORDER_QUERY, RequestParams().apply { put("orderNo", orderNo) }, relay<OrderQueryRes>(listener))
    }

    /** 防沉迷：今日剩余游戏时长（秒） */
    fun requestAntiAddictionRemainTime(listener: CommonListener<*>?) {
        // The result is parsed as a Long count of seconds.
        NetClient.request(BoomApi.ANTI_ADDICTION_REMAIN_TIME, RequestParams(), relay<Long>(listener))
    }

    /** 注销当前账号 */
    fun closeAccount(listener: CommonListener<*>?) {
        NetClient.request(BoomApi.ACCOUNT_CLOSE, RequestParams(), relay<Boolean>(listener))
    }

    /** Reports a failed request as the given event, uploaded at once. */
    fun reportFailure(errorModel: ErrorModel?, throwable: Throwable?, event: OperationEvent) {
        // Prefers the server's error message; it falls back to the exception's message, and may be
        // null when neither exists.
        val message = errorModel?.errorMsg ?: throwable?.message
        OperationEventBusiness.reportEvent(
            event,
            OperationEventBusiness.buildEventMap(BusinessCode.RETURN_DATA_ERROR.code, message, false)
        )
    }

    /** Login requests carry the latest WatchMan token, when there is one. */
    private fun withWatchManToken(): RequestParams = RequestParams().apply {
        // When no token is set, the key is left out entirely rather than sent empty.
        HttpHolder.instance.requestConfig.watchManToken?.let { put("watchManToken", it) }
    }

    /** The anonymous subclass keeps X, which CommonResponse reads to parse the result. */
    private inline fun <reified X> relay(listener: CommonListener<*>?): CommonResponse<X> =
        object : CommonResponse<X>() {
            // Calls the base handler first, then forwards the parsed reply with its own code and
            // message, so a non-zero code still arrives through onSuccess.
            override fun onSuccess(commonRes: CommonRes<X>) {
                super.onSuccess(commonRes)
                ListenerNotifier.notifyListener(listener, commonRes, commonRes.code, commonRes.message)
            }

            override fun onFailed(errorModel: ErrorModel?, throwable: Throwable?) {
                // Network and parse failures go to the listener's failure path with whatever error
                // model and throwable are present.
                ListenerNotifier.notifyListener(listener, errorModel, throwable)
            }
        }

    /** A successful login is saved (token, openId) before the listener hears of it. */
    private fun loginRelay(listener: CommonListener<*>?, loginType: Int): CommonResponse<ClientLoginRes> =
        object : CommonResponse<ClientLoginRes>() {
            override fun onSuccess(commonRes: CommonRes<ClientLoginRes>) {
                super.onSuccess(commonRes)
                // Only a zero code with a result is saved, so an error reply or an empty result
                // leaves the stored login untouched, yet the listener is still told.
                if (commonRes.code == 0 && commonRes.result != null) {
                    // Saving before the listener is notified means code run in the listener
                    // already sees the new token and openId.
                    LoginResultSaver.saveLoginResult(commonRes, loginType = loginType)
                }
                ListenerNotifier.notifyListener(listener, commonRes, commonRes.code, commonRes.message)
            }

            override fun onFailed(errorModel: ErrorModel?, throwable: Throwable?) {
                ListenerNotifier.notifyListener(listener, errorModel, throwable)
            }
        }
}
