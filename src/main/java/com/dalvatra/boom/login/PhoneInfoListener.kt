/*
 * Chooses the binding dialog from the one-key SDK's phone-info result. Code 1022 opens the one-key
 * binding dialog, and any other code opens the phone-number dialog. Both dialogs get the scene in
 * their arguments. The optional callback gets true or false to match, and the BINDING phone extra
 * is set the same way.
 */
package com.dalvatra.boom.login

import android.os.Bundle
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.dalvatra.boom.enums.PhoneExtra
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.lib.log.ILogger

internal class PhoneInfoListener(val scene: Int, val callback: ((Boolean) -> Unit)?) :
    GetPhoneInfoListener {

    override fun getPhoneInfoStatus(code: Int, result: String?) {
        ILogger.getLogger("BOOM")
            .debug("OneKeyLoginManager getPhoneInfo code = $code,result = $result")
        // Only this exact code offers one-key binding, and every other code falls back to entering
        // a number.
        if (code == 1022) {
            val oneKeyDialogArgs = Bundle()
            oneKeyDialogArgs.putInt("realNameVerifyScene", scene)
            DialogNavigator.showOneKeyBindingDialog(oneKeyDialogArgs)
            callback?.invoke(true)

            AppLifecycleHelper.setPhoneExtra(PhoneExtra.BINDING, true)
        } else {
            val args = Bundle()
            args.putInt("realNameVerifyScene", scene)
            DialogNavigator.showPhoneNumberBindingDialog(args)
            callback?.invoke(false)

            AppLifecycleHelper.setPhoneExtra(PhoneExtra.BINDING, false)
        }
    }

}
