package com.dalvatra.boom.viewmodel

import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.model.ImageItemModel
import com.dalvatra.boom.view.FeedbackView
import com.dalvatra.boom.view.ImagePickerView

/**
 * Waits for the image picker (it lets no more than the free slots be picked): the picked images
 * go in front of the add slot, which stays last while fewer than MAX_PIC_COUNT pictures are held;
 * then block runs.
 */
internal class SubmitFeedbackListener(
    private val viewModel: FeedbackViewModel,
    private val block: () -> Unit
) : OperationEventBusiness.OperationEventListener {
    override fun onEvent(event: OperationEvent, data: Map<String, Any>?) {
        if (event != OperationEvent.SELECT_FEED_IMAGES) {
            return
        }
        OperationEventBusiness.removeListener(this)
        @Suppress("UNCHECKED_CAST")
        val picked = data!![ImagePickerView.PICKED_IMAGES_KEY] as List<ImageItemModel>
        val images = viewModel.images
        images.removeAll { it.filePath.isEmpty() }
        images.addAll(picked)
        if (images.size < FeedbackView.MAX_PIC_COUNT) {
            viewModel.addPlaceholderImage()
        }
        block.invoke()
    }
}
