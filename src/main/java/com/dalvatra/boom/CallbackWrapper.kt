package com.dalvatra.boom

/**
 * Hands the deferred request to the WatchMan token lookup, which runs it once the token is stored.
 */
internal class CallbackWrapper(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
