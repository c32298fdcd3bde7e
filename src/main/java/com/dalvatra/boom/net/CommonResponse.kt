/*
 * Parses a JSON reply into CommonRes<T> and, on success, shows the server's message in the way its
 * messageStyle asks. T is read from the concrete subclass's generic superclass at construction.
 * parse then uses it to build the full CommonRes<T> type for Gson. onSuccess only shows the
 * message, so a subclass that overrides it must call super to keep that behaviour.
 */
package com.dalvatra.boom.net

import com.blankj.utilcode.util.GsonUtils
import com.dalvatra.boom.BoomConstants
import com.dalvatra.boom.dialog.CommonPromptDialog
import com.dalvatra.boom.ext.ErrorReporter
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.lib.net.response.BaseResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class CommonResponse<T> : BaseResponse<CommonRes<T>>() {
    companion object {
        val indicatorToastCode
            get() = indicatorToastCodes
        private val indicatorToastCodes = listOf(30011, 30023, 30027, 30028)
    }

    private val type: Type

    init {
        // Works only when the direct superclass is CommonResponse with a type argument, e.g.
        // object : CommonResponse<Foo>(). A subclass of such a subclass makes this cast throw.
        val superclass = javaClass.genericSuperclass as ParameterizedType
        type = superclass.actualTypeArguments[0]
    }

    fun getResponseType(): Type {
        return type
    }

    /**
     * 直接弹窗显示服务端生成的文案
     */
    private fun showMessage(res: CommonRes<T>?) {
        if (!BoomConstants.SHOW_UI_ENABLED) return
        res?.messageStyle?.also { style ->
            if (res.code != 0)
                when (style.messageType) {
                    0 -> {
                        if (isIndicatorToast(res.code)) {
                            ErrorReporter.showIndicator(res.message, false, true)
                        } else {
                            ErrorReporter.showSnackBar(res.message)
                        }
                    }
                    1 -> {
                        if (isIndicatorToast(res.code)) {
                            ErrorReporter.showIndicator(res.message, false, false)
                        } else {
                            ErrorReporter.toast(res.message)
                        }
                    }
                    2 -> Unit
                    else -> {
                        DialogNavigator.showCommonPromptDialog(
                            CommonPromptDialog.createArgument(
                                style.messageType, style.messageTitle,
                                res.message, res.code, style.buttonName, page = style.page
                            )
                        )
                    }
                }
        }
    }

    override fun onSuccess(commonRes: CommonRes<T>) {
        showMessage(commonRes)
    }

    override fun parse(json: String): CommonRes<T> {
        return GsonUtils.fromJson(json, GsonUtils.getType(CommonRes::class.java, type))
    }

    private fun isIndicatorToast(code: Int): Boolean {
        return indicatorToastCodes.contains(code)
    }
}
