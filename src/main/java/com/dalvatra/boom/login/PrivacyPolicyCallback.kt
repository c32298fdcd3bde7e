/*
 * Stores a fetched privacy policy in BoomRuntimeConfig before notifying the listener with the
 * whole response.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.notify
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.PrivacyPolicyRes
import com.dalvatra.boom.net.CommonResponse
import com.dalvatra.lib.net.model.ErrorModel

internal class PrivacyPolicyCallback internal constructor(private val listener: CommonListener<*>) :
    CommonResponse<PrivacyPolicyRes>() {

    override fun onSuccess(response: CommonRes<PrivacyPolicyRes>) {
        super.onSuccess(response)
        BoomRuntimeConfig.require().privacyPolicy = response.result
        listener.notify(response)
    }

    override fun onFailed(errorCode: ErrorModel?, throwable: Throwable?) {
        // The listener is not told of the failure; the error dialog is shown and the request
        // repeats after the user retries.
        BoomInitializer.waitForRetry(listener, BoomInitializer.STEP_POLICY)
    }
}
