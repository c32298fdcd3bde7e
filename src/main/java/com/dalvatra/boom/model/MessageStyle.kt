package com.dalvatra.boom.model

/**
 * How a server message is shown: messageType 0 snackbar, 1 toast, 2 nothing, other values a
 * prompt dialog with messageTitle, buttonName and page.
 */
class MessageStyle(
    var messageType: Int = 0,
    var messageTitle: String? = null,
    var buttonName: String? = null,
    var page: Int = 0
) : BaseModel()
