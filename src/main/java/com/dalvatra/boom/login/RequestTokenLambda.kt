/*
 * Deferred guest login: each invoke passes the captured, possibly null, listener to
 * RequestDispatcher.guestLogin.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.net.api.RequestDispatcher

internal class RequestTokenLambda(
        private val listener: CommonListener<*>?
) : () -> Unit {
    /**
     * Defers the guest login for the listener until this is invoked.
     */
    override fun invoke() {
        RequestDispatcher.guestLogin(listener)
    }
}
