package com.dalvatra.boom.view

/**
 * Refreshes the picture grid once picked images have changed the view model's list.
 */
internal class ImagePickCallback(private val view: FeedbackView) : () -> Unit {
    override fun invoke() {
        view.picsAdapter.notifyDataSetChanged()
    }
}
