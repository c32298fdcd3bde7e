package com.dalvatra.boom.library

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.dalvatra.boom.R
import com.dalvatra.boom.dialog.CommonPromptDialog
import com.dalvatra.boom.dialog.PrivacyPolicyDialog
import com.dalvatra.boom.feedback.DialogFactory
import com.dalvatra.boom.model.PrivacyPolicyRes

/**
 * 弹窗路由：负责创建并展示各种业务弹窗。
 *
 * 使用方式：
 * ```
 * DialogNavigator.showPhoneLoginDialog()
 * DialogNavigator.showWebExternalLink(bundle)
 * DialogNavigator.showCommonPromptDialog(bundle)
 * ```
 */
object DialogNavigator {
    /**
     * These wrappers drop the Boolean from showDialog, so callers cannot tell when the dialog was
     * already showing.
     */
    fun showCashierDialog(bundle: Bundle) {
        showDialog("CashierDialog", bundle)
    }

    /**
     * Passes an empty Bundle, so any arguments the created dialog had are replaced.
     */
    fun showNetworkErrorDialog() {
        showDialog("NetworkErrorDialog", Bundle())
    }

    fun showOneKeyLoginDialog() {
        showDialog("OneKeyLoginDialog", Bundle())
    }

    fun showPhoneLoginDialog() {
        showDialog("PhoneLoginDialog", Bundle())
    }

    fun showPhoneLoginDialog(bundle: Bundle) {
        showDialog("PhoneLoginDialog", bundle)
    }

    fun showPhoneNumberBindingDialog(bundle: Bundle) {
        showDialog("PhoneNumberBindingDialog", bundle)
    }

    fun showRealNameAuthenticationDialog(bundle: Bundle) {
        showDialog("RealNameAuthenticationDialog", bundle)
    }

    fun showVerificationCodeInputDialog(bundle: Bundle) {
        showDialog("VerificationCodeInputDialog", bundle)
    }

    fun showWebExternalLink(bundle: Bundle) {
        showDialog("WebExternalLink", bundle)
    }

    /**
     * 展示隐私政策弹窗。
     */
    fun showPrivacyPolicyDialog(privacyPolicyRes: PrivacyPolicyRes) {
        // Only the privacyPolicy field of the response reaches the dialog.
        showDialog("PrivacyPolicyDialog", PrivacyPolicyDialog.createArgument(privacyPolicyRes.privacyPolicy))
    }

    fun showCommonPromptDialog(bundle: Bundle) {
        showDialog("CommonPromptDialog", bundle)
    }

    fun showGuestLoginPromptDialog(bundle: Bundle) {
        showDialog("GuestLoginPromptDialog", bundle)
    }

    fun showOneKeyBindingDialog(bundle: Bundle) {
        showDialog("OneKeyBindingDialog", bundle)
    }

    fun showRechargeHelpDialog() {
        showDialog("RechargeHelpDialog", Bundle())
    }

    /**
     * 显示放弃游戏确认弹窗。
     * 使用通用的 CommonPromptDialog，通过参数传入弹窗样式。
     */
    fun showGiveUpGamePrompt() {
        // The type string passed on is always "CommonPromptDialog"; only the arguments set the
        // style.
        showCommonPromptDialog(
            CommonPromptDialog.createArgument(
                5,
                R.string.prompt,
                R.string.giveUpTheGame,
                1,
                R.string.cancel,
                R.string.confirm
            )
        )
    }

    /**
     * 通用弹窗展示入口。
     * 通过 DialogFactory 创建 BaseDialog 实例，然后显示在当前顶部 Activity 上。
     *
     * @return true 表示弹窗创建成功并尝试显示，false 表示该类型弹窗已在显示
     */
    fun showDialog(dialogType: String, bundle: Bundle?): Boolean {
        // A new DialogFactory is built on every call. A null result means a dialog of this type is
        // already open; an unknown type throws.
        DialogFactory().createDialog(dialogType)?.let {
            // A null bundle leaves the arguments the dialog was created with in place.
            if (bundle != null) {
                it.arguments = bundle
            }
            // Shows on the platform fragment manager of whichever Activity is on top when this is
            // called.
            it.show(ActivityUtils.getTopActivity().fragmentManager)
            return true
        }
        return false
    }
}
