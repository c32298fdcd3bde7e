package com.dalvatra.boom.model

/**
 * An upload token and the key the file is stored under.
 */
class QiniuTokenRes(
    var fileKey: String = "",
    var uploadToken: String = ""
) : BaseModel()
