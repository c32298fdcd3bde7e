package com.dalvatra.boom.view

/**
 * Reads the id of the feedback to show from the detail view's arguments; 0 when none was passed.
 */
internal class FeedbackIdProvider(private val view: FeedDetailView) : () -> Long {
    override fun invoke(): Long {
        return view.arguments?.getLong(FeedDetailView.FEED_BACK_ID_KEY) ?: 0L
    }
}
