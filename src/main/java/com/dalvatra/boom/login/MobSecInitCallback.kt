/*
 * Records whether the mobsec SDK initialised, storing the flag isYDInitSuccess through SharedUtils
 * on every callback. Only code 200 counts as success. Any other code raises YI_DUN_INIT_ERROR
 * carrying the SDK message.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.utils.SharedUtils
import com.dalvatra.lib.log.ILogger
import com.netease.mobsec.InitCallback

/**
 * 易盾初始化回调
 */
internal object MobSecInitCallback : InitCallback {

    override fun onResult(code: Int, msg: String?) {
        ILogger.getLogger("BOOM").debug("NetMobSecManager init code = $code,msg = $msg")
        SharedUtils.putBoolean("isYDInitSuccess", code == 200)
        if (code != 200) {
            OperationEventBusiness.reportEvent(
                OperationEvent.YI_DUN_INIT_ERROR,
                OperationEventBusiness.buildEventMap(0, msg, false)
            )
        }
    }

}
