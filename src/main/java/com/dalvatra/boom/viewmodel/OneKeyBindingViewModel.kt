package com.dalvatra.boom.viewmodel

import androidx.lifecycle.y_2

/**
 * 一键绑定视图模型
 */
class OneKeyBindingViewModel: BaseDialogViewModel() {

    // 手机号
    var phoneNumber = y_2<String>()
    // 绑定是否成功
    var bindingSuccess = y_2<Boolean>()
    // 绑定是否失败
    var bindingError = y_2<Boolean>()

}
