/*
 * Holds one picked image, and builds its content uri from the media store row id.
 */
package com.dalvatra.boom.model

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import com.dalvatra.boom.enums.BoomMime

/**
 * A picked image from the media store; an empty filePath marks the "add picture" slot.
 */
class ImageItemModel(
    var id: Long,
    var filePath: String,
    var size: Long,
    var name: String,
    var width: Int,
    var height: Int,
    var mime: BoomMime
) : BaseModel() {
    /**
     * Only id is used, so the uri points into the external images table whatever filePath holds.
     */
    fun uri(): Uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
}
