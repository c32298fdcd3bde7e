package com.dalvatra.boom.model

/**
 * The recharge limit check: with limitSwitch 1 and pass false the purchase is refused, and title
 * and toast tell the user why.
 */
class RechargeLimitRes(
    var limitSwitch: Int = 0,
    var pass: Boolean = true,
    var title: String = "",
    var toast: String = ""
) : BaseModel()
