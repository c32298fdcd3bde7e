// Stand-in for the Shanyan carrier one-key login SDK (com.chuanglan.shanyan_sdk), which no registry
// serves: the listener OneKeyLoginManager.getPhoneInfo answers (code 1022 when the SIM's number is
// known, result a JSON text).
package com.chuanglan.shanyan_sdk.listener

interface GetPhoneInfoListener {
    fun getPhoneInfoStatus(code: Int, result: String?)
}
