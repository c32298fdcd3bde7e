/*
 * Calls SystemConfigManager.startSystemConfig with the wrapped listener on every result, and never
 * reads res, code or message.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.model.CommonRes

/**
 * 无论结果如何都继续后续流程
 */
class ReloadAfterResultListener(val listener: CommonListener<*>) :
    CommonListener<CommonRes<Boolean>> {

    override fun onResult(res: CommonRes<Boolean>?, code: Int, message: String) {
        SystemConfigManager.startSystemConfig(listener)
    }

}
