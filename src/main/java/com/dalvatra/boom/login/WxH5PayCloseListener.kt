/*
 * Runs the callback when the CLOSE_WX_H5_PAY_WEB event arrives and then unregisters, ignoring all
 * other events.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.enums.OperationEvent

/**
 * 监听微信H5支付页面关闭
 */
class WxH5PayCloseListener(val callback: () -> Unit) : OperationEventBusiness.OperationEventListener {

    override fun onEvent(event: OperationEvent, map: Map<String, Any>?) {
        if (event == OperationEvent.CLOSE_WX_H5_PAY_WEB) {
            callback()
            OperationEventBusiness.removeListener(this)
        }
    }

}
