/*
 * The dialog closes first, then the checker hears the acceptance.
 */
package com.dalvatra.boom.dialog

import android.view.View
import com.dalvatra.boom.login.PrivacyPolicyChecker

/**
 * Agree button of the privacy dialog.
 */
internal class PrivacyConfirmClickListener(private val dialog: PrivacyPolicyDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // true marks the policy as accepted.
        PrivacyPolicyChecker.onDialogResult(true)
    }
}
