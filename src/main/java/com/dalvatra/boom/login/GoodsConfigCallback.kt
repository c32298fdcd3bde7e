/*
 * Forwards the goods-config response to one listener. A received response is passed on after the
 * base handling, and a failure is passed on with its error model and throwable. Unlike order
 * creation, no events are reported.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.ListenerNotifier
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.GoodsConfigRes
import com.dalvatra.boom.net.CommonResponse
import com.dalvatra.lib.net.model.ErrorModel

class GoodsConfigCallback(private val listener: CommonListener<GoodsConfigRes>) :
    CommonResponse<GoodsConfigRes>() {

    override fun onSuccess(commonRes: CommonRes<GoodsConfigRes>) {
        super.onSuccess(commonRes)
        ListenerNotifier.notifyListener(listener, commonRes)
    }

    override fun onFailed(errorModel: ErrorModel?, throwable: Throwable?) {
        ListenerNotifier.notifyListener(listener, errorModel, throwable)
    }
}
