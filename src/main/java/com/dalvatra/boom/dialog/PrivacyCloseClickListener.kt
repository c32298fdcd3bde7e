/*
 * The dialog closes first, then the checker hears the refusal.
 */
package com.dalvatra.boom.dialog

import android.view.View
import com.dalvatra.boom.login.PrivacyPolicyChecker

/**
 * Decline button of the privacy dialog.
 */
internal class PrivacyCloseClickListener(private val dialog: PrivacyPolicyDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // false marks the policy as declined.
        PrivacyPolicyChecker.onDialogResult(false)
    }
}
