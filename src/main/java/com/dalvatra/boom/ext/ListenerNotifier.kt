/*
 * Every overload ends in deliver, which reshapes the data to the type argument the listener
 * declares before calling onResult. The overloads differ only in how they pick code, message and
 * data: a BusinessCode supplies its own pair, a null response becomes RETURN_DATA_ERROR, and a
 * transport failure keeps its error text. declaredType finds the type argument by reflection over
 * the listener's class chain. adapt then chooses between the whole response, its result field,
 * JSON text and null.
 */
package com.dalvatra.boom.ext

import com.blankj.utilcode.util.GsonUtils
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.lib.net.model.ErrorModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Delivers results to CommonListener. A listener declared as CommonListener<CommonRes<X>> gets the
 * response itself, CommonListener<X> gets its result, and a CommonListener<String> (or one whose
 * type is not declared, such as a Java lambda) gets the JSON the caller replies with.
 */
object ListenerNotifier {

    fun notifyListener(listener: CommonListener<*>?, code: Int, message: String) {
        // No data is passed, so every listener type receives null with the code and message.
        deliver(listener, null, code, message)
    }

    fun notifyListener(listener: CommonListener<*>?, businessCode: BusinessCode) {
        // The BusinessCode itself travels as data: String listeners get its jsonResult JSON, and
        // others get null.
        deliver(listener, businessCode, businessCode.code, businessCode.message)
    }

    fun notifyListener(listener: CommonListener<*>?, res: CommonRes<*>?) {
        // A null response still reaches the listener, with RETURN_DATA_ERROR's code and message.
        deliver(listener, res, res?.code ?: BusinessCode.RETURN_DATA_ERROR.code, res?.message ?: BusinessCode.RETURN_DATA_ERROR.message)
    }

    fun notifyListener(listener: CommonListener<*>?, res: CommonRes<*>?, code: Int, message: String) {
        // The caller's code and message win over those inside res; res only supplies the data.
        deliver(listener, res, code, message)
    }

    /**
     * A transport or parse failure: the listener gets no data, RETURN_DATA_ERROR and the error's
     * message.
     */
    fun notifyListener(listener: CommonListener<*>?, errorModel: ErrorModel?, throwable: Throwable?) {
        val code = BusinessCode.RETURN_DATA_ERROR.code
        // The message is chosen in order: server error text, then the throwable's message, then
        // the default text.
        val message = errorModel?.errorMsg ?: throwable?.message ?: BusinessCode.RETURN_DATA_ERROR.message
        deliver(listener, null, code, message)
    }

    /** Success with the given data (a response or a plain value). */
    fun notifySuccess(listener: CommonListener<*>?, data: Any?) {
        // Plain values pass adapt untouched; only a CommonRes or BusinessCode is reshaped.
        deliver(listener, data, BusinessCode.SUCCESS_CODE.code, BusinessCode.SUCCESS_CODE.message)
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliver(listener: CommonListener<*>?, data: Any?, code: Int, message: String) {
        // With a null listener every notify call does nothing.
        listener ?: return
        (listener as CommonListener<Any?>).onResult(adapt(listener, data), code, message)
    }

    private fun adapt(listener: CommonListener<*>, data: Any?): Any? {
        // Any other data, for example a String or a model, reaches the listener unchanged.
        if (data !is CommonRes<*> && data !is BusinessCode) return data
        val type = declaredType(listener)
        // A plain class or the raw type of a parameterized one picks the shape. A type variable or
        // wildcard falls to else, where a response is delivered whole and a BusinessCode becomes
        // null.
        val raw = when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            // No declared argument is treated like CommonListener<String>.
            null -> String::class.java
            else -> return if (data is CommonRes<*>) data else null
        }
        return when {
            // A String listener gets the whole response serialised by Gson, not just its result.
            raw == String::class.java -> if (data is BusinessCode) data.jsonResult() else GsonUtils.toJson(data)
            // Non-String listeners receive no data for a BusinessCode.
            data is BusinessCode -> null
            // CommonListener<CommonRes<X>> or CommonListener<Any> get the response itself; for
            // example, a listener of a model type falls through to res.result.
            CommonRes::class.java.isAssignableFrom(raw) || raw == Any::class.java -> data
            else -> (data as CommonRes<*>).result
        }
    }

    /** The type argument the listener's class gives CommonListener, or null if none is declared. */
    private fun declaredType(listener: CommonListener<*>): Type? {
        // Climbs superclasses because the type argument may be declared on a parent class.
        var cls: Class<*>? = listener.javaClass
        while (cls != null) {
            // Only interfaces listed directly on each class are checked; an interface that extends
            // CommonListener is not followed.
            for (itf in cls.genericInterfaces) {
                if (itf is ParameterizedType && itf.rawType == CommonListener::class.java) {
                    // CommonListener has one type parameter, so index 0 is the data type.
                    return itf.actualTypeArguments[0]
                }
            }
            cls = cls.superclass
        }
        // Null when no class in the chain declares the argument, for example one implementing raw
        // CommonListener.
        return null
    }
}
