/*
 * Logs a timer error and clears uploadSubscription, so the next cached event starts a new timer.
 * Cached events stay stored until an upload runs.
 */
package com.dalvatra.boom.login

import com.dalvatra.lib.log.ILogger
import rx.functions.Action1

internal object UploadTimeCheckErrorAction : Action1<Throwable> {
    override fun call(t: Throwable?) {
        ILogger.getLogger(OperationEventBusiness.OPERATION_TAG).warn("time check for upload events error", t)
        OperationEventBusiness.uploadSubscription = null
    }
}
