/*
 * Runs the login flows and hands the outcome to a CommonListener. startLogin picks one of three
 * paths: the phone login UI when no consent is stored, local login when privacyAgreed is set, and
 * auto login otherwise. Each path calls AccountManager and routes the reply to a matching
 * handle*Result method. On success, guest, phone, one-key and auto login first pass the real-name
 * check in notifyLoginSuccess, while local and verified-phone login go straight to finishLogin.
 * cachedLoginRes and the runtime token are the shared state, and cachedLoginRes must be set before
 * finishLogin because that is what the listener receives.
 */
package com.dalvatra.boom.login

import android.os.Bundle
import com.dalvatra.boom.BoomConstants
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.enums.LoginStyle
import com.dalvatra.boom.enums.LoginSuccessExtra
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.enums.RegisterSuccessExtra
import com.dalvatra.boom.ext.ErrorReporter
import com.dalvatra.boom.ext.ListenerNotifier
import com.dalvatra.boom.ext.ResultCodes
import com.dalvatra.boom.library.AutoLoginPopupShower
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.model.ClientLoginRes
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.SystemConfigRes
import com.dalvatra.boom.utils.LoadingPopup
import com.dalvatra.boom.utils.SharedUtils
import com.dalvatra.lib.log.ILogger

/**
 * 登录流程管理器
 */
internal object LoginManager {

    /**
     * Holds the last successful login reply until finishLogin passes it to the listener. The
     * auto-login path never writes it, so it keeps whatever an earlier login stored, or null.
     */
    var cachedLoginRes: CommonRes<ClientLoginRes>? = null

    /**
     * When the config lists the CHUANGLAN style, this fetches phone info. Otherwise it shows the
     * phone login dialog. Both branches register a LoginDialogListener, so the result reaches the
     * caller through operation events.
     */
    internal fun loadPhoneInfo(listener: CommonListener<String>, systemConfig: SystemConfigRes = BoomRuntimeConfig.require().systemConfig) {
        // A membership check on the configured login styles decides between fetching phone info
        // and showing the phone login dialog directly.
        if (systemConfig.loginStyle.contains(LoginStyle.CHUANGLAN.value)) {
            ILogger.getLogger("BOOM").debug("start getPhoneInfo")
            // The success flag from the phone info fetch is handed to PhoneInfoHelper, which
            // decides what UI follows.
            AppLifecycleHelper.getPhoneInfo(false) { success ->
                PhoneInfoHelper.handlePhoneInfo(success)
            }
        } else {
            // The loading popup is cleared first so it does not stay over the login dialog.
            LoadingPopup.clearOnMainThread()
            ILogger.getLogger("BOOM").debug("systemConfig not contains chuanglan type")
            //如果走到这里，说明不走创蓝，展示默认登录框
            val args = Bundle()
            // Tells the dialog that no phone info was obtained.
            args.putBoolean("isGetChuanglanInfoSuccess", false)
            DialogNavigator.showPhoneLoginDialog(args)
        }
        // addListener posts the registration to the main handler. Dispatch is posted to the same
        // handler, so this listener sees every event reported after this call, in order.
        OperationEventBusiness.addListener(LoginDialogListener(listener))
    }


    /**
     * Marks the runtime ready before notifying, so the listener already sees ready as true. A null
     * listener skips only the notification.
     */
    fun <T> finishLogin(listener: CommonListener<T>?) {
        BoomRuntimeConfig.require().ready = true
        listener?.let { ListenerNotifier.notifySuccess(it, cachedLoginRes) }

        // The anti-addiction timer starts only when UI display is enabled.
        if (BoomConstants.SHOW_UI_ENABLED) {
            AntiAddictionManager.startTimer()
        }
    }

    /**
     * A failed guest login does not reach the callback directly. It only toasts and reports
     * GUEST_LOGIN_FAILED.
     */
    fun startGuestLogin(callback: CommonListener<String>) {
        AccountManager.guestLogin(object : CommonListener<CommonRes<ClientLoginRes>> {
            override fun onResult(res: CommonRes<ClientLoginRes>?, code: Int, msg: String) {
                handleGuestLoginResult(res, code, msg, callback)
            }
        })
    }

    /**
     * Success requires checkRes.result to be exactly true. A null check reply or a false result
     * forwards checkCode and msg to the listener instead. For auto login, only the token is passed
     * on, and neither the stored token nor cachedLoginRes changes. Other paths store both and then
     * call finishLogin.
     */
    private fun notifyLoginSuccess(res: CommonRes<ClientLoginRes>, listener: CommonListener<String>, isAutoLogin: Boolean = false) {
        AccountManager.ensureRealName(object : CommonListener<CommonRes<Boolean>> {
            override fun onResult(checkRes: CommonRes<Boolean>?, checkCode: Int, msg: String) {
                when {
                    checkRes?.result == true -> {
                        if (isAutoLogin) {
                            ListenerNotifier.notifySuccess(listener, res.result?.token)
                        } else {
                            // A missing result or token leaves an empty token.
                            BoomRuntimeConfig.require().token = res.result?.token ?: ""
                            cachedLoginRes = res
                            finishLogin(listener)
                        }
                    }
                    else -> ListenerNotifier.notifyListener(listener, checkCode, msg)
                }
            }
        })
    }

    private fun handleAutoLoginResult(res: CommonRes<ClientLoginRes>?, code: Int, msg: String, listener: CommonListener<String>) {
        when {
            // A non-success code and a null body are both treated as failure.
            !ResultCodes.isSuccess(code) || res == null -> {
                // The stale token is cleared, then the flow falls back to the phone login path.
                // The same listener is passed on, so the dialog flow answers it.
                BoomRuntimeConfig.require().token = ""
                loadPhoneInfo(listener)
            }
            else -> {
                // The popup greets the stored account by its nickname while the login completes.
                AutoLoginPopupShower.showAutoLoginPopup(SharedUtils.getInt("registerType", 0), msg)
                // Auto login still passes the real-name check before the token reaches the
                // listener.
                notifyLoginSuccess(res, listener, true)
                LoadingPopup.clearOnMainThread()
            }
        }
    }

    fun startAutoLogin(callback: CommonListener<String>) {
        AccountManager.checkLoginState(object : CommonListener<CommonRes<ClientLoginRes>> {
            override fun onResult(res: CommonRes<ClientLoginRes>?, code: Int, msg: String) {
                handleAutoLoginResult(res, code, msg, callback)
            }
        })
    }

    private fun handleGuestLoginResult(res: CommonRes<ClientLoginRes>?, code: Int, msg: String, listener: CommonListener<String>) {
        when {
            !ResultCodes.isSuccess(code) || res == null -> {
                // Only negative codes show a toast. Other failure codes are silent apart from the
                // reported event, and the callback is not called.
                if (code < 0) {
                    ErrorReporter.toast(msg)
                }
                OperationEventBusiness.reportEvent(OperationEvent.GUEST_LOGIN_FAILED)
            }
            else -> {
                OperationEventBusiness.reportEvent(OperationEvent.GUEST_LOGIN_SUCCESS)
                notifyLoginSuccess(res, listener)
            }
        }
    }

    private fun handleLocalLoginResult(res: CommonRes<ClientLoginRes>?, code: Int, msg: String, listener: CommonListener<String>) {
        when {
            !ResultCodes.isSuccess(code) || res == null -> {
                // Unlike the guest, phone and one-key handlers, a failure here clears the token
                // and answers the listener directly.
                BoomRuntimeConfig.require().token = ""
                ListenerNotifier.notifyListener(listener, code, msg)
            }
            else -> {
                // A local success skips the real-name check and finishes at once.
                cachedLoginRes = res
                finishLogin(listener)
            }
        }
    }

    private fun handlePhoneLoginResult(phone: String, res: CommonRes<ClientLoginRes>?, code: Int, msg: String, listener: CommonListener<String>) {
        when {
            !ResultCodes.isSuccess(code) || res == null -> {
                if (code < 0) {
                    ErrorReporter.toast(msg)
                }
                // The reason is msg with the phone appended, for example "expired" and "100" give
                // "expired100". cacheMode false makes an upload-flagged event send immediately.
                OperationEventBusiness.reportEvent(OperationEvent.PHONE_LOGIN_FAILED, OperationEventBusiness.buildEventMap(code, msg + phone, false))
            }
            else -> {
                OperationEventBusiness.reportEvent(OperationEvent.PHONE_LOGIN_SUCCESS)
                notifyLoginSuccess(res, listener)
            }
        }
    }

    /**
     * The failure handling matches the guest and phone handlers: a toast only for negative codes
     * and a failure event, with no listener call.
     */
    private fun handleOneKeyLoginResult(res: CommonRes<ClientLoginRes>?, code: Int, msg: String, listener: CommonListener<String>) {
        when {
            !ResultCodes.isSuccess(code) || res == null -> {
                if (code < 0) {
                    ErrorReporter.toast(msg)
                }
                OperationEventBusiness.reportEvent(OperationEvent.ONE_KEY_LOGIN_FAILED)
            }
            else -> {
                OperationEventBusiness.reportEvent(OperationEvent.ONE_KEY_LOGIN_SUCCESS)
                notifyLoginSuccess(res, listener)
            }
        }
    }


    /**
     * Answers the listener on failure as well as reporting PHONE_LOGIN_FAILED. A success reports
     * no event and skips the real-name check.
     */
    private fun handleVerifiedPhoneResult(phone: String, res: CommonRes<ClientLoginRes>?, code: Int, msg: String, listener: CommonListener<String>) {
        when {
            !ResultCodes.isSuccess(code) || res == null -> {
                OperationEventBusiness.reportEvent(OperationEvent.PHONE_LOGIN_FAILED,
                        OperationEventBusiness.buildEventMap(code, msg + phone, false))
                ListenerNotifier.notifyListener(listener, code, msg)
            }
            else -> {
                cachedLoginRes = res
                finishLogin(listener)
            }
        }
    }

    /**
     * Uses the same AccountManager.guestLogin request as startGuestLogin. The result is handled by
     * handleLocalLoginResult instead.
     */
    fun startLocalLogin(callback: CommonListener<String>) {
        AccountManager.guestLogin(object : CommonListener<CommonRes<ClientLoginRes>> {
            override fun onResult(res: CommonRes<ClientLoginRes>?, code: Int, msg: String) {
                handleLocalLoginResult(res, code, msg, callback)
            }
        })
    }

    /**
     * The token is passed unchanged to AccountManager, and the reply is handled by
     * handleOneKeyLoginResult.
     */
    fun loginByOneKeyToken(callback: CommonListener<String>, token: String) {
        AccountManager.loginByOneKeyToken(token, object : CommonListener<CommonRes<ClientLoginRes>> {
            override fun onResult(res: CommonRes<ClientLoginRes>?, code: Int, msg: String) {
                handleOneKeyLoginResult(res, code, msg, callback)
            }
        })
    }

    /**
     * Uses the same request as loginByVerifiedPhone. Only the result handler differs.
     */
    fun loginByPhone(callback: CommonListener<String>, phoneNumber: String, verificationCode: String) {
        AccountManager.loginByPhoneCode(phoneNumber, verificationCode, object : CommonListener<CommonRes<ClientLoginRes>> {
            override fun onResult(res: CommonRes<ClientLoginRes>?, code: Int, msg: String) {
                handlePhoneLoginResult(phoneNumber, res, code, msg, callback)
            }
        })
    }

    /**
     * The caller's own code login (no dialog to show a failure): a failure is answered.
     */
    fun loginByVerifiedPhone(callback: CommonListener<String>, phoneNumber: String, verificationCode: String) {
        // The phone number is kept so a failure event can include it in its reason.
        AccountManager.loginByPhoneCode(phoneNumber, verificationCode, object : CommonListener<CommonRes<ClientLoginRes>> {
            override fun onResult(res: CommonRes<ClientLoginRes>?, code: Int, msg: String) {
                handleVerifiedPhoneResult(phoneNumber, res, code, msg, callback)
            }
        })
    }

    fun startLogin(callback: CommonListener<String>) {
        ILogger.getLogger("BOOM").info("start login")

        // A missing isAgree flag counts as false. The flow then goes to the phone login path,
        // turns logging off after starting it, and returns before local or auto login.
        if (SharedUtils.getBoolean("isAgree", false).not()) {
            LoadingPopup.clearOnMainThread()
            loadPhoneInfo(callback)
            BoomConstants.LOGGING_ENABLED = false
            return
        }

        when {
            // privacyAgreed selects local login; otherwise the stored session is checked through
            // auto login.
            BoomRuntimeConfig.require().privacyAgreed -> {
                ILogger.getLogger("BOOM").info("local mode, local login")
                startLocalLogin(callback)
            }
            else -> {
                ILogger.getLogger("BOOM").info("none local mode, auto login")
                startAutoLogin(callback)
            }
        }
    }

    /**
     * 上报登录成功事件
     */
    fun reportLoginSuccess(isRegistered: Boolean, loginType: Int?) {
        // Maps loginType to an extra: 0 phone, 1 one-key, 2 guest, and 3 auto for logins only. Any
        // other value, or null, gives a null extra. For example, false with 3 reports
        // LOGIN_SUCCESS with AUTO_LOGIN's extra, code 0, a null reason and cacheMode false.
        if (isRegistered) {
            OperationEventBusiness.reportEvent(OperationEvent.REGISTER_SUCCESS,
                    OperationEventBusiness.buildEventMap(0, null, false, when (loginType) {
                        0 -> RegisterSuccessExtra.PHONE.extra
                        1 -> RegisterSuccessExtra.ONE_KEY.extra
                        2 -> RegisterSuccessExtra.GUEST.extra
                        else -> null
                    }))
        } else {
            OperationEventBusiness.reportEvent(OperationEvent.LOGIN_SUCCESS,
                    OperationEventBusiness.buildEventMap(0, null, false, when (loginType) {
                        0 -> LoginSuccessExtra.PHONE.extra
                        1 -> LoginSuccessExtra.ONE_KEY.extra
                        2 -> LoginSuccessExtra.GUEST.extra
                        3 -> LoginSuccessExtra.AUTO_LOGIN.extra
                        else -> null
                    }))
        }
    }
}
