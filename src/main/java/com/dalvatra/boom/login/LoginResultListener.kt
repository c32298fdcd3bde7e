/*
 * Turns a Boolean reply into a login outcome. A success code finishes the login through
 * LoginManager.finishLogin whatever the body holds. A failure with a body goes to
 * AccountManager.notifyStatus, and a failure without one is forwarded to the wrapped listener.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.ListenerNotifier
import com.dalvatra.boom.ext.ResultCodes
import com.dalvatra.boom.model.CommonRes

/**
 * desc: 登录结果回调监听
 */
class LoginResultListener(private val listener: CommonListener<*>) : CommonListener<CommonRes<Boolean>> {

    override fun onResult(res: CommonRes<Boolean>?, code: Int, message: String) {
        when {
            ResultCodes.isSuccess(code) -> {
                LoginManager.finishLogin(listener)
            }
            res != null -> AccountManager.notifyStatus(code, message, listener)
            else -> ListenerNotifier.notifyListener(listener, code, message)
        }
    }
}
