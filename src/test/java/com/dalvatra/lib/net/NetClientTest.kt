/*
 * Exercises NetClient against an okhttp MockWebServer under Robolectric. Each test enqueues
 * responses, starts a request whose callbacks land in a recording BaseResponse or listener, polls
 * the main looper until they arrive, then checks the request the server took. setUp points the
 * NetClient singleton at the server. tearDown restores the default locale that tests switch to
 * ar-EG. The tests cover path formatting, query, form and JSON bodies, cookie persistence,
 * failures and resumable download.
 */
package com.dalvatra.lib.net

import android.os.Looper.getMainLooper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.dalvatra.lib.net.callback.FileDownloadListener
import com.dalvatra.lib.net.cookie.PersistentCookieJar
import com.dalvatra.lib.net.cookie.cache.SetCookieCache
import com.dalvatra.lib.net.cookie.persistence.SharedPrefsCookiePersistor
import com.dalvatra.lib.net.enums.NetRequestEnum
import com.dalvatra.lib.net.model.ErrorModel
import com.dalvatra.lib.net.model.FileDownloadModel
import com.dalvatra.lib.net.model.HttpInterface
import com.dalvatra.lib.net.request.RequestParams
import com.dalvatra.lib.net.response.BaseResponse
import com.dalvatra.lib.net.response.DownLoadResponse
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.net.ServerSocket
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetClientTest {
    private val server = MockWebServer()

    /**
     * Path may hold a format placeholder filled from the request's trailing arguments. With full
     * true the path is used as an absolute URL instead of being joined to the host.
     */
    private class Api(private val path: String, private val method: NetRequestEnum, private val full: Boolean = false) : HttpInterface {
        override fun getUrl() = path
        override fun isFullUrl() = full
        override fun getRequestMethod() = method
    }

    /**
     * Collects each success model or failure throwable in arrival order, so a test sees both what
     * arrived and how many times. Gson reads numbers in an untyped map as doubles, hence 1.0 in
     * the expectations.
     */
    private class Recorder : BaseResponse<Map<String, Any>>() {
        val results = mutableListOf<Any?>()
        override fun parse(json: String): Map<String, Any> = GsonUtils.fromJson(json, GsonUtils.getMapType(String::class.java, Any::class.java))
        override fun onSuccess(model: Map<String, Any>) { results += model }
        override fun onFailed(errorModel: ErrorModel?, throwable: Throwable?) { results += throwable }
    }

    /**
     * Polls for up to 10 s, idling the main looper each round so callbacks posted to it run. check
     * throws IllegalStateException when the time runs out.
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * After the first result, the 100 ms sleep and extra idle give any duplicate callback time to
     * land, so tests can assert exactly one.
     */
    private fun call(start: (Recorder) -> Unit): List<Any?> {
        val recorder = Recorder()
        start(recorder)
        waitFor { recorder.results.isNotEmpty() }
        Thread.sleep(100)
        shadowOf(getMainLooper()).idle()
        return recorder.results
    }

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server.start()
        // Each test's server has a new port, so the shared instance is re-initialised with this
        // host and then cleared.
        NetClient.getInstance().init(NetClient.Builder.newBuilder().hostUrl(server.url("/").toString()))
        NetClient.getInstance().clear()
    }

    /**
     * Captured when the test instance is built, before any test changes the default.
     */
    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        server.shutdown()
    }

    @Test
    fun getQueryPostFormAndJsonBodyReachOnSuccessWithCookies() {
        // The first response sets a cookie with Max-Age, so it is persisted and must be replayed
        // on the later requests.
        server.enqueue(MockResponse().setBody("""{"a":1}""").addHeader("Set-Cookie", "sid=abc; Path=/; Max-Age=3600"))
        server.enqueue(MockResponse().setBody("""{"b":2}"""))
        server.enqueue(MockResponse().setBody("""{"c":3}"""))
        val params = RequestParams().put("k", 5)

        // Path parameters keep ASCII digits under a locale with digits of its own.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"))
        // A GET formats q/%d with 7 and puts params in the query, giving /q/7?k=5.
        assertEquals(listOf(mapOf("a" to 1.0)), call { NetClient.request(Api("q/%d", NetRequestEnum.GET), params, it, 7) })
        val get = server.takeRequest()
        assertEquals("/q/7?k=5", get.path)
        // Every request carries NetClient.UA as its User-Agent.
        assertEquals(NetClient.UA, get.getHeader("User-Agent"))

        // A POST through request sends the params as the form body k=5 and replays the cookie from
        // the first response.
        assertEquals(listOf(mapOf("b" to 2.0)), call { NetClient.request(Api("form", NetRequestEnum.POST), params, it) })
        val form = server.takeRequest()
        assertEquals("k=5", form.body.readUtf8())
        assertEquals("sid=abc", form.getHeader("Cookie"))

        // requestWithBody serialises the map as the JSON body with an application/json content
        // type.
        assertEquals(listOf(mapOf("c" to 3.0)), call { NetClient.requestWithBody(Api("json", NetRequestEnum.POST), mapOf("x" to 1), it) })
        val json = server.takeRequest()
        assertEquals("""{"x":1}""", json.body.readUtf8())
        assertTrue(json.getHeader("Content-Type")!!.startsWith("application/json"))
        // The cookie was kept in SharedPreferences: a new jar finds it.
        val jar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(RuntimeEnvironment.getApplication()))
        // single() fails if the new jar loads no cookie or more than one for the host.
        assertEquals("abc", jar.loadForRequest(server.url("/")).single().value())
        server.enqueue(MockResponse().setBody("{}"))
        // RawRequest gives an Rx Observable, and toBlocking().first() waits on this thread, so no
        // looper polling is needed. Its path formatting is checked the same way.
        NetClient.RawRequest.getObservable(Api("r/%d", NetRequestEnum.GET), null, 12).toBlocking().first()
        assertEquals("/r/12", server.takeRequest().path)
    }

    @Test
    fun httpErrorAndRefusedConnectionReachOnFailedOnce() {
        // A 500 must reach onFailed exactly once, as retrofit2.HttpException.
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        val httpError = call { NetClient.request(Api("x", NetRequestEnum.GET), null, it) }
        assertEquals(1, httpError.size)
        assertTrue(httpError[0] is retrofit2.HttpException)

        // Binding port 0 and closing the socket at once gives a local port that normally has no
        // listener, so the connection is refused.
        val port = ServerSocket(0).use { it.localPort }
        // With full true the absolute URL is sent as is, bypassing the configured host.
        val refused = call { NetClient.request(Api("http://127.0.0.1:$port/x", NetRequestEnum.GET, true), null, it) }
        assertEquals(1, refused.size)
        assertTrue(refused[0] is java.io.IOException)
    }

    @Test
    fun downloadReportsProgressAndResumesWithRange() {
        // The file is deleted first so the first download starts from nothing.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "download.bin").apply { delete() }
        val url = server.url("/file").toString()
        val events = mutableListOf<String>()
        // Events are recorded as strings, with progress as current/total/done, so the tests can
        // compare sets and the first entry.
        val listener = object : FileDownloadListener {
            override fun onFileDownLoadStart() { events += "start" }
            override fun onProgress(current: Long, total: Long, done: Boolean) { events += "$current/$total/$done" }
            override fun onFileDownLoadSuccess(file: File) { events += "success" }
            override fun onFileDownLoadFailed(throwable: Throwable?) { events += "failed" }
            override fun onFileDownLoadCancel() { events += "cancel" }
            override fun isAutoCacheFile() = false
        }
        server.enqueue(MockResponse().setBody("hello"))
        // A fresh download asks from byte 0, sending Range bytes=0-.
        DownLoadResponse(url, file, listener).startDownload()
        // Progress comes through the handler and success through Rx's main-thread scheduler: both
        // arrive, in either order.
        waitFor { "success" in events && "5/5/true" in events }
        assertEquals(setOf("start", "5/5/true", "success"), events.toSet())
        assertEquals("start", events.first())
        assertEquals("bytes=0-", server.takeRequest().getHeader("Range"))

        events.clear()
        Locale.setDefault(Locale.forLanguageTag("ar-EG"))
        server.enqueue(MockResponse().setResponseCode(206).setBody(" world"))
        // The true flag with completedSize 5 resumes the download. The request asks bytes=5- even
        // under ar-EG, and the 206 body " world" is appended after the 5 bytes already on disk.
        DownLoadResponse(url, file, listener, true).startDownload(FileDownloadModel().apply { completedSize = 5 })
        waitFor { "success" in events || "failed" in events }
        // The one-second timeout makes a missing request give null and fail the comparison instead
        // of blocking.
        assertEquals("bytes=5-", server.takeRequest(1, TimeUnit.SECONDS)?.getHeader("Range"))
        assertEquals("hello world", file.readText())

        // A body of unknown length is followed to its end.
        events.clear()
        // Seven bytes in chunks of 3 come with no Content-Length, yet progress must still end at
        // 7/7/true.
        server.enqueue(MockResponse().setChunkedBody("chunked", 3))
        DownLoadResponse(url, file, listener).startDownload()
        waitFor { "success" in events && "7/7/true" in events }
    }
}
