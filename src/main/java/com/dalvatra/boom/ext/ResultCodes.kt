/*
 * Holds the result-code rules the flows share, a clickable privacy-policy span, and a reflective
 * lookup of a screen's binding and view model classes. hasAntiAddictionPrompt is the negation of
 * isSuccess, so for any code exactly one of them is true.
 */
package com.dalvatra.boom.ext

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.R
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.library.DialogNavigator
import java.lang.reflect.ParameterizedType

/**
 * Result code rules shared by the flows, and two screen helpers.
 */
object ResultCodes {

    fun isSuccess(code: Int): Boolean = code == BusinessCode.SUCCESS_CODE.code

    /** A tick answered with any code but success carries an anti-addiction prompt. */
    fun hasAntiAddictionPrompt(code: Int): Boolean = !isSuccess(code)

    /** Appends the policy title as a link that opens the privacy policy fetched at init. */
    fun appendPrivacyPolicyLink(span: SpanUtils): SpanUtils =
        span.append(Utils.getApp().getString(R.string.privacy_policy_title))
            .setClickSpan(ContextCompat.getColor(Utils.getApp(), R.color.userPolicyColor), false) {
                // The policy is read when the link is clicked, not when the span is built, so a
                // policy fetched later is still shown; a null policy makes the click do nothing.
                BoomRuntimeConfig.require().privacyPolicy?.let { DialogNavigator.showPrivacyPolicyDialog(it) }
            }

    /**
     * Reads the binding and view model classes a screen gives its generic base class and passes
     * them on; useBinding is true when the binding class is a generated ViewDataBinding.
     */
    fun resolveTypeArguments(owner: Any, block: (useBinding: Boolean, bindingClass: Class<*>?, viewModelClass: Class<*>?) -> Unit) {
        var cls: Class<*>? = owner.javaClass
        var args: Array<java.lang.reflect.Type>? = null
        // Walks up from the concrete class to the first superclass declared with type arguments.
        // For example, MyActivity : BaseActivity<MyBinding, MyVm> yields [MyBinding, MyVm]. If no
        // such superclass exists, args stays null and both classes are null.
        while (cls != null && args == null) {
            args = (cls.genericSuperclass as? ParameterizedType)?.actualTypeArguments
            cls = cls.superclass
        }
        // A type argument that is not a plain class, such as a type variable or a nested generic,
        // gives null here.
        val bindingClass = args?.getOrNull(0) as? Class<*>
        val viewModelClass = args?.getOrNull(1) as? Class<*>
        // The bare ViewDataBinding class is excluded, so a base declared with ViewDataBinding
        // itself as the argument does not turn binding on.
        val useBinding = bindingClass != null && bindingClass != ViewDataBinding::class.java &&
                ViewDataBinding::class.java.isAssignableFrom(bindingClass)
        block(useBinding, bindingClass, viewModelClass)
    }
}
