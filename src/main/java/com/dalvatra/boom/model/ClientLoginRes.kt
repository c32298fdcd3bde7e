package com.dalvatra.boom.model

/**
 * A login reply: the account's openId and token, and whether the account was just registered.
 */
class ClientLoginRes(
    var openId: String? = null,
    var token: String? = null,
    var register: Boolean = false
) : BaseModel()
