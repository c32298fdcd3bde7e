/*
 * Adapts the network callback for the Qiniu upload token to a CommonListener. Success forwards the
 * whole CommonRes. Failure forwards the error model and the throwable, either of which may be
 * null.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.notify
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.QiniuTokenRes
import com.dalvatra.boom.net.CommonResponse
import com.dalvatra.lib.net.model.ErrorModel

class QiniuTokenResponse(val listener: CommonListener<*>) :
    CommonResponse<QiniuTokenRes>() {

    override fun onSuccess(commonRes: CommonRes<QiniuTokenRes>) {
        notify(listener, commonRes)
    }

    override fun onFailed(model: ErrorModel?, e: Throwable?) {
        notify(listener, model, e)
    }

}
