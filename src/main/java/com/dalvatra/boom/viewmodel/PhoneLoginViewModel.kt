package com.dalvatra.boom.viewmodel

import androidx.lifecycle.y_2
import com.dalvatra.boom.enums.LoginStyle
import com.dalvatra.boom.library.BoomRuntimeConfig

class PhoneLoginViewModel: BaseDialogViewModel() {

    // 游客登录
    val guestVisible = y_2<Boolean>()
    // 输入框是否可见
    val phoneVisible = y_2<Boolean>()
    // 密码是否可见
    val passwordVisible = y_2<Boolean>()
    // 协议框是否可见
    val agreementVisible = y_2<Boolean>()

    init {
        // This is read once at construction, so later changes to loginStyle do not update
        // guestVisible.
        guestVisible.q(BoomRuntimeConfig.require().systemConfig2.loginStyle.contains(LoginStyle.GUEST.value))
    }

}
