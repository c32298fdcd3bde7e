/*
 * One-key login dialog. initData binds the view model, stores agreement toggles, registers the
 * result observer and fills in the masked number when it arrives. Login requires the agreement box
 * to be checked, then marks loading and requests a carrier token. A null token ends in
 * loginFailed, and a token is reported as SELECT_ONE_KEY_LOGIN. Closing reports CLOSE_PHONE_LOGIN,
 * and dismiss removes the observer.
 */
package com.dalvatra.boom.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.Utils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.DialogOneKeyLoginBinding
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.ext.ErrorReporter
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.utils.DensityUtils
import com.dalvatra.boom.utils.LoadingPopup
import com.dalvatra.boom.viewmodel.OneKeyLoginViewModel

/**
 * 一键登录弹窗：取运营商令牌后以令牌登录。
 */
class OneKeyLoginDialog : BaseDialog<DialogOneKeyLoginBinding, OneKeyLoginViewModel>(), View.OnClickListener {

    private val resultObserver = OneKeyLoginObserver(this)

    override fun getLayoutId() = R.layout.dialog_one_key_login

    override fun getDialogName() = "OneKeyLoginDialog"

    override fun initData(savedInstanceState: Bundle?) {
        isCancelable = false
        viewModel = OneKeyLoginViewModel()
        viewModel.background.set(panelBackground())
        binding.viewModel = viewModel
        // Each toggle is written to storage at once through the shared listener.
        binding.agreeCheckBox.setOnCheckedChangeListener(AgreementCheckListener)
        OperationEventBusiness.addListener(resultObserver)
        OneKeyLoginManager.getInstance().getPhoneInfo(MaskedNumberListener {
            binding.phoneNumberText.text = it
        })
    }

    override fun setListeners() {
        binding.loginButton.setOnClickListener(this)
        binding.closeImage.setOnClickListener(this)
    }

    override fun setupWindow(window: Window) {
        window.setLayout(DensityUtils.dpToPx(320f), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun dismiss() {
        super.dismiss()
        OperationEventBusiness.removeListener(resultObserver)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.closeImage -> {
                // Unlike the other close buttons, this one reports before dismissing.
                OperationEventBusiness.reportEvent(OperationEvent.CLOSE_PHONE_LOGIN)
                dismiss()
            }
            binding.loginButton -> {
                // Without agreement, only a toast appears and no token is requested.
                if (!binding.agreeCheckBox.isChecked) {
                    ErrorReporter.toast(Utils.getApp().getString(R.string.toastPleaseChoosePolicy))
                    return
                }
                // Set to true here and back to false only in loginFailed.
                viewModel.loginLoading.value = true
                LoadingPopup.showLoadingOn(binding.root)
                OneKeyLoginManager.getInstance().loginAuth(OneKeyTokenListener { token ->
                    if (token == null) {
                        loginFailed()
                    } else {
                        // LoginDialogListener logs in with the token for the caller of the login.
                        OperationEventBusiness.reportEvent(OperationEvent.SELECT_ONE_KEY_LOGIN, mapOf("token" to token))
                    }
                })
            }
        }
    }

    /**
     * Clears the loading popup, resets loginLoading and shows a toast, leaving the dialog open for
     * another try. It is internal, so code outside this class in the module can call it too.
     */
    internal fun loginFailed() {
        LoadingPopup.clearOnMainThread()
        viewModel.loginLoading.value = false
        ErrorReporter.toast(Utils.getApp().getString(R.string.toastOneKeyLoginFailed))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears a popup still showing when the dialog is destroyed during a login.
        LoadingPopup.clearOnMainThread()
    }
}
