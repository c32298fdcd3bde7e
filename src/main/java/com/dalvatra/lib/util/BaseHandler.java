/*
 * Handler that passes every message to a HandlerCallback, so callers get Handler scheduling
 * without subclassing. delaySend schedules empty messages by their what code.
 */
package com.dalvatra.lib.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalvatra.lib.util.callbacks.HandlerCallback;

/**
 * A Handler that hands every message to its HandlerCallback; on the main looper unless another is
 * given.
 */
public class BaseHandler extends Handler {

    private final HandlerCallback callback;

    public BaseHandler(HandlerCallback callback) {
        this(Looper.getMainLooper(), callback);
    }

    public BaseHandler(Looper looper, HandlerCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs on the handler's looper thread; a null callback fails here on the first message.
        callback.handleMessage(msg);
    }

    /**
     * Sends an empty message with this what after delayMillis.
     */
    public void delaySend(int what, long delayMillis) {
        sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * The int overload only widens the delay and delegates.
     */
    public void delaySend(int what, int delayMillis) {
        delaySend(what, (long) delayMillis);
    }
}
