/*
 * Created per upload with the batch that was sent, it puts that batch back in the cache after a
 * transport failure or any non-zero reply code.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.DataCollectionRequestRes
import com.dalvatra.boom.net.CommonResponse
import com.dalvatra.boom.utils.SharedUtils
import com.dalvatra.lib.log.ILogger
import com.dalvatra.lib.net.model.ErrorModel

/**
 * The answer to one event upload. Events the server did not take go back to the cache, ahead of
 * any cached since, so the next upload sends them again.
 */
internal class UploadEventsCallback(private val events: List<DataCollectionRequestRes>) : CommonResponse<Any>() {

    override fun onSuccess(commonRes: CommonRes<Any>) {
        super.onSuccess(commonRes)
        // super.onSuccess runs for every reply. A non-zero code re-caches the whole batch, not
        // part of it.
        if (commonRes.code != 0) recache("code ${commonRes.code}")
    }

    override fun onFailed(errorModel: ErrorModel?, throwable: Throwable?) {
        recache(errorModel?.errorMsg ?: throwable?.message)
    }

    @Suppress("UNCHECKED_CAST")
    private fun recache(reason: String?) {
        ILogger.getLogger(OperationEventBusiness.OPERATION_TAG).warn("upload events failed: $reason")
        val cached = SharedUtils.getObject("dataCollectionList") as List<DataCollectionRequestRes>? ?: emptyList()
        // The batch goes in front. For example, sending [a, b] with [c] cached stores [a, b, c],
        // so older events stay first.
        SharedUtils.putObject("dataCollectionList", events + cached)
    }
}
