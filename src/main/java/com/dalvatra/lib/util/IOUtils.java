/*
 * Static stream helpers: closing without throwing, and reading a whole stream into memory.
 */
package com.dalvatra.lib.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class IOUtils {

    private IOUtils() {
    }

    /**
     * Closes quietly; null is allowed.
     */
    public static void close(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            // Only IOException is swallowed; any other exception from close still propagates.
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Reads the stream to its end. The stream is left open.
     */
    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // Copies in 8 KB chunks. An empty stream yields an empty array, and a read failure
        // propagates as IOException.
        while ((read = in.read(buffer)) != -1)
            out.write(buffer, 0, read);
        return out.toByteArray();
    }
}
