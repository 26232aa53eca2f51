package com.special.synthesize.common.http

import android.os.Looper
import com.google.gson.Gson
import com.special.synthesize.common.http.assist.model.join.HttpParams
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.common.http.assist.view.join.HeadInfo
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The default makes a no-argument constructor available.
 */
data class Got(val name: String = "")

/** Records the first callback; await() runs the main looper until it comes. */
class Rec : HttpCommonView<Got>() {
    var ok: Got? = null
    var err: List<Any>? = null
    var onMain = false

    override fun onSuccess(httpCode: Int, result: Got?, message: String, data: String) {
        ok = result
        onMain = Looper.myLooper() == Looper.getMainLooper()
    }

    override fun onServerError(httpCode: Int, errorCode: Int, message: String, data: String) {
        err = listOf(httpCode, errorCode, message, data)
    }

    /**
     * Runs the main looper until either callback lands; fails after 10 s.
     */
    fun await(): Rec {
        val end = System.currentTimeMillis() + 10_000
        while (ok == null && err == null) {
            check(System.currentTimeMillis() < end) { "no callback" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return this
    }
}

/** HttpUtils through OkHttp to a local server and back, parsed, on the main thread. */
@RunWith(RobolectricTestRunner::class)
class HttpUtilsTest {
    /**
     * Names of the code, message and data fields in the reply JSON.
     */
    private val head = HeadInfo("code", "msg", "data")
    private val headers = ConcurrentHashMap(mapOf("X-T" to "h"))
    /**
     * Port 0 picks a free port, read back at 798.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            // Echoes method, raw query, the X-T header and body, so each test sees what arrived.
            val echo = "${ex.requestMethod} ${ex.requestURI.rawQuery} ${ex.requestHeaders.getFirst("X-T")} $body"
            val (status, reply) = when (ex.requestURI.path) {
                "/bad" -> 200 to """{"code":7,"msg":"m","data":"x"}"""
                "/201" -> 201 to """{"code":7,"msg":"m","data":{}}"""
                "/404" -> 404 to "nf"
                "/text" -> 200 to "plain"
                else -> 200 to Gson().toJson(mapOf("code" to 0, "msg" to "ok", "data" to Got(echo)))
            }
            val bytes = reply.toByteArray()
            // The length must be sent before the body is written.
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    private fun post(path: String) = Rec().also {
        HttpUtils.postJson("$base$path", headers, "application/json", """{"a":1}""", head, Got::class.java, it)
    }.await()

    @Test
    fun postJsonComesBackParsedOnTheMainThread() {
        val r = post("/echo")
        assertEquals(Got("""POST null h {"a":1}"""), r.ok)
        assertTrue(r.onMain)
    }

    @Test
    fun getWithHeadersAndUploadReachTheServer() {
        val params = HttpParams().apply { putParam("q", "a b") }
        val get = Rec().also { HttpUtils.getJson("$base/echo", params, head, Got::class.java, it) }.await()
        // getJson sends no headers, so X-T is "null"; the space in the query is encoded as '+'.
        assertEquals("GET q=a+b null ", get.ok!!.name)
        val withHeaders = Rec().also { HttpUtils.getJsonWithHeaders("$base/echo", headers, params, head, Got::class.java, it) }.await()
        assertEquals("GET q=a+b h ", withHeaders.ok!!.name)
        val file = File.createTempFile("upload", ".txt").apply { writeText("file-body"); deleteOnExit() }
        val up = Rec().also { HttpUtils.uploadFile("$base/echo", headers, "text/plain", file, head, Got::class.java, it) }.await()
        assertEquals("POST null h file-body", up.ok!!.name)
    }

    @Test
    fun errorRepliesGoToOnServerError() {
        val bad = post("/bad").err!!
        // A 200 reply whose code is not 0 is reported as error 102 with the whole body as data,
        // not the body's own code 7.
        assertEquals(listOf(200, 102), bad.take(2))
        assertEquals("""{"code":7,"msg":"m","data":"x"}""", bad[3])
        // On a non-200 status with a JSON body, the body's code and message pass through.
        assertEquals(listOf(201, 7, "m", """{"code":7,"msg":"m","data":{}}"""), post("/201").err)
        // A 404 with a non-JSON body gives error 0, the message text "null" and empty data.
        assertEquals(listOf(404, 0, "null", ""), post("/404").err)
        val text = post("/text").err!!
        assertEquals(listOf(200, 102, "plain"), listOf(text[0], text[1], text[3]))
    }

    @Test
    fun aRefusedConnectionGivesCode13() {
        server.stop(0)
        // With the server stopped the connection is refused: http code 13, error 0.
        assertEquals(listOf(13, 0), post("/echo").err!!.take(2))
    }
}
