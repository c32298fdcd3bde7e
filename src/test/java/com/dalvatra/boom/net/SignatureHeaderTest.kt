/*
 * Checks the request signing and the system-config call of RequestDispatcher. The first test
 * captures a request on a MockWebServer and rebuilds the expected boom-signature itself. The
 * signed text is every other boom- header, sorted by name and joined as name=value with &. It is
 * signed with HMAC-SHA1 keyed by APP_KEY and encoded as Base64 without line breaks. The second
 * test runs getSystemConfig against BoomServer and then against a server that answers an error
 * code, waiting on the main looper for the listener each time.
 */
package com.dalvatra.boom.net

import android.util.Base64
import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.BoomConstants
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.SystemConfigRes
import com.dalvatra.boom.net.api.RequestDispatcher
import com.dalvatra.stub.server.BoomServer
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignatureHeaderTest {

    @Test
    fun signatureIsHmacSha1OfSortedHeaders() {
        Utils.init(RuntimeEnvironment.getApplication())
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"code":0,"message":"ok","result":{}}"""))
        server.start()
        BoomConstants.APP_KEY = "test-app-key"
        BoomConstants.DOMAIN_URL = server.url("/").toString().trimEnd('/')
        HttpHolder.instance.initClient(5000)
        // The app id set here must appear as boom-app-id among the signed headers.
        HttpHolder.instance.requestConfig.setAppId("app-1")

        RequestDispatcher.getSystemConfig(object : CommonListener<String> {
            override fun onResult(apiJson: String?, apiCode: Int, message: String) {}
        })
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        server.shutdown()

        assertEquals("/api/v1/config/system", request.requestUrl.encodedPath())
        // TreeMap keeps names in string order. Example: headers boom-b=2 and boom-a=1 give the
        // text boom-a=1&boom-b=2.
        val signed = TreeMap<String, String>()
        for (name in request.headers.names()) {
            // The signature header itself is left out of the signed text, and headers without the
            // boom- prefix take no part.
            if (name.startsWith("boom-") && name != "boom-signature") signed[name] = request.getHeader(name)!!
        }
        val text = signed.entries.joinToString("&") { "${it.key}=${it.value}" }
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec("test-app-key".toByteArray(), "HmacSHA1")) }
        // NO_WRAP keeps the Base64 text on one line, as a header value must be.
        val expected = Base64.encodeToString(mac.doFinal(text.toByteArray()), Base64.NO_WRAP)
        assertEquals("app-1", signed["boom-app-id"])
        assertEquals(expected, request.getHeader("boom-signature"))
    }

    @Test
    fun systemConfigIsParsedForItsListenerAndAServerErrorCodeIsAFailure() {
        Utils.init(RuntimeEnvironment.getApplication())
        val server = BoomServer(0).start()
        server.systemConfig["antiAddictionInterval"] = 45
        val errors = MockWebServer()
        errors.enqueue(MockResponse().setBody("""{"code":40101,"message":"not logged in"}"""))
        errors.start()
        try {
            BoomConstants.DOMAIN_URL = server.baseUrl
            // The antiAddictionInterval placed on the server must come back parsed in the
            // listener's result.
            assertEquals(45, fetchSystemConfig().first?.result?.antiAddictionInterval)
            BoomConstants.DOMAIN_URL = errors.url("/").toString().trimEnd('/')
            // A body whose code is not 0 reaches the listener with that code; only the code is
            // checked.
            assertEquals(40101, fetchSystemConfig().second)
        } finally {
            server.stop()
            errors.shutdown()
        }
    }

    private fun fetchSystemConfig(): Pair<CommonRes<SystemConfigRes>?, Int> {
        var answer: Pair<CommonRes<SystemConfigRes>?, Int>? = null
        RequestDispatcher.getSystemConfig(object : CommonListener<CommonRes<SystemConfigRes>> {
            override fun onResult(res: CommonRes<SystemConfigRes>?, code: Int, msg: String) {
                answer = res to code
            }
        })
        // The loop idles the main looper every 20 ms so any posted callback can run, stopping on
        // an answer or after 10 s; answer!! then fails on a timeout.
        val deadline = System.currentTimeMillis() + 10000
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return answer!!
    }
}
