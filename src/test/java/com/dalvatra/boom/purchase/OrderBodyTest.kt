/*
 * Checks that OrderBody.toParamBody signs the key=value string of its other parameters, in the
 * order the map iterates, with the APP_KEY set beforehand. It also checks that priceYuan writes an
 * amount of 1999 hundredths as "19.99".
 */
package com.dalvatra.boom.purchase

import com.dalvatra.boom.BoomConstants
import com.dalvatra.boom.model.OrderBody
import com.dalvatra.boom.signature.SignatureHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderBodyTest {

    @Test
    fun paramBodyIsSignedOverTheSortedParamsAndPriceIsInYuan() {
        BoomConstants.APP_KEY = "k1"
        val order = OrderBody(amount = 1999, body = "b", cpOrderNo = "c1", openId = "o1", purchaseChannel = 1, subject = "s")
        val params = order.toParamBody()
        // The expected string holds extra={} and goodsCount=1, which the constructor call never
        // passes, so the order must fill them in itself.
        val signed = "amount=1999&body=b&cpOrderNo=c1&extra={}&goodsCount=1&openId=o1&purchaseChannel=1&subject=s"
        assertEquals(signed, params.filterKeys { it != "sign" }.entries.joinToString("&"))
        assertEquals(SignatureHelper.getInstance().getSigner().sign(signed, "k1"), params["sign"])
        assertEquals("19.99", order.priceYuan())
    }
}
