/*
 * Holds one feedback's detail, and two checks a view can use to decide whether to show the reply
 * and the screenshots.
 */
package com.dalvatra.boom.model

/**
 * One feedback as submitted, with its screenshots and the reply if there is one.
 */
class FeedbackDetailRes(
    var feedbackId: Long = 0,
    var issueType: Int = 0,
    var issue: String = "",
    var issueTime: Long = 0,
    var contact: String = "",
    var screenshots: List<String>? = null,
    var replyRes: FeedbackReplyRes? = null
) : BaseModel() {
    fun hasReply(): Boolean = replyRes != null

    /**
     * A null list and an empty list both count as no pictures.
     */
    fun hasPics(): Boolean = !screenshots.isNullOrEmpty()
}
