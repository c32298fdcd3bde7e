package com.dalvatra.boom.viewmodel

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.isSuccess
import com.dalvatra.boom.model.QiniuTokenRes
import com.dalvatra.lib.log.ILogger
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The upload token of one log file. A file whose token fails is left out; once all length files
 * have their answer (resultCounter), the files that got one (tokenCounter) are uploaded.
 */
internal class LogTokenCallback(
    private val viewModel: FeedbackViewModel,
    private val tokenCounter: Ref.IntRef,
    private val logTokenMapping: MutableMap<File, QiniuTokenRes>,
    private val file: File,
    private val resultCounter: Ref.IntRef,
    private val length: Int,
    private val function: () -> Unit
) : CommonListener<QiniuTokenRes> {
    override fun onResult(apiJson: QiniuTokenRes?, apiCode: Int, message: String) {
        resultCounter.element += 1
        if (apiCode.isSuccess() && apiJson != null) {
            logTokenMapping[file] = apiJson
            tokenCounter.element += 1
        } else {
            ILogger.getLogger("BOOM").warn("get token of log ${file.name} failed: $apiCode $message")
        }
        if (resultCounter.element == length) {
            ILogger.getLogger("BOOM").info("got ${tokenCounter.element} of $length log tokens")
            viewModel.uploadLogFiles(logTokenMapping, function)
        }
    }
}
