package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.net.api.RequestDispatcher

internal class PhoneLoginLambda(
        private val phoneNumber: String,
        private val verificationCode: String,
        private val listener: CommonListener<*>
) : () -> Unit {
    /**
     * Holds the phone number, verification code and listener until invoked, then calls
     * RequestDispatcher.bindPhoneByCode.
     */
    override fun invoke() {
        RequestDispatcher.bindPhoneByCode(phoneNumber, verificationCode, listener)
    }
}
