package com.dalvatra.boom.model

/**
 * The privacy policy text and its version.
 */
class PrivacyPolicyRes(
    var privacyPolicy: String = "",
    var privacyPolicyVersion: String = ""
) : BaseModel()
