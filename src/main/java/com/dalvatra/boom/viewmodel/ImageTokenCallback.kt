package com.dalvatra.boom.viewmodel

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.isSuccess
import com.dalvatra.boom.model.ImageItemModel
import com.dalvatra.boom.model.QiniuTokenRes
import com.dalvatra.lib.log.ILogger
import kotlin.jvm.internal.Ref

/**
 * The upload token of one picture. A picture whose token fails is left out; once every picture
 * has its answer (fetchCounter reaches expect), the pictures that got one are uploaded.
 */
internal class ImageTokenCallback(
    private val viewModel: FeedbackViewModel,
    private val imageItemTokenMapping: MutableMap<ImageItemModel, QiniuTokenRes>,
    private val imageItem: ImageItemModel,
    private val fetchCounter: Ref.IntRef,
    private val expectUploadCounter: Ref.IntRef,
    private val expect: Ref.IntRef,
    private val function: () -> Unit
) : CommonListener<QiniuTokenRes> {
    override fun onResult(apiJson: QiniuTokenRes?, apiCode: Int, message: String) {
        fetchCounter.element += 1
        if (apiCode.isSuccess() && apiJson != null) {
            imageItemTokenMapping[imageItem] = apiJson
            expectUploadCounter.element += 1
        } else {
            ILogger.getLogger("BOOM").warn("get token of ${imageItem.name} failed: $apiCode $message")
        }
        if (fetchCounter.element == expect.element) {
            ILogger.getLogger("BOOM").info("got ${expectUploadCounter.element} of ${expect.element} pic tokens")
            viewModel.uploadImageFiles(imageItemTokenMapping, function)
        }
    }
}
