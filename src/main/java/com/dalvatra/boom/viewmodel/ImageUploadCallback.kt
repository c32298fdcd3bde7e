package com.dalvatra.boom.viewmodel

import com.dalvatra.boom.model.ImageItemModel
import com.dalvatra.boom.model.QiniuTokenRes
import kotlin.jvm.internal.Ref

/**
 * The end of one picture upload: an uploaded picture's key joins the request's screenshots; once
 * every upload has ended, function runs.
 */
internal class ImageUploadCallback(
    private val viewModel: FeedbackViewModel,
    private val uploadCounter: Ref.IntRef,
    private val imageItemTokenMapping: MutableMap<ImageItemModel, QiniuTokenRes>,
    private val function: () -> Unit
) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, fileKey: String?) {
        uploadCounter.element += 1
        if (success && fileKey != null) {
            viewModel.feedbackRequest!!.screenshots.add(fileKey)
        }
        if (uploadCounter.element == imageItemTokenMapping.size) {
            function.invoke()
        }
    }
}
