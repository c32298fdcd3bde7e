package com.dalvatra.boom.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 一键绑定视图模型
 */
class OneKeyBindingViewModel: BaseDialogViewModel() {

    // 手机号
    var phoneNumber = MutableLiveData<String>()
    // 绑定是否成功
    var bindingSuccess = MutableLiveData<Boolean>()
    // 绑定是否失败
    var bindingError = MutableLiveData<Boolean>()

}
