/*
 * Checks that ten events reported through OperationEventBusiness reach a MockWebServer together as
 * one request to the event upload path. The events must keep their reporting order, and no second
 * request may follow within a second. The domain and app key are pointed at the server before the
 * HTTP client is built.
 */
package com.dalvatra.boom.login

import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.BoomConstants
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.net.HttpHolder
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OperationEventUploadTest {

    @Test
    fun tenCachedEventsGoUpInOneRequest() {
        Utils.init(RuntimeEnvironment.getApplication())
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"code":0,"message":"ok"}"""))
        server.start()
        BoomConstants.APP_KEY = "test-app-key"
        // The trailing slash is dropped because the request path is appended to DOMAIN_URL.
        BoomConstants.DOMAIN_URL = server.url("/").toString().trimEnd('/')
        HttpHolder.instance.initClient(5000)

        for (i in 1..10) {
            OperationEventBusiness.reportEvent(OperationEvent.LOGIN_ENTER_PHONE, OperationEventBusiness.buildEventMap(i, "step $i"))
        }
        // Waits up to 10 s for the batch; the !! fails the test if nothing arrived.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        // A second request within one second would mean the batch was split or sent twice.
        val more = server.takeRequest(1, TimeUnit.SECONDS)
        server.shutdown()

        assertEquals("/api/v1/event/upload", request.path)
        val events = JsonParser.parseString(request.body.readUtf8()).asJsonObject.getAsJsonArray("data")
        // The codes must read 1 to 10 in order, so the batch keeps the order of reporting.
        assertEquals((1..10).toList(), events.map { it.asJsonObject.get("code").asInt })
        assertEquals(null, more)
        // Stops the upload timer so it does not keep running into later tests.
        OperationEventBusiness.stopUploadTimer()
    }
}
