/*
 * Handles the server's answer to the SMS code request for the binding flow.
 */
package com.dalvatra.boom.dialog

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.ErrorReporter
import com.dalvatra.boom.ext.ResultCodes
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.utils.LoadingPopup

/**
 * Answer to the code request of the phone binding dialog: on success the code input dialog opens
 * over it; the binding dialog stays until the binding succeeds.
 */
internal class SendCodeCallback(private val dialog: PhoneNumberBindingDialog) : CommonListener<String> {
    override fun onResult(apiJson: String?, apiCode: Int, message: String) {
        // Cleared on both outcomes, before branching.
        LoadingPopup.clearOnMainThread()
        if (ResultCodes.isSuccess(apiCode)) {
            // buildBundle supplies the arguments the code dialog reads, such as the phone number
            // and page type.
            DialogNavigator.showVerificationCodeInputDialog(dialog.buildBundle())
        } else {
            // The server's message is shown as it arrives.
            ErrorReporter.toast(message)
        }
    }
}
