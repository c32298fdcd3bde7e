/*
 * Drives the login plugin calls through ExampleEngine against the server from startServer. It
 * covers a code request followed by phone login, a repeated guest login, quick login from the line
 * number, and auto login through the phone screen and then the stored token. It also covers the
 * real-name gate, the code button's agreement and timing gates, and LoadingPopup clearing. Replies
 * are JSON strings with a code and, on success, a result. Each test builds a new engine that
 * appends its printed lines to output, and registers the app only after the server holds any
 * system config the test needs.
 */
package com.dalvatra.boom.login

import android.telephony.TelephonyManager
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.popupwindow.AutoLoginPopupWindow
import com.dalvatra.boom.utils.LoadingPopup
import com.dalvatra.boom.utils.SharedUtils
import com.dalvatra.stub.server.BoomServer
import com.example.boom_flutter.ExampleEngine
import com.example.boom_flutter.startServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

private const val PHONE = "13800000000"

/** The login calls through the plugin as the example drives them, against the server stand-in, and their rules. */
@RunWith(RobolectricTestRunner::class)
class LoginCallsTest {
    private val server = startServer()
    private val output = ArrayList<String>()
    private lateinit var engine: ExampleEngine

    @Before
    fun freshSdk() {
        engine = ExampleEngine(timeoutMs = 10000) { output.add(it) }
    }

    @After
    fun stopServer() = server.stop()

    /**
     * The config goes onto the server before registerApp, so the config the SDK reads during
     * registration already carries it.
     */
    private fun register(vararg config: Pair<String, Any>) {
        server.systemConfig.putAll(config)
        engine.idle(1100)
        engine.call("registerApp", mapOf("appId" to "a1", "secretKey" to "k1", "sandbox" to true))
    }

    private fun json(reply: Any?) = JSONObject(reply as String)

    /** The login result of the reply: openId and token; the token is the one the SDK stored. */
    private fun loginResult(reply: Any?) = json(reply).getJSONObject("result").also {
        assertEquals(it.getString("token"), SharedUtils.getString("token", ""))
    }

    private fun runLines(vararg lines: String) = lines.forEach(engine::runLine)

    @Test
    fun verificationCodeThenPhoneLogin() {
        register()
        // An empty phone number is refused as PARAMETER_INVALID, while a valid one answers 0 and
        // leaves a code on the server for that number.
        assertEquals(BusinessCode.PARAMETER_INVALID.code, json(engine.call("verificationCode", mapOf("phoneNumber" to ""))).getInt("code"))
        assertEquals(0, json(engine.call("verificationCode", mapOf("phoneNumber" to PHONE))).getInt("code"))
        val wrong = engine.call("phoneLogin", mapOf("phoneNumber" to PHONE, "verificationCode" to "x"))
        // A wrong code comes back with the server's own SMS error code as the reply code.
        assertEquals(BoomServer.CODE_SMS_CODE_WRONG, json(wrong).getInt("code"))
        // lastCode reads the code the server issued, so the second attempt uses the right one.
        val reply = engine.call("phoneLogin", mapOf("phoneNumber" to PHONE, "verificationCode" to server.lastCode(PHONE)))
        assertEquals(server.accountByPhone(PHONE)!!.openId, loginResult(reply).getString("openId"))
    }

    @Test
    fun guestLoginKeepsTheDevicesAccount() {
        register()
        val first = loginResult(engine.call("guestLogin")).getString("openId")
        // Two calls in a row, with nothing cleared between them, must return the same openId.
        assertEquals(first, loginResult(engine.call("guestLogin")).getString("openId"))
    }

    @Test
    fun quickLoginLogsTheLineNumberIn() {
        val telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)
        // The number is given with a +86 prefix. The dialog's printed line is expected to show
        // PHONE masked, keeping its first three and last four digits.
        shadowOf(telephony).setLine1Number("+86$PHONE")
        register()
        engine.call("quickLogin")
        assertTrue(output.any { it.startsWith("dialog OneKeyLoginDialog") && "138****0000" in it })
        // The agreement box is ticked before the login button is tapped.
        runLines("tap cb_user_agreement", "tap btn_one_key_login")
        engine.finish()
        // The quickLogin reply comes only after the dialog taps, so it is read from engine.replies
        // under the key that starts with the method name.
        val reply = engine.replies.entries.single { it.key.startsWith("quickLogin") }.value
        assertEquals(server.accountByPhone(PHONE)!!.openId, loginResult(reply).getString("openId"))
    }

    @Test
    fun autoLoginOpensPhoneLoginThenUsesTheStoredToken() {
        register()
        // With no token stored, autoLogin gives no immediate reply and opens the phone login
        // screen that the next lines drive.
        assertNull(engine.call("autoLogin"))
        // The sleep lets the code request reach the server before lastCode is read on the next
        // line.
        runLines("tap cb_user_agreement", "type et_phone_number $PHONE", "tap btn_verification_code", "sleep 1500")
        runLines("type piw_verification_code ${server.lastCode(PHONE)}")
        engine.finish()
        val token = loginResult(engine.replies.entries.single { it.key.startsWith("autoLogin") }.value).getString("token")

        // Once a token is stored, autoLogin replies with that token itself.
        assertEquals(token, engine.call("autoLogin"))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Reads the message of the latest popup if it is an AutoLoginPopupWindow; any other popup,
        // or none, gives the text "null".
        val popupText = { (app.latestPopupWindow as? AutoLoginPopupWindow)?.viewBinding?.messageText?.text.toString() }
        engine.idle(4000) { "玩家0000" in popupText() }
        assertTrue("玩家0000" in popupText())
    }

    // The rules the login calls rest on: the real-name check before success, the code button's gates.

    @Test
    fun loginSucceedsOnlyWhenTheRealNameCheckAnswersTrue() {
        register("loginRealNameVerify" to 1)
        val refused = json(engine.call("guestLogin"))
        // With the check on and no ID number on the account, the code is 0 but the reply carries
        // no result.
        assertEquals(0 to false, refused.getInt("code") to refused.has("result"))
        // Puts an ID number on the account the first call created, found through the stored
        // openId, so the next guest login passes the check.
        server.account(SharedUtils.getString("openId", ""))!!.idCardNo = "110101199001011234"
        assertTrue(json(engine.call("guestLogin")).getJSONObject("result").has("token"))
    }

    @Test
    fun codeButtonNeedsTheAgreementAndTwoSecondsBetweenTaps() {
        register()
        engine.call("autoLogin")
        engine.runLine("type et_phone_number $PHONE")
        engine.runLine("tap btn_verification_code") // unchecked: refused, yet the 2 s window starts
        engine.runLine("tap cb_user_agreement")
        engine.runLine("tap btn_verification_code") // within 2 s: refused
        engine.runLine("sleep 1000")
        // After 1000 ms no code exists on the server, so neither earlier tap sent a request.
        assertNull(server.lastCode(PHONE))
        // Another 1100 ms makes 2100 since the first tap, past the two-second window that tap
        // started.
        engine.runLine("sleep 1100")
        engine.runLine("tap btn_verification_code")
        engine.idle(5000) { server.lastCode(PHONE) != null }
        assertNotNull(server.lastCode(PHONE))
    }

    /** One request ends and the next starts in the same pass: the loading shown for it is the one cleared after. */
    @Test
    fun loadingClearedThenShownAgainIsClearedByTheNextClear() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val anchor = engine.activity.window.decorView
        LoadingPopup.showLoadingOn(anchor)
        engine.idle(0)
        // The first popup is kept so the last check can see it also ends hidden.
        val first = app.latestPopupWindow
        LoadingPopup.clearOnMainThread()
        LoadingPopup.showLoadingOn(anchor)
        engine.idle(0)
        val second = app.latestPopupWindow
        assertTrue(second.isShowing)
        LoadingPopup.clearOnMainThread()
        engine.idle(0)
        // Neither popup may still be showing after the final clear.
        assertFalse(first.isShowing || second.isShowing)
    }
}
