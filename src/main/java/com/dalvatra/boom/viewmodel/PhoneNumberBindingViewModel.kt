package com.dalvatra.boom.viewmodel

import androidx.lifecycle.y_2

/**
 * 手机号绑定视图模型
 */
class PhoneNumberBindingViewModel: BaseDialogViewModel() {

    // 手机号码
    val phoneVisible = y_2<Boolean>()
    // 验证码
    val codeVisible = y_2<Boolean>()
    // 提交
    val submitVisible = y_2<Boolean>()

}
