package com.dalvatra.boom.viewmodel

import com.dalvatra.boom.model.QiniuTokenRes
import com.dalvatra.lib.log.ILogger
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The end of one log upload: an uploaded file's key joins the request's logs, a failure is marked
 * with its reason; once every upload has ended, the last failure is logged and function runs (the
 * feedback goes without the logs that failed).
 */
internal class LogUploadCallback(
    private val viewModel: FeedbackViewModel,
    private val uploadCounter: Ref.IntRef,
    private val entry: Map.Entry<File, QiniuTokenRes>,
    private val fail: Ref.BooleanRef,
    private val reason: Ref.ObjectRef<String>,
    private val logTokenMapping: MutableMap<File, QiniuTokenRes>,
    private val function: () -> Unit
) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, fileKey: String?) {
        uploadCounter.element += 1
        if (success) {
            viewModel.feedbackRequest!!.logs.add(entry.value.fileKey)
        } else {
            fail.element = true
            reason.element = "upload ${entry.key.name} failed"
        }
        if (uploadCounter.element == logTokenMapping.size) {
            if (fail.element) {
                ILogger.getLogger("BOOM").warn("log upload failed, last reason: ${reason.element}")
            }
            function.invoke()
        }
    }
}
