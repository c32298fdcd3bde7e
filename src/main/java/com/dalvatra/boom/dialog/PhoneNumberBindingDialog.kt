/*
 * Shows the bind-phone-number dialog. It checks the number and the 2000 ms throttle, then asks
 * AccountManager for a code with a SendCodeCallback bound to this dialog; there is no agreement
 * step. initData reads realNameVerifyScene, adds resultObserver for the dialog's life and derives
 * the phone, code and submit visibility. setupWindow picks the hint text by scene and posts a
 * ShowKeyboardTask to the input. buildBundle passes on the number and scene, with register and
 * page type set to 1.
 */
package com.dalvatra.boom.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.DialogBindingPhoneNumberBinding
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.enums.PhoneExtra
import com.dalvatra.boom.ext.ErrorReporter
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.login.AccountManager
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.utils.DensityUtils
import com.dalvatra.boom.utils.LoadingPopup
import com.dalvatra.boom.viewmodel.PhoneNumberBindingViewModel

internal class PhoneNumberBindingDialog : BaseDialog<DialogBindingPhoneNumberBinding, PhoneNumberBindingViewModel>(), View.OnClickListener {
    companion object {
        /**
         * Argument key; when true, phoneVisible becomes false, which also hides code and submit.
         */
        const val CAN_BACK_KEY = "can_back"

    }

    private var lastClickTime = 0L
    private var hasTrackedEnter = false

    /**
     * -1 until initData reads it; a value outside 0 to 2 leaves the hint text unchanged.
     */
    private var realNameVerifyScene = -1
    /**
     * Added in initData rather than on a click, unlike the login dialog.
     */
    private val resultObserver = PhoneNumberBindingObserver(this)

    /**
     * Reads the input at call time and sends the scene set in initData.
     */
    internal fun buildBundle() = Bundle().also {
        it.putString("phoneNumber", binding.phoneNumberInput.text.toString())
        it.putInt("realNameVerifyScene", realNameVerifyScene)
        it.putInt("registerType", 1)
        it.putInt("fromPagetype", 1)
    }

    /**
     * Called only from onDestroy, so the single LOGIN_ENTER_PHONE report, tagged
     * PhoneExtra.BINDING, is sent when the dialog is destroyed.
     */
    private fun trackEnterPhoneOnce() {
        if (!hasTrackedEnter) {
            OperationEventBusiness.reportEvent(OperationEvent.LOGIN_ENTER_PHONE, OperationEventBusiness.buildEventMap(
                BusinessCode.SUCCESS_CODE.code,
                null,
                false,
                PhoneExtra.BINDING.extra
            )
            )
            hasTrackedEnter = true
        }
    }

    override fun dismiss() {
        super.dismiss()
        OperationEventBusiness.removeListener(resultObserver)
    }

    override fun setListeners() {
        binding.clearIcon.setOnClickListener(this)
        binding.backIcon.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.phoneNumberInput.addTextChangedListener(PhoneNumberTextWatcher(this))
    }

    override fun getLayoutId() = R.layout.dialog_binding_phone_number

    /**
     * Back and close both dismiss, but only close reports CLOSE_BIND_PHONE.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                dismiss()
            }
            R.id.iv_close -> {
                OperationEventBusiness.reportEvent(OperationEvent.CLOSE_BIND_PHONE)
                dismiss()
            }
            R.id.btn_delete -> {
                binding.phoneNumberInput.text?.clear()
            }
            R.id.btn_verification_code -> {
                // A rejected number returns before lastClickTime changes, so it does not start the
                // throttle window.
                if (!RegexUtils.isMobileSimple(binding.phoneNumberInput.text)) {
                    ErrorReporter.toast(Utils.getApp().getString(R.string.toastPleaseInputCorrectPhoneNumber))
                    return
                }
                val currentTime = System.currentTimeMillis()
                // Same throttle as login: clicks at 5000 and 6999 differ by 1999, so the second is
                // refused; one at 7000 passes.
                if ((currentTime - lastClickTime < 2000)) {
                    ErrorReporter.toast(Utils.getApp().getString(R.string.toastPleaseAvoidRepeatClick))
                    return
                }
                lastClickTime = currentTime

                // onDestroy clears this popup if it is still showing.
                LoadingPopup.showLoadingOn(binding.root)
                AccountManager.requestPhoneCode(binding.phoneNumberInput.text.toString(), SendCodeCallback(this))
            }
        }
    }

    override fun onDestroy() {
        // Tracking runs before super.onDestroy.
        trackEnterPhoneOnce()
        super.onDestroy()
        LoadingPopup.clearOnMainThread()
    }

    override fun setupWindow(window: Window) {
        window.setLayout(DensityUtils.dpToPx(320f), WindowManager.LayoutParams.WRAP_CONTENT)

        // Scenes 0 and 2 share the login description; scene 1 uses the payment description.
        when (realNameVerifyScene) {
            0 -> {
                binding.hintText.text = activity.getString(R.string.bindingPhoneNumberLoginDescription)
            }
            1 -> {
                binding.hintText.text = activity.getString(R.string.bindingPhoneNumberPayDescription)
            }
            2 -> {
                binding.hintText.text = activity.getString(R.string.bindingPhoneNumberLoginDescription)
            }
        }
        // post queues the keyboard task on the input's UI queue, so it runs after the current
        // layout work.
        binding.phoneNumberInput.post(ShowKeyboardTask(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so a missing scene acts as the login scene.
        realNameVerifyScene = arguments.getInt("realNameVerifyScene")
        // Removed again in dismiss().
        OperationEventBusiness.addListener(resultObserver)

        viewModel = PhoneNumberBindingViewModel()
        viewModel.background.set(panelBackground())
        with(viewModel) {
            phoneVisible.value = !arguments.getBoolean(CAN_BACK_KEY, false)
            // The code field needs both a visible phone section and hasLogoMark.
            codeVisible.value = phoneVisible.value!! and BoomRuntimeConfig.require().hasLogoMark

            // Example: scene 0 with loginRealNameVerify 2 hides submit even when the phone section
            // shows; scene 1 leaves submit following phoneVisible.
            val realNameVerifyLoginAfter = realNameVerifyScene == 0 &&
                    (BoomRuntimeConfig.require().systemConfig.loginRealNameVerify == 2)
            submitVisible.value = phoneVisible.value!! && !realNameVerifyLoginAfter
            // Bound after the visibility values are set.
            binding.viewModel = viewModel
        }
    }

    override fun getDialogName() = "PhoneNumberBindingDialog"

}
