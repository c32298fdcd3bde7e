/*
 * Holds an order's fields and turns them into a request parameter map signed with the app key.
 * toParamBody gathers the fields into a key-sorted map and flattens it into key=value pairs joined
 * by &. It signs that string and stores the result under "sign".
 */
package com.dalvatra.boom.model

import com.blankj.utilcode.util.GsonUtils
import com.dalvatra.boom.BoomConstants
import com.dalvatra.boom.signature.SignatureHelper
import java.util.TreeMap

data class OrderBody(
    var amount: Int = 0,
    var body: String,
    var cpOrderNo: String,
    var goodsCount: Int = 1,
    var goodsId: String? = null,
    var openId: String,
    var purchaseChannel: Int = -1,
    var subject: String,
    var extra: Map<String, Any> = emptyMap(),

    var sign: String = ""
) : BaseModel() {


    /**
     * Divides amount by 100 and shows two decimals, e.g. 1999 gives "19.99".
     */
    fun priceYuan() = String.format("%.2f", amount / 100f)


    private fun flatMapToSignString(map: TreeMap<String, Any>): String {
        var signString = ""
        map.entries.forEach {
            signString += "&${it.key}=${it.value}"
        }

        // Drops the & placed before the first entry; toParamBody always passes several keys, so
        // the string is never empty here.
        return signString.substring(1)
    }

    /**
     *  填充订单参数并加签，返回带签名的参数 Map
     */
    fun toParamBody(): Map<String, Any> {
        val map = TreeMap<String, Any>()
        map["amount"] = amount
        map["body"] = body
        map["openId"] = openId
        map["cpOrderNo"] = cpOrderNo
        // A null goodsId is left out of both the map and the signed string.
        goodsId?.apply { map["goodsId"] = this }
        map["goodsCount"] = goodsCount
        map["purchaseChannel"] = purchaseChannel
        map["subject"] = subject

        map["extra"] = GsonUtils.toJson(extra)

        // 加签
        val signString = flatMapToSignString(map)
        val signature = SignatureHelper.getInstance().getSigner().sign(signString, BoomConstants.APP_KEY)
        // The sign is added only after the string is built, so it never covers itself.
        map["sign"] = signature

        return map
    }
}
