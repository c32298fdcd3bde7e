package com.dalvatra.boom.viewmodel

import androidx.lifecycle.y_2

/**
 * 一键登录视图模型
 */
class OneKeyLoginViewModel: BaseDialogViewModel() {

    // 手机号
    var phoneNumber = y_2<String>()
    // 登录是否成功
    var loginSuccess = y_2<Boolean>()
    // 登录是否失败
    var loginError = y_2<String>()
    // 登录加载状态
    val loginLoading = y_2<Boolean>()

}
