package com.dalvatra.boom.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 一键登录视图模型
 */
class OneKeyLoginViewModel: BaseDialogViewModel() {

    // 手机号
    var phoneNumber = MutableLiveData<String>()
    // 登录是否成功
    var loginSuccess = MutableLiveData<Boolean>()
    // 登录失败信息
    var loginError = MutableLiveData<String>()
    // 登录加载状态
    val loginLoading = MutableLiveData<Boolean>()

}
