package com.dalvatra.boom.viewmodel

/**
 * Runs once the pictures are uploaded: the log files are uploaded next, then the feedback is
 * posted and its result goes to callback.
 */
internal class FeedbackCommitCallback(
    private val viewModel: FeedbackViewModel,
    private val callback: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchLogTokens { viewModel.postFeedback(callback) }
    }
}
