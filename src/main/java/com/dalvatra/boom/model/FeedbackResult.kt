package com.dalvatra.boom.model

/**
 * What a submitted feedback reports to the event listeners.
 */
class FeedbackResult(
    var openId: String,
    var issueTime: Long,
    var issueType: Int,
    var issue: String
) : BaseModel()
