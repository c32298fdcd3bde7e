package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.net.api.RequestDispatcher

internal class InvokeListenerLambda(
        private val listener: CommonListener<*>?
) : () -> Unit {
    /**
     * Defers RequestDispatcher.checkLoginState for the listener until this is invoked.
     */
    override fun invoke() {
        RequestDispatcher.checkLoginState(listener)
    }
}
