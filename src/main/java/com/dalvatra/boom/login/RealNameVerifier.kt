package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.net.api.RequestDispatcher
import com.dalvatra.boom.utils.LoadingPopup

object RealNameVerifier{

    /**
     * The loading shown here is cleared by RealNameCheckCallback, which adds a
     * RealNameEventListener when it opens the verification dialog.
     */
    fun startRealName(businessCallback: CommonListener<String>, scene: Int) {
        LoadingPopup.showLoadingOn()
        RequestDispatcher.queryRealNameStatus(RealNameCheckCallback(businessCallback, scene))
    }

    internal fun verifyIdentity(idCardNo: String, realName: String) {
        AccountManager.verifyRealName(idCardNo, realName, RealNameResultListener())
    }
}
