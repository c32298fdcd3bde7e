/*
 * Runs on each upload timer tick and sends all cached events. The tick count is not used.
 */
package com.dalvatra.boom.login

import com.dalvatra.lib.log.ILogger
import rx.functions.Action1

internal object UploadTimeCheckAction : Action1<Long> {
    override fun call(t: Long?) {
        ILogger.getLogger(OperationEventBusiness.OPERATION_TAG).debug("time check for upload events")
        OperationEventBusiness.uploadCachedEvents()
    }
}
