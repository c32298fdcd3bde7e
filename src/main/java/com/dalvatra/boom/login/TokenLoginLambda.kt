package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.net.api.RequestDispatcher

internal class TokenLoginLambda(
        private val token: String,
        private val callback: CommonListener<*>
) : () -> Unit {
    /**
     * Holds the token and callback until invoked, then calls RequestDispatcher.bindPhoneByOneKey.
     */
    override fun invoke() {
        RequestDispatcher.bindPhoneByOneKey(token, callback)
    }
}
