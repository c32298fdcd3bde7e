package com.dalvatra.boom.model

/**
 * A product configured for the game: id, name and price in the smallest currency unit.
 */
class GoodsConfigRes(
    var goodsId: String = "",
    var goodsName: String = "",
    var amount: Int = 0
) : BaseModel()
