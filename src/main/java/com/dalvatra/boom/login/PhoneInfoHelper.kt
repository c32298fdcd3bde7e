/*
 * Clears the loading popup first, then opens one of the two login dialogs according to whether the
 * carrier lookup succeeded.
 */
package com.dalvatra.boom.login

import android.os.Bundle
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.utils.LoadingPopup

/**
 * Opens the login dialog that fits the carrier's phone info: the one-key dialog when the carrier
 * gave it, else the phone login dialog, as loadPhoneInfo's other branch does.
 */
internal object PhoneInfoHelper {

    fun handlePhoneInfo(success: Boolean) {
        LoadingPopup.clearOnMainThread()
        if (success) {
            DialogNavigator.showOneKeyLoginDialog()
        } else {
            val args = Bundle()
            args.putBoolean("isGetChuanglanInfoSuccess", false)
            DialogNavigator.showPhoneLoginDialog(args)
        }
    }
}
