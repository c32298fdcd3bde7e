/*
 * Removes one occurrence of the listener when posted by removeListener. For a listener that is not
 * registered, it only logs.
 */
package com.dalvatra.boom.login

import com.dalvatra.lib.log.ILogger

internal class UnregisterListenerRunnable(
        private val listener: OperationEventBusiness.OperationEventListener) : Runnable {
    override fun run() {
        ILogger.getLogger(OperationEventBusiness.OPERATION_TAG).warn("unregister event listener: $listener")
        OperationEventBusiness.listeners.remove(listener)
    }
}
