/*
 * Holds one feedback submission; the upload keys are added to its lists after it is built.
 */
package com.dalvatra.boom.model

/**
 * A feedback submission; screenshots and logs hold the keys of the uploaded files.
 */
class FeedbackRequest(
    var contact: String,
    var issue: String,
    var issueTime: Long,
    var issueType: Int
) : BaseModel() {
    /**
     * Starts empty, and the file keys are appended one per uploaded screenshot or log.
     */
    val screenshots: MutableList<String> = mutableListOf()
    val logs: MutableList<String> = mutableListOf()
}
