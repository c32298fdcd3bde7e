/*
 * Tests the purchase screens through ExampleEngine and the server from startServer.
 * OrderCheckListener is fed recharge-limit replies directly. With the switch on and no pass, it
 * shows the limit prompt, and confirming ends the purchase with PURCHASE_ORDER_CHECK_ERROR and the
 * limit's toast text. With the switch off, it opens the cashier, whose back button ends the
 * purchase as USER_CLOSE_PURCHASE. The scan test logs in, confirms an order, picks WX_SC and
 * decodes the shown QR image with ZXing. Every outcome lands in answer through the shared
 * listener.
 */
package com.dalvatra.boom.purchase

import android.graphics.drawable.BitmapDrawable
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.dialog.CashierDialog
import com.dalvatra.boom.dialog.CommonPromptDialog
import com.dalvatra.boom.dialog.QRCodeDialog
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.enums.PurchaseChannel
import com.dalvatra.boom.login.OrderCheckListener
import com.dalvatra.boom.login.PurchaseFlow
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.OrderBody
import com.dalvatra.boom.model.RechargeLimitRes
import com.example.boom_flutter.ExampleEngine
import com.example.boom_flutter.startServer
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The purchase with the SDK's own screens: limit prompt, cashier and its QR-code pay. */
@RunWith(RobolectricTestRunner::class)
class CashierFlowTest {
    private val server = startServer()
    private lateinit var engine: ExampleEngine
    /**
     * Holds the last code and message the listener received; it is reset to null before each new
     * wait.
     */
    private var answer: Pair<Int, String>? = null
    private val listener = object : CommonListener<String> {
        override fun onResult(apiJson: String?, apiCode: Int, message: String) {
            answer = apiCode to message
        }
    }
    /**
     * openId is empty here; the scan test copies in the logged-in account's openId.
     */
    private val order = OrderBody(amount = 100, body = "b", cpOrderNo = "cp1", openId = "", subject = "Gems")

    @Before
    fun fresh() {
        engine = ExampleEngine(timeoutMs = 10000)
        engine.idle(1100)
        engine.call("registerApp", mapOf("appId" to "a1", "secretKey" to "k1", "sandbox" to true))
    }

    @After
    fun stopServer() = server.stop()

    @Suppress("DEPRECATION")
    private inline fun <reified D> dialog(tag: String): D {
        // Dialogs appear through posted work, so this waits up to 5000 for the tag to be found.
        // The cast is unchecked.
        engine.idle(5000) { engine.activity.fragmentManager.findFragmentByTag(tag) != null }
        return engine.activity.fragmentManager.findFragmentByTag(tag) as D
    }

    /**
     * Builds a limit reply in which only the switch and pass vary; toast is the text expected as
     * the failure message.
     */
    private fun limit(switch: Int, pass: Boolean) = CommonRes<RechargeLimitRes>().apply {
        result = RechargeLimitRes(limitSwitch = switch, pass = pass, title = "Limit", toast = "Too much")
    }

    @Test
    fun limitBlocksOnlyWithSwitchOnAndNoPassAndClosingTheCashierIsUserClosed() {
        // The reply is passed with code 0 and an empty message.
        OrderCheckListener(listener, order).onResult(limit(1, false), 0, "")
        dialog<CommonPromptDialog>("CommonPromptDialog").binding.rConfirmButton.performClick()
        engine.idle(1000) { answer != null }
        assertEquals(BusinessCode.PURCHASE_ORDER_CHECK_ERROR.code to "Too much", answer)

        answer = null
        OrderCheckListener(listener, order).onResult(limit(0, false), 0, "")
        dialog<CashierDialog>("CashierDialog").binding.backImage.performClick()
        engine.idle(1000) { answer != null }
        assertEquals(BusinessCode.USER_CLOSE_PURCHASE.code, answer!!.first)
    }

    @Test
    fun scanChannelShowsTheQrCodeOfTheOrdersUrl() {
        engine.call("verificationCode", mapOf("phoneNumber" to PHONE))
        engine.call("phoneLogin", mapOf("phoneNumber" to PHONE, "verificationCode" to server.lastCode(PHONE)))
        PurchaseFlow.confirmOrder(order.copy(openId = server.accountByPhone(PHONE)!!.openId), listener)
        val cashier = dialog<CashierDialog>("CashierDialog")
        cashier.onChannelClick(cashier.binding.root, PurchaseChannel.WX_SC)
        // The QR dialog's image must be a BitmapDrawable, or this cast fails.
        val bitmap = (dialog<QRCodeDialog>("QRCodePurchase").binding.qrCodeImage.drawable as BitmapDrawable).bitmap
        // Copies the pixels as ARGB ints, the form RGBLuminanceSource takes.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // PURE_BARCODE tells the reader the image holds only the code, so it does not search a
        // larger picture for it.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.PURE_BARCODE to true)).text
        // The decoded text must be the server's pay link with the number of its single order.
        assertEquals("${server.baseUrl}/pay/h5?orderNo=${server.orders().single().orderNo}", text)
    }

    private companion object {
        /**
         * A number of its own, since LoginCallsTest's PHONE is a private top-level constant
         * visible only in that file.
         */
        const val PHONE = "13800138001"
    }
}
