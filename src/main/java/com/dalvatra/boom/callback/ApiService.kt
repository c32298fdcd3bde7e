/*
 * Declares account and data operations; each one that yields data hands it to a CommonListener
 * with a nullable String payload rather than returning it.
 */
package com.dalvatra.boom.callback

import android.content.Context

interface ApiService {
    /**
     * Every parameter except rememberMe is nullable, so implementations must handle a missing
     * context, credentials or listener.
     */
    fun login(
        context: Context?,
        account: String?,
        password: String?,
        countryCode: String?,
        code: String?,
        rememberMe: Boolean,
        listener: CommonListener<String?>?
    )

    fun changePassword(
        oldPassword: String?,
        newPassword: String?,
        listener: CommonListener<String?>?
    )

    fun logout()

    /**
     * Unlike the other fetch methods, this one takes a non-null listener.
     */
    fun fetchConfig(listener: CommonListener<String?>)

    fun fetchSettings(listener: CommonListener<String?>?)

    fun fetchUserInfo(listener: CommonListener<String?>?)

    fun fetchBanners(listener: CommonListener<String?>?)

    fun fetchNotices(listener: CommonListener<String?>?)

    fun clearSession()
}
