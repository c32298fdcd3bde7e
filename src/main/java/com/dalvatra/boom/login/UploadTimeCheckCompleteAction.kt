/*
 * Clears uploadSubscription when the timer completes, so the next cached event starts a new timer
 * through cacheEvent.
 */
package com.dalvatra.boom.login

import com.dalvatra.lib.log.ILogger
import rx.functions.Action0

internal object UploadTimeCheckCompleteAction : Action0 {
    override fun call() {
        ILogger.getLogger(OperationEventBusiness.OPERATION_TAG).info("time check for upload events complete")
        OperationEventBusiness.uploadSubscription = null
    }
}
