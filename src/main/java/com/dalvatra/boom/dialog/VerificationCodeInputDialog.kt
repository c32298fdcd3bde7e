/*
 * Collects a verification code and dispatches it as DISPATCH_VERIFICATION_CODE, together with the
 * phone number and page type read from its arguments; whichever flow handles that event answers
 * with result events. A VerificationResultObserver is added in initData and removed in dismiss. It
 * closes the dialog on success or calls showError on failure. The back icon closes the dialog and,
 * in the login case, reopens phone login.
 */
package com.dalvatra.boom.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.DialogVerificationCodeInputBinding
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.utils.DensityUtils
import com.dalvatra.boom.utils.LoadingPopup
import com.dalvatra.boom.viewmodel.VerificationCodeInputModel

/**
 * 验证码输入弹窗：输满验证码后派发给登录或绑定流程。
 * 参数同 PhoneLoginDialog / PhoneNumberBindingDialog 的 buildBundle。
 */
class VerificationCodeInputDialog : BaseDialog<DialogVerificationCodeInputBinding, VerificationCodeInputModel>(), View.OnClickListener {

    /**
     * One instance is both added and removed, so removal matches registration.
     */
    private val resultObserver = VerificationResultObserver(this)
    /**
     * Read from arguments; it is shown in the description and sent with every code.
     */
    private var phoneNumber = ""

    /**
     * 0 when opened from phone login, 1 from phone binding.
     */
    private var fromPageType = 0

    override fun getLayoutId() = R.layout.dialog_verification_code_input

    override fun getDialogName() = "VerificationCodeInputDialog"

    override fun initData(savedInstanceState: Bundle?) {
        isCancelable = false
        viewModel = VerificationCodeInputModel()
        viewModel.background.set(panelBackground())
        binding.viewModel = viewModel
        phoneNumber = arguments?.getString("phoneNumber") ?: ""
        // The key is spelled fromPagetype, the same key the dispatch map sends back. getInt gives
        // 0 for a missing key, so absent arguments mean the login case.
        fromPageType = arguments?.getInt("fromPagetype") ?: 0
        binding.descriptionText.text = getString(R.string.verificationCodeSentTo, phoneNumber)
        // The error starts hidden; showError reveals it and dispatchCode hides it again.
        binding.errorText.visibility = View.GONE
        OperationEventBusiness.addListener(resultObserver)
    }

    override fun setListeners() {
        binding.backIcon.setOnClickListener(this)
        // There is no submit button: dispatch fires as soon as the input box reports a complete
        // code.
        binding.passwordInputBox.onInputComplete = { dispatchCode(it) }
    }

    override fun setupWindow(window: Window) {
        window.setLayout(DensityUtils.dpToPx(320f), WindowManager.LayoutParams.WRAP_CONTENT)
        // Posted to the input box's queue, so CodeKeyboardTask runs after setupWindow returns
        // rather than during it.
        binding.passwordInputBox.post(CodeKeyboardTask(this))
    }

    private fun dispatchCode(code: String) {
        // A retry hides the previous error before the new attempt.
        binding.errorText.visibility = View.GONE
        // The popup stays until the observer's success branch, showError or onDestroy clears it.
        LoadingPopup.showLoadingOn(binding.root)
        OperationEventBusiness.reportEvent(
            OperationEvent.DISPATCH_VERIFICATION_CODE, mapOf(
                "phoneNumber" to phoneNumber,
                "verificationCode" to code,
                "fromPagetype" to fromPageType
            )
        )
    }

    /**
     * Shows the failure under the boxes and empties them for another try.
     */
    internal fun showError() {
        // Failure clears the popup, shows the error and empties the entered code so the next
        // attempt starts blank.
        LoadingPopup.clearOnMainThread()
        binding.errorText.setText(R.string.verificationCodeError)
        binding.errorText.visibility = View.VISIBLE
        binding.passwordInputBox.text?.clear()
    }

    override fun dismiss() {
        super.dismiss()
        // Unregistering here covers both the back icon and the observer's own dismiss on success.
        OperationEventBusiness.removeListener(resultObserver)
    }

    override fun onClick(v: View?) {
        if (v == binding.backIcon) {
            // Nothing reopens in the binding case, because SendCodeCallback leaves the binding
            // dialog open under this one.
            dismiss()
            // Login closed the phone dialog when the code was sent, so it opens again.
            if (fromPageType == 0) {
                DialogNavigator.showPhoneLoginDialog()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the popup even if the dialog ends while a dispatch is pending.
        LoadingPopup.clearOnMainThread()
    }
}
