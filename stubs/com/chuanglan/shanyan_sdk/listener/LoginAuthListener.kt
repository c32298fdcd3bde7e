// Stand-in for the Shanyan carrier one-key login SDK (com.chuanglan.shanyan_sdk), which no registry
// serves: the listener OneKeyLoginManager.loginAuth answers (code 1000 with {"token": ...}).
package com.chuanglan.shanyan_sdk.listener

interface LoginAuthListener {
    fun getLoginTokenStatus(code: Int, result: String?)
}
