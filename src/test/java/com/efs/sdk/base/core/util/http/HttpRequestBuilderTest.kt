/*
 * Posts through HttpRequestBuilder to a MockWebServer. It checks that params are form-encoded into
 * the body and that a repeated addHeader keeps only the last value. It also checks that the
 * request's own listener runs before the listeners registered globally on the HttpEnv singleton.
 */
package com.efs.sdk.base.core.util.http

import com.efs.sdk.base.core.util.callback.ResultListener
import com.efs.sdk.base.http.AbsHttpListener
import com.efs.sdk.base.http.HttpEnv
import com.efs.sdk.base.http.HttpResponse
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class HttpRequestBuilderTest {
    @Test
    fun paramsHeadersAndOwnListenersBeforeGlobalOnes() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("ok"))
        val order = mutableListOf<String>()
        // The global listener records the response data and the own listener its code, so the
        // order list shows which ran first.
        val global = ResultListener<HttpResponse> { order += "global:${it.data}" }
        HttpEnv.getInstance().httpListenerList.add(global)
        // Removing the global listener in finally keeps it from leaking into other users of the
        // shared HttpEnv list.
        try {
            HttpRequestBuilder(server.url("/up").toString())
                .setParams(mapOf("a" to "1"))
                .addHeader("h", "v1").addHeader("h", "v2")
                .addListener(object : AbsHttpListener() {
                    override fun onResult(result: HttpResponse) { order += "own:${result.code}" }
                })
                .build().post()
        } finally {
            HttpEnv.getInstance().httpListenerList.remove(global)
        }
        val request = server.takeRequest()
        assertEquals("a=1", request.body.readUtf8())
        assertEquals(listOf("v2"), request.headers.values("h"))
        assertEquals(listOf("own:200", "global:ok"), order)
        server.shutdown()
    }
}
