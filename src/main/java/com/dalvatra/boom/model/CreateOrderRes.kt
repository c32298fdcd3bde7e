package com.dalvatra.boom.model

/**
 * A created order: its number, and the pay data the chosen channel needs (the H5 pay page or
 * the app pay string).
 */
class CreateOrderRes(
    var orderNo: String = "",
    var mwebUrl: String? = null,
    var orderString: String? = null
) : BaseModel()
