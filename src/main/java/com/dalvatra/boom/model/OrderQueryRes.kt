package com.dalvatra.boom.model

/**
 * An order's state: status 0 unpaid, 1 paid.
 */
class OrderQueryRes(
    var orderNo: String = "",
    var cpOrderNo: String = "",
    var amount: Int = 0,
    var status: Int = 0,
    var paid: Boolean = false
) : BaseModel()
