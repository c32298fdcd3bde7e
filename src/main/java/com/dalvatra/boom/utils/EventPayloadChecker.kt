/*
 * Checks that an event's params carry the listening dialog's code; a null map or another code
 * fails.
 */
package com.dalvatra.boom.utils

import com.dalvatra.boom.BoomConstants

/**
 * Dialog events carry the code of the dialog that raised them; a listener acts only on its own.
 */
object EventPayloadChecker {

    fun matches(code: Int, params: Map<String, Any?>?): Boolean = params?.get(BoomConstants.CODE_KEY) == code
}
