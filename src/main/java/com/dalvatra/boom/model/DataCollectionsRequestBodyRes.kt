/*
 * Wraps the events sent in one upload; the list starts empty.
 */
package com.dalvatra.boom.model

/**
 * The body of one event upload.
 */
class DataCollectionsRequestBodyRes : BaseModel() {
    var data: List<DataCollectionRequestRes> = emptyList()
}
