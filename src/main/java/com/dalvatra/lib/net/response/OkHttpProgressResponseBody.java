/*
 * Wraps a ResponseBody so that reading it reports progress. Content type and length pass straight
 * through, while source() returns a counting wrapper around the inner source. Each read adds to a
 * running total and calls ResponseProgress.update with the URL, the bytes read so far and the
 * expected length.
 */
package com.dalvatra.lib.net.response;

import com.dalvatra.lib.net.callback.ResponseProgress;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A response body that reports to progress, under url, the bytes read after every read.
 */
public class OkHttpProgressResponseBody extends ResponseBody {

    private final HttpUrl url;
    private final ResponseBody body;
    private final ResponseProgress progress;
    private BufferedSource source;

    public OkHttpProgressResponseBody(HttpUrl url, ResponseBody body, ResponseProgress progress) {
        this.url = url;
        this.body = body;
        this.progress = progress;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The wrapper is built once and cached, so every caller reads through the same counter; a
        // second wrapper would restart the total at zero.
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    long fullLength = body.contentLength();
                    // Example with a 1000-byte body of unknown length (-1): reads of 600 and 400
                    // report (600, -1) and (1000, -1). End of stream then reports (1000, 1000), so
                    // the last update always shows bytes read equal to length.
                    if (bytesRead == -1) {
                        // At the end an unknown length becomes the count read.
                        fullLength = totalBytesRead;
                    } else {
                        totalBytesRead += bytesRead;
                    }
                    progress.update(url, totalBytesRead, fullLength);
                    return bytesRead;
                }
            });
        }
        return source;
    }
}
