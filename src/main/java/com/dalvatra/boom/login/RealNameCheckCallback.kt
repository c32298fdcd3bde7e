package com.dalvatra.boom.login

import android.os.Bundle
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.notify
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.utils.LoadingPopup

internal class RealNameCheckCallback(private val listener: CommonListener<*>, private val scene: Int) :
    CommonListener<CommonRes<Boolean>> {

    override fun onResult(res: CommonRes<Boolean>?, resultCode: Int, message: String) {
        // Hides the loading shown by startRealName on every outcome.
        LoadingPopup.clearOnMainThread()
        // A non-zero code forwards the raw response. On zero, true means already verified, and
        // false opens the verification dialog with the scene and listens for its events.
        if (resultCode != 0) {
            listener.notify(res)
        } else if (res!!.result) {
            listener.notify(BusinessCode.ACCOUNT_ALREADY_REAL_NAME)
        } else {
            val data = Bundle()
            data.putInt("realNameVerifyScene", scene)
            DialogNavigator.showRealNameAuthenticationDialog(data)
            OperationEventBusiness.addListener(RealNameEventListener(listener))
        }
    }
}
