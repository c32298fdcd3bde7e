/*
 * Holds visibility flags for a phone login dialog and a button drawable. The guest option is shown
 * when the system config's login styles contain LoginStyle.GUEST's value.
 */
package com.dalvatra.boom.viewmodel

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.dalvatra.boom.enums.LoginStyle
import com.dalvatra.boom.library.BoomRuntimeConfig

class PhoneLoginViewModel: BaseDialogViewModel() {

    // 游客登录
    val guestVisible = MutableLiveData<Boolean>()
    // 输入框是否可见
    val phoneVisible = MutableLiveData<Boolean>()
    // 密码是否可见
    val passwordVisible = MutableLiveData<Boolean>()
    // 协议框是否可见
    val agreementVisible = MutableLiveData<Boolean>()
    // 面板背景
    @JvmField
    val buttonIcon = ObservableField<Drawable>()

    init {
        // Read once at construction, so later changes to loginStyle do not update guestVisible.
        guestVisible.value = BoomRuntimeConfig.require().systemConfig.loginStyle.contains(LoginStyle.GUEST.value)
    }

}
