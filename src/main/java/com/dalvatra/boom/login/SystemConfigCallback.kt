package com.dalvatra.boom.login

import com.dalvatra.boom.BoomConstants
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.ResultCodes
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.SystemConfigRes

internal class SystemConfigCallback(private val listener: CommonListener<*>) : CommonListener<CommonRes<SystemConfigRes>> {

    override fun onResult(res: CommonRes<SystemConfigRes>?, resultCode: Int, message: String) {
        // With UI enabled, a missing or broken response waits for the user to retry
        if ((res == null || resultCode == BusinessCode.RETURN_DATA_ERROR.code) && BoomConstants.SHOW_UI_ENABLED) {
            BoomInitializer.reportInitFailure(resultCode, 0, message, null)
            BoomInitializer.waitForRetry(listener, BoomInitializer.STEP_CONFIG)
        } else {
            // Every other non-success code goes to the listener as INIT_FAILED_GET_CONFIG.
            if (ResultCodes.isSuccess(resultCode)) {
                BoomInitializer.applySystemConfig(res!!, listener)
            } else {
                BoomInitializer.reportInitFailure(resultCode, BusinessCode.INIT_FAILED_GET_CONFIG.code, message, listener)
            }
        }
    }
}
