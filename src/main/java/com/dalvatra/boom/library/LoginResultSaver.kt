/*
 * Saves a successful login result: the token goes to the signature interceptor and to runtime
 * config along with openId, register state and any given extras go to shared storage, and then the
 * login is reported.
 */
package com.dalvatra.boom.library

import com.dalvatra.boom.login.LoginManager
import com.dalvatra.boom.model.ClientLoginRes
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.net.HttpHolder
import com.dalvatra.boom.utils.SharedUtils

object LoginResultSaver {
    fun saveLoginResult(
        commonRes: CommonRes<ClientLoginRes>,
        registerType: Int? = null,
        nickName: String? = null,
        loginType: Int? = null
    ) {
        val signatureInterceptor = HttpHolder.instance.signatureInterceptor()
        // The result is force-unwrapped, so a response without one throws before anything is
        // saved.
        commonRes.result!!.run {
            signatureInterceptor.setClientToken(token)

            BoomRuntimeConfig.require().openId = (
                openId ?: ""
            )
            BoomRuntimeConfig.require().token = (
                token ?: ""
            )
            SharedUtils.put("isRegister", register)
            // An optional argument left null leaves any earlier stored value unchanged.
            if (registerType != null) {
                SharedUtils.put("registerType", registerType)
            }
            if (nickName != null) {
                SharedUtils.put("nickName", nickName)
            }
            if (loginType != null) {
                SharedUtils.put("loginType", loginType)
            }
            LoginManager.reportLoginSuccess(register, loginType)
        }
    }
}
