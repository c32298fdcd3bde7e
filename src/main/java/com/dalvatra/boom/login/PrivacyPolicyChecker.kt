/*
 * Keeps the privacy agreement state across the fetch, the dialog and the stored preferences.
 * showPolicyDialog holds one pending callback that onDialogResult consumes once. isPolicyAgreed
 * compares the stored flags with the fetched policy, and onPolicyAgreed sets the runtime flag on
 * BoomRuntimeConfig.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.model.PrivacyPolicyRes
import com.dalvatra.boom.utils.SharedUtils

/**
 * Init with UI: fetches the privacy policy and asks the user to agree when its version is new.
 */
internal object PrivacyPolicyChecker {

    /**
     * There is only one pending slot, so a second showPolicyDialog before an answer replaces the
     * first callback, which is then never called.
     */
    private var dialogCallback: ((Boolean) -> Unit)? = null

    /**
     * callback gets (agreed, agreed just now in the dialog, code), see PrivacyPolicyFetchCallback.
     */
    fun checkAgreement(callback: (Boolean, Boolean, BusinessCode) -> Unit) {
        BoomInitializer.requestPrivacyPolicy(PrivacyPolicyFetchCallback(callback))
    }

    /**
     * Agreed when the user agreed before and the stored version is the policy's version.
     */
    fun isPolicyAgreed(policy: PrivacyPolicyRes): Boolean {
        // Both checks must hold. For example, a stored version "2" against a policy at "3" needs
        // agreement again even with isAgree true.
        return SharedUtils.getBoolean("isAgree", false) &&
                SharedUtils.getString("privacyPolicyVersion", "") == policy.privacyPolicyVersion
    }

    fun onPolicyAgreed() {
        BoomRuntimeConfig.require().privacyAgreed = true
    }

    fun showPolicyDialog(policy: PrivacyPolicyRes, callback: (Boolean) -> Unit) {
        dialogCallback = callback
        DialogNavigator.showPrivacyPolicyDialog(policy)
    }

    /**
     * The privacy dialog's buttons answer here: true for agree, false for close.
     */
    fun onDialogResult(agreed: Boolean) {
        // The callback is cleared before it is invoked, so a second press or a re-entrant call
        // finds null and returns.
        val callback = dialogCallback ?: return
        dialogCallback = null
        callback(agreed)
    }
}
