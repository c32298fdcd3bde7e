package com.dalvatra.boom.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 手机号绑定视图模型
 */
class PhoneNumberBindingViewModel: BaseDialogViewModel() {

    // 手机号码
    val phoneVisible = MutableLiveData<Boolean>()
    // 验证码
    val codeVisible = MutableLiveData<Boolean>()
    // 提交
    val submitVisible = MutableLiveData<Boolean>()

}
