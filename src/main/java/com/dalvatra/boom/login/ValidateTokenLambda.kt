/*
 * Wraps a one-key login as a () -> Unit. Each invoke sends the same captured token and callback to
 * RequestDispatcher.loginByOneKeyToken.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.net.api.RequestDispatcher

internal class ValidateTokenLambda(
        private val token: String,
        private val callback: CommonListener<*>
) : () -> Unit {
    /**
     * Holds the carrier token and callback until invoked, then logs in with that token.
     */
    override fun invoke() {
        RequestDispatcher.loginByOneKeyToken(token, callback)
    }
}
