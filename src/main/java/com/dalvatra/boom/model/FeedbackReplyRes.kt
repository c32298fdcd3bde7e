package com.dalvatra.boom.model

/**
 * The service's answer to a feedback.
 */
class FeedbackReplyRes(
    var content: String = "",
    var createdOn: Long = 0
) : BaseModel()
