package com.dalvatra.boom.model

/**
 * One row of the feedback history; replyStatus 1 means answered.
 */
class FeedbackHistoryRes(
    var feedbackId: Long = 0,
    var issueType: Int = 0,
    var issueTitle: String? = null,
    var replyStatus: Int = 0,
    var createdOn: Long = 0
) : BaseModel()
