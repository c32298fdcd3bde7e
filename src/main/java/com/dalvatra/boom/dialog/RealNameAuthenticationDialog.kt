/*
 * Collects a real name and an ID number, checks both locally, and hands them on as a
 * START_REAL_NAME event instead of calling a service itself. A RealNameResultObserver is added in
 * initData and removed in dismiss; it closes the dialog on success or clears the loading popup on
 * failure. The scene argument only picks the description text. Closing by the icon reports
 * CLOSE_REAL_NAME so the flow learns the user gave up.
 */
package com.dalvatra.boom.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.RegexUtils
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.DialogRealNameAuthenticationBinding
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.ext.ErrorReporter
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.utils.DensityUtils
import com.dalvatra.boom.utils.LoadingPopup
import com.dalvatra.boom.viewmodel.RealNameAuthenticationViewModel

/**
 * 实名认证弹窗：提交姓名与身份证号，认证成功后关闭。
 */
class RealNameAuthenticationDialog : BaseDialog<DialogRealNameAuthenticationBinding, RealNameAuthenticationViewModel>(), View.OnClickListener {

    /**
     * One instance per dialog, so the same object is both added and removed.
     */
    private val resultObserver = RealNameResultObserver(this)

    override fun getLayoutId() = R.layout.dialog_real_name_authentication

    override fun getDialogName() = "RealNameAuthenticationDialog"

    override fun initData(savedInstanceState: Bundle?) {
        // Back and outside taps are blocked, so closing goes through the icon that also reports
        // CLOSE_REAL_NAME.
        isCancelable = false
        viewModel = RealNameAuthenticationViewModel()
        viewModel.background.set(panelBackground())
        binding.viewModel = viewModel
        // Scene 1 is the pay scene; the others are login.
        binding.descriptionText.setText(
            if (arguments?.getInt("realNameVerifyScene") == 1) R.string.realNamePayDescription else R.string.realNameLoginDescription
        )
        // Registered here and undone in dismiss, not in onDestroy.
        OperationEventBusiness.addListener(resultObserver)
    }

    override fun setListeners() {
        binding.closeIcon.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
    }

    override fun setupWindow(window: Window) {
        window.setLayout(DensityUtils.dpToPx(320f), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun dismiss() {
        super.dismiss()
        // Every dismiss, the observer's own success handling included, unregisters the observer
        // here.
        OperationEventBusiness.removeListener(resultObserver)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.closeIcon -> {
                dismiss()
                // Reported after dismiss, so this dialog's observer is already removed when the
                // event goes out.
                OperationEventBusiness.reportEvent(OperationEvent.CLOSE_REAL_NAME)
            }
            binding.submitButton -> {
                // Both inputs are trimmed, so a name made only of spaces counts as empty.
                val realName = binding.realNameInput.text.toString().trim()
                val idCardNumber = binding.idNumberInput.text.toString().trim()
                if (realName.isEmpty()) {
                    ErrorReporter.toast(getString(R.string.toastPleaseInputRealName))
                    return
                }
                // Only 18-character ID numbers pass; for example, a 15-digit number shows the
                // toast and nothing is sent.
                if (!RegexUtils.isIDCard18(idCardNumber)) {
                    ErrorReporter.toast(getString(R.string.toastPleaseInputCorrectIdNumber))
                    return
                }
                // The popup stays until the observer sees success or failure, or until onDestroy.
                LoadingPopup.showLoadingOn(binding.root)
                // The inputs leave this dialog only inside the event map, under these two keys.
                OperationEventBusiness.reportEvent(
                    OperationEvent.START_REAL_NAME,
                    mapOf("idCardNumber" to idCardNumber, "realName" to realName)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the popup even when the dialog ends without a result event.
        LoadingPopup.clearOnMainThread()
    }
}
