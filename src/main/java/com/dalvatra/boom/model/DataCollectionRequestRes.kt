/*
 * One event record for upload: result code, event id, optional reason, event time and two optional
 * extra strings.
 */
package com.dalvatra.boom.model

/**
 * One operation event as uploaded to the server.
 */
class DataCollectionRequestRes(
    var code: Int,
    var eventId: Int,
    var reason: String?,
    var eventTime: Long
) : BaseModel() {
    var exStr1: String? = null
    var exStr2: String? = null
}
