/*
 * Adds a listener on the main thread when posted by addListener. The contains check skips a
 * listener that is already registered, so duplicate adds are ignored.
 */
package com.dalvatra.boom.login

import com.dalvatra.lib.log.ILogger

internal class RegisterListenerRunnable(
        private val listener: OperationEventBusiness.OperationEventListener) : Runnable {
    override fun run() {
        if (!OperationEventBusiness.listeners.contains(listener)) {
            ILogger.getLogger(OperationEventBusiness.OPERATION_TAG).debug("register event listener: $listener")
            OperationEventBusiness.listeners.add(listener)
        }
    }
}
