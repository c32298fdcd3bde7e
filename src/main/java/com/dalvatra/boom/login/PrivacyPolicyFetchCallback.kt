/*
 * Reduces the privacy-policy result to a single callback of two flags and a code. A failed fetch
 * gives false, false and INIT_FAILED_FETCH_POLICY, and an already agreed policy gives true, false
 * and SUCCESS_CODE. Otherwise a dialog asks the user; agreeing gives true, true and SUCCESS_CODE,
 * and refusing gives false, false and INIT_FAILED_NOT_AGREE_POLICY.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.ResultCodes
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.PrivacyPolicyRes
import com.dalvatra.boom.utils.SharedUtils
import com.dalvatra.lib.log.ILogger

internal class PrivacyPolicyFetchCallback(private val callback: (Boolean, Boolean, BusinessCode) -> Unit) :
    CommonListener<CommonRes<PrivacyPolicyRes>> {

    override fun onResult(res: CommonRes<PrivacyPolicyRes>?, resultCode: Int, message: String) {
        if (!ResultCodes.isSuccess(resultCode)) {
            ILogger.getLogger("BOOM").error("init get privacy policy error, code: $resultCode, message: $message")
            callback.invoke(false, false, BusinessCode.INIT_FAILED_FETCH_POLICY)
            return
        }

        if (PrivacyPolicyChecker.isPolicyAgreed(res!!.result)) {
            PrivacyPolicyChecker.onPolicyAgreed()
            callback.invoke(true, false, BusinessCode.SUCCESS_CODE)
            return
        }

        PrivacyPolicyChecker.showPolicyDialog(res.result) {
            if (it) {
                // The version and the agreement are saved before onPolicyAgreed and the callback
                // run.
                SharedUtils.put("privacyPolicyVersion", res.result.privacyPolicyVersion)
                SharedUtils.put("isAgree", true)
                PrivacyPolicyChecker.onPolicyAgreed()
                callback.invoke(true, true, BusinessCode.SUCCESS_CODE)
            } else {
                callback.invoke(false, false, BusinessCode.INIT_FAILED_NOT_AGREE_POLICY)
            }
        }
    }
}
