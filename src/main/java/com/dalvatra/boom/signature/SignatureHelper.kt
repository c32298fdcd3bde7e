/*
 * Produces HMAC-SHA1 signatures, Base64 encoded, through one shared Signer. Callers get the
 * singleton from getInstance, take its Signer, and pass the text to sign together with the app
 * key. Both the text and the key are encoded as UTF-8.
 */
package com.dalvatra.boom.signature

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs request headers and order bodies: Base64 of the HMAC-SHA1 of the UTF-8 string, keyed
 * with the app key.
 */
class SignatureHelper private constructor() {

    interface Signer {
        fun sign(content: String, key: String): String
    }

    private val signer = object : Signer {
        override fun sign(content: String, key: String): String {
            // A new Mac is made on each call, because Mac instances are not safe to share across
            // threads.
            val mac = Mac.getInstance(ALGORITHM)
            mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), ALGORITHM))
            // NO_WRAP keeps the output on one line with no trailing newline, which suits a header
            // value.
            return Base64.encodeToString(mac.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        }
    }

    fun getSigner(): Signer = signer

    companion object {
        /**
         * The same name is used for the Mac and for the key spec, so the two always agree.
         */
        private const val ALGORITHM = "HmacSHA1"
        private val instance = SignatureHelper()

        @JvmStatic
        fun getInstance(): SignatureHelper = instance
    }
}
