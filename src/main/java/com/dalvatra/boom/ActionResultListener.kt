/*
 * Turns results from the bind-phone and real-name pages into notifications on the wrapped
 * listener. A successful phone binding starts real-name verification with this same object as its
 * callback, so one instance handles both steps and receives their results in turn. Any code not
 * matched below is dropped, and the wrapped listener hears nothing for it.
 */
package com.dalvatra.boom

import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.ErrorReporter
import com.dalvatra.boom.ext.ListenerNotifier
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.login.RealNameVerifier

class ActionResultListener internal constructor(private val listener: CommonListener<*>) : CommonListener<String> {
    override fun onResult(data: String?, code: Int, message: String) {
        when (code) {
            BusinessCode.USER_CLOSE_BIND_PHONE_PAGE.code -> {
                ListenerNotifier.notifyListener(listener, BusinessCode.USER_CLOSE_BIND_PHONE_PAGE)
            }

            BusinessCode.BIND_PHONE_SUCCESS.code -> {
                // Passing this routes the real-name outcome back into onResult, where the cases
                // below handle it.
                RealNameVerifier.startRealName(this, 2)
            }

            BusinessCode.USER_CLOSE_REAL_NAME_PAGE.code -> {
                ListenerNotifier.notifyListener(listener, BusinessCode.USER_CLOSE_REAL_NAME_PAGE)
            }

            BusinessCode.REAL_NAME_SUCCESS.code -> {
                // The wrapped listener sees a finished real-name check as the general SUCCESS_CODE
                // rather than REAL_NAME_SUCCESS.
                ListenerNotifier.notifyListener(listener, BusinessCode.SUCCESS_CODE)
            }

            BusinessCode.ACCOUNT_ALREADY_REAL_NAME.code -> {
                // The user sees a toast first, and then the caller gets the specific code.
                ErrorReporter.showMessage(
                    Utils.getApp().getString(R.string.toastUserHasBeenAuthenticatedByRealName)
                )
                ListenerNotifier.notifyListener(listener, BusinessCode.ACCOUNT_ALREADY_REAL_NAME)
            }
        }
    }
}
