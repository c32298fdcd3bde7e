package com.dalvatra.boom.login

import com.dalvatra.boom.BoomConstants
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.ResultCodes
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.model.CommonRes

internal class PackageCheckCallback(private val listener: CommonListener<*>) : CommonListener<CommonRes<Boolean>> {

    override fun onResult(res: CommonRes<Boolean>?, resultCode: Int, message: String) {
        // With UI enabled, a missing or broken response waits for the user to retry
        if ((res == null || resultCode == BusinessCode.RETURN_DATA_ERROR.code) && BoomConstants.SHOW_UI_ENABLED) {
            BoomInitializer.reportInitFailure(resultCode, 0, message, null)
            BoomInitializer.waitForRetry(listener, BoomInitializer.STEP_ANDROID)
        } else {
            if (ResultCodes.isSuccess(resultCode)) {
                // A passed package check continues with the channel login.
                BoomInitializer.registerChannel(listener)
            } else {
                // Other failures reach the listener as INIT_FAILED_PACKAGE_SIGNATURE,
                // and status is set to 0.
                BoomInitializer.reportInitFailure(resultCode, BusinessCode.INIT_FAILED_PACKAGE_SIGNATURE.code, message, listener)
            }
        }
    }
}
