/*
 * Result callback for the phone login dialog's code request.
 */
package com.dalvatra.boom.dialog

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.ErrorReporter
import com.dalvatra.boom.ext.ResultCodes
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.utils.LoadingPopup

/**
 * Answer to the code request of the phone login dialog: on success the code input dialog opens
 * with the dialog's phone bundle and the login dialog closes; otherwise the message is shown.
 */
internal class LoginSendCodeCallback(private val dialog: PhoneLoginDialog) : CommonListener<String> {
    override fun onResult(apiJson: String?, apiCode: Int, message: String) {
        // The loading popup is cleared on both outcomes.
        LoadingPopup.clearOnMainThread()
        if (ResultCodes.isSuccess(apiCode)) {
            // The bundle is built while the login dialog is still open. The dismissal is delayed
            // so the code input dialog can come up first.
            DialogNavigator.showVerificationCodeInputDialog(dialog.buildBundle())
            dialog.dismissDelayed()
        } else {
            ErrorReporter.toast(message)
        }
    }
}
