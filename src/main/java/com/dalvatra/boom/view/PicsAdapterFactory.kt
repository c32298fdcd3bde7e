package com.dalvatra.boom.view

import com.dalvatra.boom.adapter.ImagePickAdapter

/**
 * Builds the picture grid adapter over the view model's image list.
 */
internal class PicsAdapterFactory(private val view: FeedbackView) : () -> ImagePickAdapter {
    override fun invoke(): ImagePickAdapter {
        return ImagePickAdapter(view, view.viewModel.images)
    }
}
