/*
 * Describes one endpoint to the request layer: its URL pattern, whether that URL is absolute, and
 * its method.
 */
package com.dalvatra.lib.net.model;

import com.dalvatra.lib.net.enums.NetRequestEnum;

/**
 * An endpoint: its URL (a format pattern, relative to the base URL unless isFullUrl) and method.
 */
public interface HttpInterface {
    String getUrl();

    boolean isFullUrl();

    NetRequestEnum getRequestMethod();
}
