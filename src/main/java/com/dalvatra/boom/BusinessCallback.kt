/*
 * This class is invoked as a plain function value. When isAgree is true, the report always runs
 * before BoomInitializer.init, so the agreement is sent before initialization starts.
 */
package com.dalvatra.boom

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.login.BoomInitializer

/**
 * Continues init with UI once the privacy policy is agreed; a policy agreed just now in the dialog
 * is reported first.
 */
internal class BusinessCallback(
    private val sdk: BoomSdkBase,
    private val initListener: CommonListener<String>,
    private val isAgree: Boolean
) : () -> Unit {
    override fun invoke() {
        if (isAgree) {
            sdk.reportAgreePolicyEvent()
        }
        BoomInitializer.init(initListener)
    }
}
