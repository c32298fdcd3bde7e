/*
 * Robolectric tests that drive the account plugin by method name through ExampleEngine, where each
 * reply is a JSON string with a code and usually a result. The server started for each test
 * records verification codes and accounts, so tests read codes from it and assert on its state.
 * Dialogs opened by a call are worked through engine.runLine commands, and reply() then finds the
 * deferred answer.
 */
package com.dalvatra.boom.account

import android.os.Looper
import android.telephony.TelephonyManager
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.dialog.BaseDialog
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.login.AccountManager
import com.dalvatra.boom.login.AntiAddictionManager
import com.dalvatra.boom.utils.SharedUtils
import com.dalvatra.stub.server.BoomServer
import com.example.boom_flutter.ExampleEngine
import com.example.boom_flutter.startServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

private const val PHONE = "13800000000"
private const val ID_CARD = "110101199001011237"

/** The account calls through the plugin after a login, against the server stand-in, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class AccountCallsTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own server and stopServer
     * ends it.
     */
    private val server = startServer()
    /**
     * Every line the engine outputs; handleServerResponseChoosesTheNextStep reads dialog openings
     * from it.
     */
    private val output = ArrayList<String>()
    private lateinit var engine: ExampleEngine

    @Before
    fun freshSdk() {
        // The anti-addiction timer is shared across tests, so one left running by an earlier test
        // is stopped before the new engine starts.
        AntiAddictionManager.stopTimer()
        engine = ExampleEngine(timeoutMs = 10000) { output.add(it) }
        engine.idle(1100)
        engine.call("registerApp", mapOf("appId" to "a1", "secretKey" to "k1", "sandbox" to true))
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Assumes the reply is a JSON string; a call answered only after its dialog closes is read
     * with reply() instead.
     */
    private fun call(method: String, args: Any? = null) = JSONObject(engine.call(method, args) as String)

    private fun code(method: String, args: Any? = null) = call(method, args).getInt("code")

    /**
     * The request's own code is ignored. The value returned is the code the server recorded for
     * the phone, and !! fails the test if none was sent.
     */
    private fun sendCode(phone: String) = code("verificationCode", mapOf("phoneNumber" to phone)).let { server.lastCode(phone)!! }

    private fun phoneLogin() = call("phoneLogin", mapOf("phoneNumber" to PHONE, "verificationCode" to sendCode(PHONE)))

    private fun guestLogin() = call("guestLogin").getJSONObject("result").getString("openId")

    private fun userPhone() = call("userInfo").getJSONObject("result").optString("phone")

    /**
     * The shadow line number carries +86, yet phoneInfo and quick binding still show it masked as
     * 138****0000.
     */
    private fun setLineNumber() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java))
        .setLine1Number("+86$PHONE")

    /** The reply the last call got after its dialogs were used. */
    private fun reply(method: String): JSONObject {
        engine.finish()
        // Replies are keyed method#n, and the highest n is the newest call. The suffixes are
        // compared as numbers, so #10 beats #9. In the guestBound test this picks the second call,
        // not the refused first one.
        return JSONObject(engine.replies.filterKeys { it.startsWith("$method#") }.maxBy { it.key.substringAfter('#').toInt() }.value as String)
    }

    private fun fillRealName() = listOf("type et_id_number $ID_CARD", "type et_real_name Li", "tap v_submit_button").forEach(engine::runLine)

    @Test
    fun userInfoNeedsALoginAndLogoutEndsIt() {
        assertEquals(BoomServer.CODE_NOT_LOGGED_IN, code("userInfo"))
        phoneLogin()
        val info = call("userInfo").getJSONObject("result")
        // Masking keeps the first three and last four digits, so PHONE shows as 138****0000.
        assertEquals(listOf<Any>("玩家0000", 0, "138****0000"), listOf(info.getString("nickName"), info.getInt("registerType"), info.getString("phone")))
        assertEquals(0, code("logout"))
        assertEquals(BoomServer.CODE_NOT_LOGGED_IN, code("userInfo"))
    }

    @Test
    fun phoneInfoAnswersTheMaskedLineNumber() {
        assertEquals(OneKeyLoginManager.CODE_NO_NUMBER, code("phoneInfo"))
        setLineNumber()
        assertEquals("138****0000", call("phoneInfo").getString("number"))
    }

    @Test
    fun guestBoundRefusesAWrongCodeThenBindsAndAsksForRealName() {
        val openId = guestLogin()
        val smsCode = sendCode(PHONE)
        // A code with a letter appended cannot match, and the refusal leaves the account unbound.
        assertEquals(BoomServer.CODE_SMS_CODE_WRONG, code("guestBound", mapOf("phoneNumber" to PHONE, "verificationCode" to "000000x")))
        assertNull(server.account(openId)!!.phone)
        // With the right code, the call waits on a real-name dialog, so its reply is read only
        // after the dialog is filled.
        engine.call("guestBound", mapOf("phoneNumber" to PHONE, "verificationCode" to smsCode))
        fillRealName()
        assertEquals(0, reply("guestBound").getInt("code"))
        assertEquals("138****0000", userPhone())
    }

    @Test
    fun quickGuestBoundBindsTheCarrierNumberOfAVerifiedGuest() {
        setLineNumber()
        guestLogin()
        assertEquals(0, code("identityVerify", mapOf("idCardNumber" to ID_CARD, "realName" to "Li")))
        engine.call("quickGuestBound")
        engine.runLine("tap btn_one_key_bind")
        // The guest is already verified, so the reply reports ACCOUNT_ALREADY_REAL_NAME instead of
        // 0, yet the carrier number is still bound.
        assertEquals(BusinessCode.ACCOUNT_ALREADY_REAL_NAME.code, reply("quickGuestBound").getInt("code"))
        assertEquals("138****0000", userPhone())
    }

    @Test
    fun phoneChangeBindsTheNewNumberTypedInTheDialog() {
        phoneLogin()
        engine.call("phoneChange")
        // The sleep gives the code request time to reach the server; reading lastCode earlier
        // could type "null" into the field.
        listOf("type et_phone_number 13900000001", "tap btn_verification_code", "sleep 1500").forEach(engine::runLine)
        engine.runLine("type piw_verification_code ${server.lastCode("13900000001")}")
        assertEquals(0, reply("phoneChange").getInt("code"))
        assertEquals("139****0001", userPhone())
    }

    @Test
    fun identityVerifyThenIdentityStatus() {
        guestLogin()
        assertEquals(BusinessCode.PARAMETER_INVALID.code, code("identityVerify", mapOf("idCardNumber" to ID_CARD, "realName" to "")))
        assertEquals(false, call("identityStatus").getBoolean("result"))
        assertEquals(0, code("identityVerify", mapOf("idCardNumber" to ID_CARD, "realName" to "Li")))
        assertEquals(true, call("identityStatus").getBoolean("result"))
    }

    @Test
    fun accountClosingGivesTheNextGuestLoginANewAccount() {
        val first = guestLogin()
        assertEquals(0, code("accountClosing"))
        assertNotEquals(first, guestLogin())
    }

    /** One tick at the 30 s floor however often play is reported; a used-up answer reaches Dart; logout ends the ticks. */
    @Test
    fun antiAddictionTicksOnceAtTheFloorAndEndsPlayByNotification() {
        server.guestPlaySeconds = 30
        val account = server.account(guestLogin())!!
        assertEquals(30L, call("antiAddictionRemainTime").getLong("result"))
        // An interval of 10 is below the 30 s floor, so the first tick still waits the full 30 s.
        BoomRuntimeConfig.require().systemConfig.antiAddictionInterval = 10
        code("subscribeNotification")
        assertEquals(listOf(0, 0), List(2) { code("antiAddictionStatistics") })
        // At 29 s no tick has reached the server, and the following second brings the first one.
        // This shows the tick fires at 30 s, not at 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        engine.idle(500)
        assertEquals(0L, account.playedSeconds)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Waits up to 5 s for the used-up notification that the server's answer triggers.
        engine.idle(5000) { engine.notifications.isNotEmpty() }
        assertEquals(30L, account.playedSeconds)
        assertEquals(BoomServer.CODE_PLAY_TIME_USED_UP, JSONObject(engine.notifications.single() as String).getInt("code"))
        // The tick out at logout may still be answered, but it queues no further one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        code("logout")
        repeat(2) { engine.idle(1000); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)) }
        engine.idle(1000)
        // At most two notifications: the one at 30 s and one possibly answered at logout. A chain
        // still running after logout would add more.
        assertTrue(engine.notifications.size <= 2)
    }

    /** A stop and start while a tick is out leave one tick chain: the answer queues no second one. */
    @Test
    fun antiAddictionRestartedWhileATickIsOutTicksOnce() {
        val account = server.account(guestLogin())!!
        code("antiAddictionStatistics")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        val end = System.currentTimeMillis() + 5000
        // Real-time wait of up to 5 s until the server has counted the first tick, so the restart
        // happens while that tick's answer may still be pending.
        while (account.playedSeconds == 0L && System.currentTimeMillis() < end) Thread.sleep(10)
        AntiAddictionManager.stopTimer()
        AntiAddictionManager.startTimer()
        engine.idle(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        engine.idle(1000)
        // Two ticks of 30 s each; a second chain from the restart would push this to 90 or more.
        assertEquals(60L, account.playedSeconds)
    }

    /** loginRealNameVerify, guestIdentity and registerType choose binding (with or without the prompt), real name or finishing. */
    @Test
    fun handleServerResponseChoosesTheNextStep() {
        phoneLogin()
        // Sets the config and the stored registerType, runs handleServerResponse, and returns
        // either finish or the first dialog opened.
        fun next(verify: Int, guestIdentity: Int, registerType: Int): String {
            BoomRuntimeConfig.require().systemConfig.apply { loginRealNameVerify = verify; this.guestIdentity = guestIdentity }
            SharedUtils.putInt("registerType", registerType)
            BaseDialog.dialogList.clear() // lets a dialog open again
            val from = output.size
            var finished = false
            AccountManager.handleServerResponse(object : CommonListener<String> {
                override fun onResult(apiJson: String?, apiCode: Int, message: String) { finished = apiCode == 0 }
            })
            // A line like "dialog RealNameAuthenticationDialog:..." yields the name between the
            // space and the first colon.
            val dialog = { output.drop(from).firstOrNull { it.startsWith("dialog ") }?.substringAfter(' ')?.substringBefore(':') }
            engine.idle(5000) { finished || dialog() != null }
            return if (finished) "finish" else dialog()!!
        }
        // Read each case as (verify, guestIdentity, registerType). Verify 0 finishes for
        // registerType 0 but prompts for 1. Verify 1 prompts unless guestIdentity is 1, which asks
        // for real name. Verify 2 asks to bind a phone for registerType 1 and asks for real name
        // for 0.
        assertEquals(
            listOf("finish", "GuestLoginPromptDialog", "GuestLoginPromptDialog", "RealNameAuthenticationDialog", "PhoneNumberBindingDialog", "RealNameAuthenticationDialog"),
            listOf(next(0, 0, 0), next(0, 0, 1), next(1, 0, 1), next(1, 1, 1), next(2, 0, 1), next(2, 0, 0))
        )
    }
}
