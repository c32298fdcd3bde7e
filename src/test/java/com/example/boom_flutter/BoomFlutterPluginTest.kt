/*
 * Tests the plugin's simpler method calls through ExampleEngine: platform version, unknown
 * methods, registerApp's codes, getChannel and the notification channel. A fresh engine per test
 * resets SDK statics and attaches the plugin. The server starts with the instance and stops after
 * each test.
 */
package com.example.boom_flutter

import android.os.Looper
import com.dalvatra.boom.enums.BusinessCode
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The plugin as the example drives it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BoomFlutterPluginTest {
    private val server = startServer()
    private lateinit var engine: ExampleEngine

    @Before
    fun attach() {
        engine = ExampleEngine(timeoutMs = 10000)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Reads the code field from a reply that must be a JSON string.
     */
    private fun code(reply: Any?) = JSONObject(reply as String).getInt("code")

    private fun registerApp(appId: String) =
        engine.call("registerApp", mapOf("appId" to appId, "secretKey" to "k1", "sandbox" to true))

    @Test
    fun attachAnswersPlatformVersionAndNotImplemented() {
        assertEquals("Android 15", engine.call("getPlatformVersion"))
        assertEquals(ExampleEngine.NOT_IMPLEMENTED, engine.call("noSuchMethod"))
    }

    @Test
    fun registerAppAnswersOnceWithSuccessDuplicateOrInvalid() {
        assertEquals(BusinessCode.PARAMETER_INVALID.code, code(registerApp("")))
        engine.idle(1100) // a second init within 1000 ms is dropped silently
        assertEquals(0, code(registerApp("a1")))
        engine.idle(1100)
        // The second valid registerApp comes after the debounce window, so it must answer
        // INIT_DUPLICATE and not be dropped.
        assertEquals(BusinessCode.INIT_DUPLICATE.code, code(registerApp("a1")))
    }

    @Test
    fun getChannelAnswersChannelJson() {
        val reply = JSONObject(engine.call("getChannel") as String)
        assertEquals(0, reply.getInt("code"))
        // With no channel set up, result is the plain string "none".
        assertEquals("none", reply.getString("result"))
    }

    @Test
    fun subscribedNotificationCarriesSdkEvent() {
        registerApp("a1")
        assertEquals(0, code(engine.call("subscribeNotification")))
        engine.call("antiAddictionStatistics")
        // Nobody is logged in: the server answers the first play-time tick (30 s on) with an error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // Real-time idling then waits up to 5 s for the server's answer to arrive as a
        // notification, and single() requires exactly one.
        engine.idle(5000) { engine.notifications.isNotEmpty() }
        assertNotEquals(0, code(engine.notifications.single()))
    }
}
