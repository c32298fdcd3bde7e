/*
 * A fresh CommonRes already has code 0 and an empty message. PurchaseFlow.reportPurchase builds
 * one by hand and sets each field itself.
 */
package com.dalvatra.boom.model

/**
 * The server's reply envelope: code (0 is success), message, the payload in result, and how the
 * client should show the message.
 */
class CommonRes<T> : BaseModel() {
    var code: Int = 0
    var message: String = ""

    // Unset until parsed or assigned; callers check it for null before use.
    @Suppress("UNCHECKED_CAST")
    var result: T = null as T
    var messageStyle: MessageStyle? = null
}
