/*
 * Logs each OkHttp call as two entries: one built before proceeding, with method, URL and
 * protocol, and one after the response, with status, URL and elapsed time. The volatile level
 * decides how much goes in, from nothing at NONE up to headers and bodies at BODY. A body is
 * printed only when it carries no content encoding and isPlaintext judges its leading bytes to be
 * text. The response body is fully buffered and read from a copy, so the returned response can
 * still be consumed. JSON response text goes through jsonFormat before logging.
 */
package com.dalvatra.lib.net.interceptor;

import android.nfc.FormatException;
import android.util.Log;

import com.dalvatra.lib.log.ILogger;
import com.dalvatra.lib.util.TextUtil;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An OkHttp interceptor which logs request and response information.
 */
public class LoggingInterceptor implements Interceptor {
    /**
     * Spaces per nesting level when jsonFormat re-indents a JSON object or array.
     */
    private static final int JSON_INDENT = 4;
    /**
     * Fallback charset for request and response bodies whose Content-Type is missing or names no
     * charset.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Each level adds to the one before: BASIC logs only the start and end lines, HEADERS adds all
     * headers, and BODY adds body text, while NONE skips logging entirely.
     */
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    public LoggingInterceptor() {
    }
    /**
     * True for any Content-Encoding other than identity, such as gzip, and then the body is not
     * printed as text; a missing header counts as not encoded.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small
     * sample of code points to detect unicode control characters commonly used in binary file
     * signatures.
     */
    static boolean isPlaintext(Buffer buffer) {
        // Works on a copy of at most 64 leading bytes, so the caller's buffer keeps every byte; a
        // 10-byte buffer, for example, copies 10 bytes and the loop stops when they run out,
        // before 16 code points.
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Tab, newline and carriage return are control characters but also whitespace, so
                // they pass, while a NUL byte fails the check.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * Wraps pretty-printed JSON between two dashed rule lines. It throws
     * UnsupportedOperationException for null or blank input, for text that starts with neither {
     * nor [, and for any JSON parse failure, attaching the cause in the last two cases.
     */
    private String jsonFormat(String s) {
        StringBuilder msg = new StringBuilder("<--------------------------------------->");
        msg.append("\n");
        if (s == null || s.trim().length() == 0) {
            throw new UnsupportedOperationException("JSON empty.");
        }
        String message;
        try {
            if (s.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(s);
                message = jsonObject.toString(JSON_INDENT);
            } else if (s.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(s);
                message = jsonArray.toString(JSON_INDENT);
            } else {
                throw new FormatException(
                        "JSON should start with { or [, but found " + s);
            }
        } catch (Exception e) {
            throw new UnsupportedOperationException("Parse JSON error. " + "JSON string:" + s, e);
        }
        msg.append(message).append("\n");
        msg.append("<--------------------------------------->");
        return msg.toString();
    }
    /**
     * Volatile so a level set on one thread is seen by calls on other threads; intercept copies it
     * into a local once, so a change mid-call cannot mix two levels.
     */
    private volatile Level level = Level.NONE;

    /** Change the level at which this interceptor logs. */
    public LoggingInterceptor setLevel(Level level) {
        // Rejecting null keeps the level comparisons in intercept well defined, and returning this
        // lets setLevel be chained after the constructor.
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override public Response intercept(Chain chain) throws IOException {
        Level level = this.level;
        Request request = chain.request();
        // NONE proceeds without building either log entry or timing the call.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder requestLog = new StringBuilder();
        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        Connection connection = chain.connection();
        // chain.connection() is null when this is installed as an application interceptor, so
        // HTTP/1.1 is assumed for the start line.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestStartMessage = "--> " + request.method() + ' ' + request.url() + ' ' + protocol;
        // Only at BASIC does the start line carry the body size; an unknown length prints as -1,
        // as in "(-1-byte body)".
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        requestLog.append(requestStartMessage);
        if (logHeaders) {
            if (hasRequestBody) {
                // Request body headers are only present when installed as a network interceptor. Force
                // them to be included (when available) so their values are known.
                if (requestBody.contentType() != null) {
                    requestLog.append("\nContent-Type: ");
                    requestLog.append(requestBody.contentType());
                }
                if (requestBody.contentLength() != -1) {
                    requestLog.append("\nContent-Length: ");
                    requestLog.append(requestBody.contentLength());
                }
            }
            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    requestLog.append("\n");
                    requestLog.append(name);
                    requestLog.append(": ");
                    requestLog.append(headers.value(i));
                }
            }
            // The headers-only level and a request with no body end here, and an encoded body is
            // reported as omitted rather than printed as raw bytes.
            if (!logBody || !hasRequestBody) {
                requestLog.append("\n--> END ");
                requestLog.append(request.method());
            } else if (bodyEncoded(request.headers())) {
                requestLog.append("\n--> END ");
                requestLog.append(request.method());
                requestLog.append(" (encoded body omitted)");
            } else {
                Buffer buffer = new Buffer();
                // Serialises the body into a local buffer for inspection; the byte count on the
                // end line comes from contentLength(), not from this buffer.
                requestBody.writeTo(buffer);
                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                requestLog.append("\n");
                if (isPlaintext(buffer)) {
                    String bodyString = buffer.readString(charset);
                    requestLog.append("\n");
                    requestLog.append(bodyString);
                    requestLog.append("\n");
                    String endMessage = "--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)";
                    requestLog.append(endMessage);
                } else {
                    String endMessage = "--> END " + request.method() + " (binary " + requestBody.contentLength()
                            + "-byte body omitted)";
                    requestLog.append("\n");
                    requestLog.append(endMessage);
                }
            }
        }
        // The request entry is written before proceeding, so it appears even when the call then
        // fails.
        ILogger.getLogger(2).info("[HTTP REQUEST START] "+requestLog.toString());

        StringBuilder responseLog = new StringBuilder();
        long startNs = System.nanoTime();
        Response response;
        // A failure is logged with its stack trace as the end entry and rethrown unchanged, so
        // callers see the same exception.
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            responseLog.append("<-- HTTP FAILED: " + Log.getStackTraceString(e));
            ILogger.getLogger(2).info("[HTTP REQUEST END]"+responseLog.toString());
            throw e;
        }
        // Elapsed time covers only chain.proceed and is truncated to whole milliseconds, so
        // 1,999,999 ns gives 1ms.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        // A length of -1 means none was declared and prints as unknown-length; the size is shown
        // on the status line only at BASIC.
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        responseLog.append("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " ("+ tookMs + "ms"
                + (!logHeaders ? ", " + bodySize + " body" : "") + ')');
        if (logHeaders) {
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                responseLog.append("\n");
                responseLog.append(headers.name(i));
                responseLog.append(": ");
                responseLog.append(headers.value(i));
            }
            // hasBody is false for responses that carry no body, such as a reply to HEAD or a 204.
            if (!logBody || !HttpHeaders.hasBody(response)) {
                responseLog.append("\n");
                responseLog.append("<-- END HTTP");
            } else if (bodyEncoded(response.headers())) {
                responseLog.append("\n");
                responseLog.append("<-- END HTTP (encoded body omitted)");
            } else {
                BufferedSource source = responseBody.source();
                // Pulls the whole body into the source's own buffer; reading still goes through
                // that same source, so the caller gets every byte.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        responseLog.append("\n\n");
                        responseLog.append("Couldn't decode the response body; charset is likely malformed.");
                        responseLog.append("\n");
                        responseLog.append("<-- END HTTP");
                        ILogger.getLogger(2).info("[HTTP REQUEST END]"+responseLog.toString());
                        return response;
                    }
                }
                if (!isPlaintext(buffer)) {
                    responseLog.append("\n\n");
                    responseLog.append("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                    ILogger.getLogger(2).info("[HTTP REQUEST END]"+responseLog.toString());
                    return response;
                }
                // A declared length of 0 skips the text, while an unknown length (-1) still reads
                // it; the clone leaves the buffered bytes in place for the caller.
                if (contentLength != 0) {
                    String bodyString = buffer.clone().readString(charset);
                    if (TextUtil.isJson(bodyString)){
                        bodyString = jsonFormat(bodyString);
                    }
                    responseLog.append("\n");
                    responseLog.append(bodyString);
                }
                responseLog.append("\n");
                // After buffering, buffer.size() is the full byte count, so it is exact even when
                // Content-Length was absent.
                responseLog.append("<-- END HTTP (" + buffer.size() + "-byte body)");
            }
        }
        ILogger.getLogger(2).info("[HTTP REQUEST END]"+responseLog.toString());
        return response;
    }
}
