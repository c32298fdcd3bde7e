package com.dalvatra.boom.model

/**
 * The logged-in user's name, how the account was registered and its bound phone (masked).
 */
class UserInfoRes(
    var nickName: String? = null,
    var registerType: Int = 0,
    var phone: String? = null
) : BaseModel()
