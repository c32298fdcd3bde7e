// A stand-in for the game's sign-in and billing server (no registry serves it): the request side
// of BoomServer. Reads one HTTP exchange (query, url-encoded form, JSON body or multipart form,
// headers) and writes the JSON answers.
package com.dalvatra.stub.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

internal class ServerExchange(private val exchange: HttpExchange) {

    /** One part of a multipart/form-data body. */
    class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
        fun text() = String(bytes, StandardCharsets.UTF_8)
    }

    val method: String = exchange.requestMethod.uppercase()

    /** The request path with repeated slashes folded ("//api/v1/x" and "/api/v1/x" are one path). */
    val path: String = exchange.requestURI.path.replace(Regex("/{2,}"), "/")

    val body: ByteArray = exchange.requestBody.use { it.readBytes() }

    private val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""

    /** Query parameters, url-encoded form fields and the JSON body's top-level values, by name. */
    val params: Map<String, String>

    /** The JSON body, when the request carries one. */
    val json: JsonObject?

    /** The multipart parts, when the request is a multipart form. */
    val parts: List<Part>

    init {
        val map = LinkedHashMap<String, String>()
        exchange.requestURI.rawQuery?.let { map.putAll(decodeForm(it)) }
        var jsonBody: JsonObject? = null
        var partList = emptyList<Part>()
        when {
            contentType.startsWith("application/x-www-form-urlencoded") ->
                map.putAll(decodeForm(String(body, StandardCharsets.UTF_8)))
            contentType.startsWith("multipart/form-data") -> {
                partList = parseMultipart(body, boundaryOf(contentType))
                partList.filter { it.fileName == null }.forEach { map[it.name] = it.text() }
            }
            body.isNotEmpty() -> {
                val element = runCatching { JsonParser.parseString(String(body, StandardCharsets.UTF_8)) }.getOrNull()
                if (element != null && element.isJsonObject) {
                    jsonBody = element.asJsonObject
                    for ((key, value) in jsonBody.entrySet()) {
                        if (value.isJsonPrimitive) map[key] = value.asString
                        else if (!value.isJsonNull) map[key] = value.toString()
                    }
                }
            }
        }
        params = map
        json = jsonBody
        parts = partList
    }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)?.takeIf { it.isNotEmpty() }

    /** The first non-empty parameter among the given names. */
    fun param(vararg names: String): String? =
        names.firstNotNullOfOrNull { name -> params[name]?.takeIf { it.isNotEmpty() } }

    fun intParam(vararg names: String): Int? = param(*names)?.toIntOrNull()

    fun longParam(vararg names: String): Long? = param(*names)?.toLongOrNull()

    fun part(name: String): Part? = parts.firstOrNull { it.name == name }

    fun sendJson(status: Int, value: Any?, extraHeaders: Map<String, String> = emptyMap()) {
        send(status, "application/json; charset=utf-8", gson.toJson(value).toByteArray(StandardCharsets.UTF_8), extraHeaders)
    }

    fun send(status: Int, type: String, bytes: ByteArray, extraHeaders: Map<String, String> = emptyMap()) {
        exchange.responseHeaders.set("Content-Type", type)
        extraHeaders.forEach { (k, v) -> exchange.responseHeaders.set(k, v) }
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    companion object {
        /** Nulls are written, so every field of an answer is present; "=" and "&" stay as they are. */
        val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

        fun decodeForm(text: String): Map<String, String> {
            val map = LinkedHashMap<String, String>()
            for (pair in text.split('&')) {
                if (pair.isEmpty()) continue
                val i = pair.indexOf('=')
                val key = URLDecoder.decode(if (i < 0) pair else pair.substring(0, i), "UTF-8")
                val value = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), "UTF-8")
                map[key] = value
            }
            return map
        }

        private fun boundaryOf(contentType: String): String =
            contentType.split(';').map { it.trim() }.firstOrNull { it.startsWith("boundary=") }
                ?.substringAfter("boundary=")?.trim('"') ?: ""

        /** Splits a multipart/form-data body at its boundary lines. */
        fun parseMultipart(body: ByteArray, boundary: String): List<Part> {
            if (boundary.isEmpty()) return emptyList()
            val delimiter = "--$boundary".toByteArray(StandardCharsets.ISO_8859_1)
            val result = mutableListOf<Part>()
            var start = indexOf(body, delimiter, 0)
            while (start >= 0) {
                var cursor = start + delimiter.size
                // "--" after the boundary closes the body.
                if (cursor + 1 < body.size && body[cursor] == '-'.code.toByte() && body[cursor + 1] == '-'.code.toByte()) break
                cursor += 2 // CRLF after the boundary line
                val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), cursor)
                if (headerEnd < 0) break
                val next = indexOf(body, "\r\n".toByteArray() + delimiter, headerEnd + 4)
                if (next < 0) break
                val headers = String(body, cursor, headerEnd - cursor, StandardCharsets.UTF_8).split("\r\n")
                val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", true) } ?: ""
                val type = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
                val name = Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                result += Part(name, fileName, type, body.copyOfRange(headerEnd + 4, next))
                start = next + 2
            }
            return result
        }

        private fun indexOf(data: ByteArray, target: ByteArray, from: Int): Int {
            outer@ for (i in from..data.size - target.size) {
                for (j in target.indices) if (data[i + j] != target[j]) continue@outer
                return i
            }
            return -1
        }
    }
}
