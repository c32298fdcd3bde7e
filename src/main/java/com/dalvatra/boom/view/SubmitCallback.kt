package com.dalvatra.boom.view

import com.dalvatra.boom.utils.LoadingPopup

/**
 * Result of the feedback commit: the loading popup goes; a successful commit closes the view.
 */
internal class SubmitCallback(private val view: FeedbackView) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        LoadingPopup.clearOnMainThread()
        if (success) {
            view.dismiss()
        }
    }
}
