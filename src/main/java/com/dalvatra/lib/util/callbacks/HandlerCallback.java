/*
 * The single hook BaseHandler calls for each message it receives.
 */
package com.dalvatra.lib.util.callbacks;

import android.os.Message;

/**
 * Receives the messages of a BaseHandler.
 */
public interface HandlerCallback {
    void handleMessage(Message msg);
}
