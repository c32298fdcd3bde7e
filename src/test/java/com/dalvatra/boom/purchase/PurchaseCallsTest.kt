/*
 * Drives the plugin's purchase calls end to end under Robolectric. Each test logs in by phone
 * through ExampleEngine, sends the order, pay or verify calls, and checks the JSON reply and the
 * orders the local BoomServer recorded. The server starts with each test instance and stops after
 * each test. A fresh engine resets the SDK's statics before every test. Server-side state such as
 * systemConfig, goods and paid flags is changed directly on the server between calls.
 */
package com.dalvatra.boom.purchase

import com.dalvatra.boom.BoomConstants
import com.dalvatra.boom.dialog.WebExternalLinkDialog
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.login.RealNameEventListener
import com.dalvatra.stub.server.BoomServer
import com.example.boom_flutter.ExampleEngine
import com.example.boom_flutter.startServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The purchase and pay calls through the plugin, after a phone login, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PurchaseCallsTest {
    /**
     * startServer also points the SDK's address properties at this server. As a field initialiser
     * it runs before freshSdk builds the engine, which has to happen in that order.
     */
    private val server = startServer()
    private lateinit var engine: ExampleEngine

    @Before
    fun freshSdk() {
        engine = ExampleEngine(timeoutMs = 10000)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Replies arrive as JSON strings; a null or non-string reply fails here with a cast error.
     */
    private fun json(reply: Any?) = JSONObject(reply as String)

    /**
     * Config pairs go into systemConfig before registerApp, so the SDK sees them when it
     * initialises. The 1100 ms idle passes the 1000 ms window in which a repeated init is dropped.
     * verificationCode makes the server issue a code, which lastCode reads back for phoneLogin.
     */
    private fun login(vararg config: Pair<String, Any>) {
        server.systemConfig.putAll(config)
        engine.idle(1100)
        engine.call("registerApp", mapOf("appId" to "a1", "secretKey" to "k1", "sandbox" to true))
        engine.call("verificationCode", mapOf("phoneNumber" to PHONE))
        engine.call("phoneLogin", mapOf("phoneNumber" to PHONE, "verificationCode" to server.lastCode(PHONE)))
    }

    /**
     * orderNo is the caller's own number, stored by the server as cpOrderNo. The reply's
     * result.orderNo is the server's own number.
     */
    private fun recharge(amount: Int, orderNo: String = "cp1") = json(engine.call("rechargeAmount", mapOf(
        "amount" to amount, "body" to "b", "orderNo" to orderNo, "subject" to "Gems", "channel" to 1
    )))

    @Test
    fun rechargeAmountCreatesTheSignedOrder() {
        login()
        val reply = recharge(1999)
        assertEquals(0, reply.getInt("code"))
        // The server looks the order up by its own number, and !! fails the test if none was
        // stored.
        val order = server.order(reply.getJSONObject("result").getString("orderNo"))!!
        assertEquals("cp1" to 1999, order.cpOrderNo to order.amount)
    }

    @Test
    fun rechargeIdPricesTheProductFromGoodsConfig() {
        login()
        // Three of g1 at 600 must come to 1800 on the order, so rechargeId prices from the goods
        // config and takes no amount.
        server.putGoods("g1", "Gem pack", 600)
        val reply = json(engine.call("rechargeId", mapOf(
            "productId" to "g1", "productCount" to 3, "body" to "u1", "orderNo" to "cp2", "subject" to "Gems", "channel" to 1
        )))
        val order = server.order(reply.getJSONObject("result").getString("orderNo"))!!
        assertEquals(listOf<Any?>("g1", 3, 1800), listOf(order.goodsId, order.goodsCount, order.amount))
    }

    @Test
    fun orderQueryIsUnpaidUntilMarkedPaid() {
        login()
        val orderNo = recharge(100).getJSONObject("result").getString("orderNo")
        // This is a lambda so each assertion sends a fresh orderQuery and reads result.paid again.
        val query = { json(engine.call("orderQuery", mapOf("orderNo" to orderNo))).getJSONObject("result").getBoolean("paid") }
        assertFalse(query())
        server.markPaid(orderNo)
        assertTrue(query())
        // An unknown order answers the server's own code, not a parse failure of its empty result.
        assertEquals(BoomServer.CODE_ORDER_NOT_FOUND, json(engine.call("orderQuery", mapOf("orderNo" to "none"))).getInt("code"))
    }

    @Test
    fun wxH5PayOpensThePageWithRefererAndAnswersUnpaidOnClose() {
        login()
        val order = recharge(100).getJSONObject("result")
        // REFERER goes in as redirectUrl and must come back as the Referer header of the web
        // view's load.
        engine.call("wxH5Pay", mapOf("orderNo" to order.getString("orderNo"), "mwebUrl" to order.getString("mwebUrl"), "redirectUrl" to REFERER))
        @Suppress("DEPRECATION")
        val dialog = engine.activity.fragmentManager.findFragmentByTag("WebExternalLink") as WebExternalLinkDialog
        val web = shadowOf(dialog.binding.webView)
        assertEquals(order.getString("mwebUrl"), web.lastLoadedUrl)
        assertEquals(REFERER, web.lastAdditionalHttpHeaders[BoomConstants.REFERER_HEADER])
        // call returned as soon as the dialog opened. Closing it makes the plugin answer that
        // earlier wxH5Pay call, so the reply is polled from replies by its key prefix.
        dialog.binding.closeImage.performClick()
        val reply = { engine.replies.entries.firstOrNull { it.key.startsWith("wxH5Pay") }?.value }
        engine.idle(5000) { reply() != null }
        assertFalse(json(reply()).getJSONObject("result").getBoolean("paid"))
    }

    @Test
    fun aliPayAnswersTheNotPaidResultOfTheClient() {
        login()
        val order = recharge(100).getJSONObject("result")
        val reply = json(engine.call("aliPay", mapOf("orderNo" to order.getString("orderNo"), "orderInfo" to order.getString("orderString"))))
        assertEquals(6001, reply.getInt("code"))
    }

    @Test
    fun serverLimitAnswersTheLimitCodeWithTitleAndToast() {
        login()
        // A child of five: the server's limit refuses any recharge.
        engine.call("identityVerify", mapOf("idCardNumber" to idCard("110101${java.time.LocalDate.now().year - 5}0101123"), "realName" to "Li"))
        val limited = recharge(100)
        assertEquals(BusinessCode.PURCHASE_ORDER_CHECK_LIMIT.code, limited.getInt("code"))
        // The limit reply must carry non-empty result and message texts, the title and the toast.
        assertTrue(limited.getString("result").isNotEmpty() && limited.getString("message").isNotEmpty())
    }

    @Test
    fun realNameRequiredForPayingOpensTheRealNameDialogFirst() {
        // With payRealNameVerify at 1, an unverified account gets the real-name dialog and no
        // order reaches the server.
        login("payRealNameVerify" to 1)
        engine.call("rechargeAmount", mapOf("amount" to 100, "body" to "b", "orderNo" to "cp3", "subject" to "Gems", "channel" to 1))
        @Suppress("DEPRECATION")
        assertTrue(engine.activity.fragmentManager.findFragmentByTag("RealNameAuthenticationDialog") != null && server.orders().isEmpty())
    }

    /** A verified account pays at once, and leaves no real-name listener to place its order again later. */
    @Test
    fun verifiedAccountPlacesItsOrderAndLeavesNoRealNameListener() {
        login("payRealNameVerify" to 1)
        engine.call("identityVerify", mapOf("idCardNumber" to idCard("11010119900101123"), "realName" to "Li"))
        assertEquals(0, recharge(100).getInt("code"))
        // Idling runs the work the order posted before the listener list is inspected.
        engine.idle(500)
        assertTrue(OperationEventBusiness.listeners.none { it is RealNameEventListener })
    }

    /**
     * Appends a check character: each of the 17 digits is multiplied by its weight, and the sum
     * mod 11 indexes the table string. For the digits in the verified-account test the sum is 126,
     * 126 % 11 = 5, and "7" is appended.
     */
    private fun idCard(first17: String): String {
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        return first17 + "10X98765432"[(0 until 17).sumOf { (first17[it] - '0') * weights[it] } % 11]
    }

    private companion object {
        const val PHONE = "13800138000"
        const val REFERER = "https://game.example/paid"
    }
}
