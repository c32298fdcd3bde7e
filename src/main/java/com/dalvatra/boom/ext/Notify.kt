/*
 * Thin top-level wrappers that forward every listener notification to ListenerNotifier, so callers
 * can write notify(listener, ...) or listener.notify(...). Each overload passes its arguments on
 * unchanged and adds no logic of its own.
 */
package com.dalvatra.boom.ext

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.lib.net.model.ErrorModel

/**
 * Only the one code that ResultCodes.isSuccess accepts counts as success; every other value is a
 * failure.
 */
fun Int.isSuccess(): Boolean = ResultCodes.isSuccess(this)

fun notify(listener: CommonListener<*>?, businessCode: BusinessCode) =
    ListenerNotifier.notifyListener(listener, businessCode)

fun notify(listener: CommonListener<*>?, code: Int, message: String) =
    ListenerNotifier.notifyListener(listener, code, message)

fun notify(listener: CommonListener<*>?, res: CommonRes<*>?) =
    ListenerNotifier.notifyListener(listener, res)

fun notify(listener: CommonListener<*>?, res: CommonRes<*>?, code: Int, message: String) =
    ListenerNotifier.notifyListener(listener, res, code, message)

fun notify(listener: CommonListener<*>?, errorModel: ErrorModel?, throwable: Throwable?) =
    ListenerNotifier.notifyListener(listener, errorModel, throwable)

/**
 * The extension and the top-level overload with the same parameters would get the same JVM
 * signature, so the JvmName keeps them apart.
 */
@JvmName("notifyOn")
fun CommonListener<*>.notify(businessCode: BusinessCode) = notify(this, businessCode)

@JvmName("notifyOn")
fun CommonListener<*>.notify(code: Int, message: String) = notify(this, code, message)

@JvmName("notifyOn")
fun CommonListener<*>.notify(res: CommonRes<*>?) = notify(this, res)
