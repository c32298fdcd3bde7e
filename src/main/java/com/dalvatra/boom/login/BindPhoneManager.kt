/*
 * Starts phone binding and carries out each binding step through the one-key login SDK or
 * AccountManager. startBindPhone either shows a guest-login prompt or fetches phone info at once.
 * It then registers a BindPhoneEventListener, which routes later dialog events back into
 * requestPhoneInfo, bindPhoneByCode and oneKeyBindPhone.
 */
package com.dalvatra.boom.login

import android.os.Bundle
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.library.DialogNavigator

/**
 * 绑定手机管理类
 */
object BindPhoneManager {

    /**
     * 发起手机号绑定
     *
     * @param businessCallback 当前业务回调
     * @param showPrompt 是否先显示引导弹窗
     */
    fun startBindPhone(
        businessCallback: CommonListener<String>, scene: Int, showPrompt: Boolean
    ) {
        // With the prompt, phone info is not requested here, because the listener requests it when
        // ROUTE_TO_BIND_PHONE_PAGE arrives.
        if (showPrompt) {
            val args = Bundle()
            args.putInt("realNameVerifyScene", scene)
            DialogNavigator.showGuestLoginPromptDialog(args)
        } else {
            requestPhoneInfo(scene)
        }
        // Every call adds a new listener, whichever branch ran.
        OperationEventBusiness.addListener(BindPhoneEventListener(scene, businessCallback))
    }

    /**
     * The SDK answers asynchronously in PhoneInfoListener, which picks the binding dialog to show.
     */
    internal fun requestPhoneInfo(scene: Int, callback: ((Boolean) -> Unit)? = null) {
        // callback receives true when one-key binding is offered.
        OneKeyLoginManager.getInstance().getPhoneInfo(PhoneInfoListener(scene, callback))
    }

    internal fun bindPhoneByCode(phone: String, code: String) {
        // BindPhoneResultListener turns the server reply into operation events.
        AccountManager.bindPhoneByCode(phone, code, BindPhoneResultListener(phone))
    }

    internal fun oneKeyBindPhone(token: String) {
        AccountManager.bindPhoneByOneKey(token, OneKeyBindPhoneListener())
    }
}
