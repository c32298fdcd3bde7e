/*
 * Delivers one event to every registered listener in list order. It runs on the main handler,
 * where the register and unregister runnables also change the list.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.enums.OperationEvent

internal class NotifyListenersRunnable(
        private val event: OperationEvent,
        private val data: Map<String, Any?>?
) : Runnable {
    override fun run() {
        // A listener that calls removeListener from onEvent only posts the removal, so the list
        // does not change during this loop.
        for (listener in OperationEventBusiness.listeners) {
            @Suppress("UNCHECKED_CAST")
            listener.onEvent(event, data as Map<String, Any>?)
        }
    }
}
