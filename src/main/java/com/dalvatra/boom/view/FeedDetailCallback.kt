/*
 * Callback for a loaded feedback detail. It hides the loading popup on the main thread and then
 * passes the detail to the view to render. Being a function type, it can be passed wherever a
 * (FeedbackDetailRes) -> Unit is expected.
 */
package com.dalvatra.boom.view

import com.dalvatra.boom.model.FeedbackDetailRes
import com.dalvatra.boom.utils.LoadingPopup

/**
 * Receives the loaded detail: the loading popup goes and the detail is rendered.
 */
internal class FeedDetailCallback(private val view: FeedDetailView) : (FeedbackDetailRes) -> Unit {
    override fun invoke(res: FeedbackDetailRes) {
        LoadingPopup.clearOnMainThread()
        view.renderDetail(res)
    }
}
