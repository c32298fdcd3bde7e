/*
 * Entry points for the login and account flows. Most of them reject empty text arguments by
 * reporting PARAMETER_INVALID to the listener and returning. Otherwise they call RequestDispatcher
 * directly, or call CommonManager.getWatchManTokenAndCatchException with a lambda object that
 * holds the arguments and the listener. After login, checkAntiAddiction leads to
 * handleServerResponse. That method reads loginRealNameVerify, the stored registerType and privacy
 * consent, then chooses phone binding, real-name verification or LoginManager.finishLogin.
 * clearSession resets the session state held in BoomRuntimeConfig, SharedUtils and the shared HTTP
 * client, and stops both timers.
 */
package com.dalvatra.boom.login

import android.text.TextUtils

import com.dalvatra.boom.CommonManager
import com.dalvatra.boom.R
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.dialog.CommonPromptDialog
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.ext.ListenerNotifier
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.SystemConfigRes
import com.dalvatra.boom.net.HttpHolder
import com.dalvatra.boom.net.api.RequestDispatcher
import com.dalvatra.boom.utils.SharedUtils

object AccountManager {

    /**
     * 运营商一键登录
     */
    fun <T> loginByOneKeyToken(token: String, callback: CommonListener<T>) {
        // TextUtils.isEmpty treats a null or zero-length token as empty. Such a token never
        // reaches the token step, and the callback gets the code and message of PARAMETER_INVALID.
        if (TextUtils.isEmpty(token)) {
            BusinessCode.PARAMETER_INVALID.also { ListenerNotifier.notifyListener(callback, it.code, it.message) }
            return
        }
        // The callback goes both to the wrapper and into ValidateTokenLambda, so either the token
        // step or the validation can report to it.
        CommonManager.getWatchManTokenAndCatchException(callback, ValidateTokenLambda(token, callback))
    }

    /**
     * 实名认证（身份证号与姓名）
     */
    fun verifyRealName(idCardNo: String?, realName: String?, listener: CommonListener<String>?) {
        if (TextUtils.isEmpty(idCardNo) || TextUtils.isEmpty(realName)) {
            // Unlike the other checks, this one builds the result with jsonResult() and calls
            // onResult directly. A null listener means bad input is dropped with no report.
            listener?.also { BusinessCode.PARAMETER_INVALID.also { code -> it.onResult(code.jsonResult(), code.code, code.message) } }
            return
        }
        // The !! assertions hold because the empty check above has already returned for null
        // values.
        RequestDispatcher.verifyRealName(idCardNo!!, realName!!, listener)
    }

    /**
     * 返回码为0或未实名剩余时长提醒时完成登录，否则视为用户放弃登录
     */
    private fun <T> handleAntiAddictionCheck(listener: CommonListener<T>?, code: Int = 0, message: String = "") {

        if (code == 0 || code == BusinessCode.NON_REAL_NAME_USER_REMAINING_TIME_REMINDER.code) {
            LoginManager.finishLogin(listener)
        } else {
            ListenerNotifier.notifyListener(listener, BusinessCode.USER_ABANDON_LOGIN)
        }
    }

    /**
     * 获取用户基本信息
     */
    fun fetchSessionInfo(listener: CommonListener<String>?) {
        RequestDispatcher.requestUserInfo(listener)
    }

    /**
     * 游客登录
     */
    fun <T> guestLogin(listener: CommonListener<T>?) {
        // There is no input to check, so the token step leads straight into RequestTokenLambda.
        CommonManager.getWatchManTokenAndCatchException(listener, RequestTokenLambda(listener))
    }

    /**
     * 清除当前用户信息
     */
    fun clearSession() {
        val runtimeConfig = BoomRuntimeConfig.require()
        runtimeConfig.openId = ""
        // The token is blanked rather than nulled, and checkLoginState treats the empty token as
        // no session.
        runtimeConfig.token = ""

        SharedUtils.remove("isGetPhoneInfoSuccess")
        // Once registerType is removed, handleServerResponse reads the default 0 until it is
        // stored again, so none of its registerType == 1 branches are taken.
        SharedUtils.remove("registerType")
        SharedUtils.remove("nickName")
        // Cookies, pending calls and the cache of the shared client are all cleared, so the next
        // session does not reuse the previous one's HTTP state.
        HttpHolder.instance.client.clearCookies()
        HttpHolder.instance.client.cancelAll()
        HttpHolder.instance.client.clearCache()
        OperationEventBusiness.stopUploadTimer()
        // AntiAddictionManager.stopTimer also clears isStarted, so a later startTimer can queue a
        // fresh tick.
        AntiAddictionManager.stopTimer()
        runtimeConfig.ready = false
    }

    /**
     * 登记渠道
     */
    fun <T> registerChannel(channel: String, listener: CommonListener<T>?) {
        if (TextUtils.isEmpty(channel)) {
            // With a null listener, an empty channel is ignored and nothing is reported.
            listener?.also {
                ListenerNotifier.notifyListener(listener, BusinessCode.PARAMETER_INVALID)
            }
            return
        }
        RequestDispatcher.registerChannel(channel, listener)
    }

    /**
     * 发送手机验证码
     */
    fun requestPhoneCode(phone: String?, listener: CommonListener<String>?) {
        if (TextUtils.isEmpty(phone)) {
            listener?.also {
                ListenerNotifier.notifyListener(listener, BusinessCode.PARAMETER_INVALID)
            }
            return
        }
        RequestDispatcher.requestPhoneCode(phone!!, listener)
    }

    /**
     * 绑定手机号（验证码）
     */
    fun <T> bindPhoneByCode(phoneNumber: String, verificationCode: String, listener: CommonListener<T>) {
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(verificationCode)) {
            BusinessCode.PARAMETER_INVALID.also { ListenerNotifier.notifyListener(listener, it.code, it.message) }
            return
        }
        CommonManager.getWatchManTokenAndCatchException(listener, PhoneLoginLambda(phoneNumber, verificationCode, listener))
    }

    /**
     * 手机号验证码登录
     */
    fun <T> loginByPhoneCode(phoneNumber: String, verificationCode: String, listener: CommonListener<T>) {
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(verificationCode)) {
            ListenerNotifier.notifyListener(listener, BusinessCode.PARAMETER_INVALID)
            return
        }
        CommonManager.getWatchManTokenAndCatchException(listener, BindPhoneVerifyLambda(phoneNumber, verificationCode, listener))
    }

    /**
     * This follows the same flow as loginByOneKeyToken, but after the token step the work is done
     * by TokenLoginLambda.
     */
    fun <T> bindPhoneByOneKey(token: String, listener: CommonListener<T>) {
        if (TextUtils.isEmpty(token)) {
            BusinessCode.PARAMETER_INVALID.also { ListenerNotifier.notifyListener(listener, it.code, it.message) }
            return
        }
        CommonManager.getWatchManTokenAndCatchException(listener, TokenLoginLambda(token, listener))
    }

    private fun <T> agreeProtocol(status: Int, message: String, listener: CommonListener<T>?) {
        OperationEventBusiness.addListener(LoginEventListener(status, listener, message))
    }

    /**
     * 已提醒过实名认证或无需实名时直接回调，否则先查询实名状态
     */
    fun ensureRealName(callback: () -> Unit) = ensureRealName(InvokeOnFailureListener(callback), callback)

    /**
     * The login's form: the listener gets the real-name status answer, or result true at once when
     * the query is skipped.
     */
    fun ensureRealName(
        listener: CommonListener<CommonRes<Boolean>>,
        skipped: () -> Unit = { ListenerNotifier.notifySuccess(listener, CommonRes<Boolean>().apply { result = true }) }
    ) {
        // The query is skipped when the reminder flag is already stored in the default preferences
        // or loginRealNameVerify is 0, and skipped() runs instead. Example: with the flag false
        // and loginRealNameVerify 1, queryRealNameStatus is sent and the listener gets the
        // server's answer.
        if (SharedUtils.getBoolean("hasRealNameAuthenticationRemind", false, SharedUtils.defaultPrefs())
            || BoomRuntimeConfig.require().systemConfig.loginRealNameVerify == 0
        ) {
            skipped()
            return
        }
        RequestDispatcher.queryRealNameStatus(listener)
    }

    /**
     * 已实名：先提示实名信息已存在，确认后继续
     */
    internal fun confirmRealNameExisted(callback: () -> Unit) {
        showRealNameDialog(callback)
    }

    /**
     * 防沉迷校验未通过时，带着返回码继续绑定手机号或实名流程
     */
    internal fun notifyStatus(code: Int, message: String, listener: CommonListener<*>) {
        handleServerResponse(listener, code, message)
    }

    /**
     * 检查登录状态接口
     */
    fun <T> checkLoginState(listener: CommonListener<T>?) {
        // A non-empty token is checked through InvokeListenerLambda after the token step. An empty
        // token, as clearSession leaves it, reports LOGIN_FAILED_EMPTY_TOKEN, or nothing at all
        // when listener is null.
        if (!TextUtils.isEmpty(BoomRuntimeConfig.require().token)) {
            CommonManager.getWatchManTokenAndCatchException(listener, InvokeListenerLambda(listener))
            return
        }
        listener?.also { BusinessCode.LOGIN_FAILED_EMPTY_TOKEN.also { code -> ListenerNotifier.notifyListener(listener, code.code, code.message) } }
    }

    fun <T> checkAntiAddiction(callback: CommonListener<T>) {
        // With antiAddictionSwitch 0, the status is requested first and its answer goes to
        // LoginResultListener, which wraps the callback. Any other value skips the request and
        // calls handleServerResponse with code 0 and an empty message.
        if (BoomRuntimeConfig.require().systemConfig.antiAddictionSwitch == 0) {
            RequestDispatcher.requestAntiAddictionStatus(LoginResultListener(callback))
        } else {
            handleServerResponse(callback)
        }
    }

    /**
     * 按实名认证配置决定绑定手机号、实名认证或直接完成登录
     */
    fun <T> handleServerResponse(
        callback: CommonListener<T>,
        errorCode: Int = 0,
        serverMessage: String = ""
    ) {
        val conf: SystemConfigRes = BoomRuntimeConfig.require().systemConfig
        // A registerType that was never stored reads as 0, which never matches the == 1 conditions
        // below.
        val registerType = SharedUtils.getInt("registerType", 0)
        val agreed: Boolean = BoomRuntimeConfig.require().privacyAgreed
        // guestIdentified is true only when guestIdentity is exactly 1.
        val guestIdentified = conf.guestIdentity == 1

        // Phone binding and real-name verification get the callback wrapped with the incoming code
        // and message. finishLogin in branch 0 gets the plain callback.
        val wrapped = RealNameResultCallback(callback, errorCode, serverMessage)
        // Worked cases: for value 0, registerType 1 without privacy consent binds a phone with
        // true, and with consent login finishes. For 1 and 2, registerType 1 with guestIdentity
        // other than 1 binds a phone (true for 1, false for 2); otherwise real-name verification
        // starts. Any other value matches no branch, so the callback is never called.
        when (conf.loginRealNameVerify) {
            0 -> if (registerType == 1 && !agreed) {
                BindPhoneManager.startBindPhone(wrapped, 0, true)
            } else {
                LoginManager.finishLogin(callback)
            }

            1 -> if (registerType == 1 && !guestIdentified) {
                BindPhoneManager.startBindPhone(wrapped, 0, true)
            } else {
                RealNameVerifier.startRealName(wrapped, 0)
            }

            2 -> if (registerType == 1 && !guestIdentified) {
                BindPhoneManager.startBindPhone(wrapped, 0, false)
            } else {
                RealNameVerifier.startRealName(wrapped, 0)
            }
        }
    }

    private fun showRealNameDialog(complete: (() -> Unit)? = null) {
        val data = CommonPromptDialog.createArgument(
            -100,
            R.string.friendlyPromptTitle,
            R.string.realNameAuthenticationInfoIsExisted,
            3
        )
        DialogNavigator.showCommonPromptDialog(data)
        // complete does not run here. It is handed to RealNameDialogListener, which is registered
        // after the dialog is shown, so it runs only from that listener.
        OperationEventBusiness.addListener(RealNameDialogListener(complete))
    }

    private fun <T> handleAntiAddictionResult(
        listener: CommonListener<T>?,
        errorCode: Int = 0,
        errorMessage: String = ""
    ) {
        if (errorCode == 0 || errorCode == BusinessCode.NON_REAL_NAME_USER_REMAINING_TIME_REMINDER.code) {
            LoginManager.finishLogin(listener)
        } else {
            ListenerNotifier.notifyListener(listener, BusinessCode.USER_ABANDON_LOGIN)
        }
    }

    private fun <T> routeRealNameResult(
        listener: CommonListener<T>?, handler: CommonListener<String>,
        errorCode: Int = 0, errorMessage: String = ""
    ) {
        if (BoomRuntimeConfig.require().systemConfig.loginRealNameVerify == 0) {
            if (errorCode != 0 && errorCode != BusinessCode.NON_REAL_NAME_USER_REMAINING_TIME_REMINDER.code) {
                ListenerNotifier.notifyListener(listener, BusinessCode.USER_ABANDON_LOGIN)
            } else {
                LoginManager.finishLogin(listener)
            }
            return
        }
        RealNameVerifier.startRealName(handler, 0)
    }
}
