package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.model.CommonRes

class InvokeOnFailureListener(private val failureAction: () -> Unit) : CommonListener<CommonRes<Boolean>> {
    /**
     * A nonzero code or a false result runs failureAction. Otherwise the action goes to
     * AccountManager.confirmRealNameExisted. Code 0 with a null body throws.
     */
    override fun onResult(t: CommonRes<Boolean>?, code: Int, message: String) {
        if (code != 0) {
            failureAction()
        } else {
            when {
                t == null  -> {
                    throw NullPointerException()
                }
                t.result.not() -> {
                    failureAction()
                }
                else -> {
                    AccountManager.confirmRealNameExisted(failureAction)
                }
            }
        }
    }
}
