/*
 * An OkHttp cookie jar that can also drop every cookie it holds.
 */
package com.dalvatra.lib.net.cookie;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
    /**
     * Forgets every cookie.
     */
    void clear();
}
