/*
 * Shows an auto-login notice popup over the topmost Activity, passing the register type, message
 * and cancel flag straight into the popup.
 */
package com.dalvatra.boom.library

import android.view.Gravity
import com.blankj.utilcode.util.ActivityUtils
import com.dalvatra.boom.popupwindow.AutoLoginPopupWindow
import com.dalvatra.boom.utils.LoadingPopup

/**
 * 自动登录期间的轻提示浮层，显示在顶部 Activity 的底部。
 */
object AutoLoginPopupShower {
    fun showAutoLoginPopup(registerType: Int, message: String, isCancelable: Boolean = true) {
        // Resolved at call time, so the popup attaches to whichever Activity is in front right
        // now.
        val topActivity = ActivityUtils.getTopActivity()
        val popup = AutoLoginPopupWindow(topActivity, registerType, message, isCancelable)
        LoadingPopup.showAt(popup, topActivity.window.decorView, Gravity.BOTTOM, 0, 0)
    }
}
