/*
 * Applies the user-info response requested by AutoLoginPopupWindow. On success it stores
 * registerType and nickName through SharedUtils, copies them to the popup and redraws its loading
 * text with the nickname.
 */
package com.dalvatra.boom.popupwindow

import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.R
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.ErrorReporter
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.UserInfoRes
import com.dalvatra.boom.utils.SharedUtils
import com.dalvatra.lib.log.ILogger

class UserInfoListener(private val popupWindow: AutoLoginPopupWindow) : CommonListener<CommonRes<UserInfoRes>?> {
    override fun onResult(res: CommonRes<UserInfoRes>?, code: Int, message: String) {
        // A null response or a null result counts as failure. In that case code and message are
        // not read, and the popup's fields and views are left as they are.
        if (res?.result == null) {
            ILogger.getLogger("BOOM").warn("Failed to get user info !")
            OperationEventBusiness.reportEvent(OperationEvent.GET_USER_INFO_FAILED_AFTER_LOGIN)
            ErrorReporter.toast(Utils.getApp().getString(R.string.toastGetUserInfoError))
        } else {
            SharedUtils.put("registerType", res.result!!.registerType)
            SharedUtils.put("nickName", res.result!!.nickName)
            popupWindow.nickName = res.result?.nickName ?: ""
            popupWindow.registerType = res.result!!.registerType
            popupWindow.refreshViews(false)
        }
    }

}
