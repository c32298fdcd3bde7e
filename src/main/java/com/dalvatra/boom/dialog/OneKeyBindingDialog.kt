/*
 * One-key phone binding dialog. initData registers OneKeyBindingObserver and asks the one-key SDK
 * for the masked number, which fills the text when it arrives. Login shows a loading popup and
 * requests a carrier token. A null token fails at once, and a token is reported for the binding
 * flow. The observer then closes the dialog on success or reports failure. Closing reports
 * CLOSE_BIND_PHONE, and "other number" hands the same arguments to the phone binding dialog.
 */
package com.dalvatra.boom.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.Utils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.DialogOneKeyBinding
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.ext.ErrorReporter
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.utils.DensityUtils
import com.dalvatra.boom.utils.LoadingPopup
import com.dalvatra.boom.viewmodel.OneKeyBindingViewModel

/**
 * 一键绑定手机弹窗：取运营商令牌交给绑定流程；也可改用其他号码。
 */
class OneKeyBindingDialog : BaseDialog<DialogOneKeyBinding, OneKeyBindingViewModel>(), View.OnClickListener {

    /**
     * One observer per dialog, so the instance added in initData is the one dismiss removes.
     */
    private val resultObserver = OneKeyBindingObserver(this)

    override fun getLayoutId() = R.layout.dialog_one_key_binding

    override fun getDialogName() = "OneKeyBindingDialog"

    override fun initData(savedInstanceState: Bundle?) {
        // Closing only goes through the close image, which reports the event, or through the
        // binding flow.
        isCancelable = false
        viewModel = OneKeyBindingViewModel()
        viewModel.background.set(panelBackground())
        binding.viewModel = viewModel
        OperationEventBusiness.addListener(resultObserver)
        OneKeyLoginManager.getInstance().getPhoneInfo(MaskedNumberListener {
            binding.phoneNumberText.text = it
        })
    }

    override fun setListeners() {
        binding.loginButton.setOnClickListener(this)
        binding.closeImage.setOnClickListener(this)
        binding.otherLoginTitleText.setOnClickListener(this)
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
                dismiss()
                OperationEventBusiness.reportEvent(OperationEvent.CLOSE_BIND_PHONE)
            }
            binding.otherLoginTitleText -> {
                // Binding by another number keeps the scene this dialog was opened with.
                DialogNavigator.showPhoneNumberBindingDialog(arguments ?: Bundle())
                // Delayed so the phone binding dialog can appear before this one goes.
                dismissDelayed()
            }
            binding.loginButton -> {
                // Cleared by bindingFailed, by the observer on success, or in onDestroy.
                LoadingPopup.showLoadingOn(binding.root)
                OneKeyLoginManager.getInstance().loginAuth(OneKeyTokenListener { token ->
                    if (token == null) {
                        bindingFailed()
                    } else {
                        // The dialog stays open and loading until the observer hears how the
                        // binding ended.
                        OperationEventBusiness.reportEvent(OperationEvent.SELECT_ONE_KEY_BIND_PHONE, mapOf("token" to token))
                    }
                })
            }
        }
    }

    /**
     * Clears the loading popup and shows the failure toast, leaving the dialog open for another
     * try. It is called for a null token and by the observer.
     */
    internal fun bindingFailed() {
        LoadingPopup.clearOnMainThread()
        ErrorReporter.toast(Utils.getApp().getString(R.string.toastOneKeyBindingFailed))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears a popup still showing when the dialog is destroyed mid-request.
        LoadingPopup.clearOnMainThread()
    }
}
