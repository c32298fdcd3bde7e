/*
 * Shows the phone-number login dialog. A code request runs only if the typed number passes
 * RegexUtils.isMobileSimple, is at least 2000 ms after the last accepted click, and the agreement
 * box is checked; AccountManager then sends the code with a LoginSendCodeCallback bound to this
 * dialog. initData builds the view model from arguments and runtime config, and setupWindow then
 * fills the checkbox, guest button and agreement text from it. Guest login adds resultObserver to
 * OperationEventBusiness before reporting SELECT_GUEST_LOGIN, and dismiss or the back action
 * removes it.
 */
package com.dalvatra.boom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.PhoneLoginDialogBinding
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.enums.PhoneExtra
import com.dalvatra.boom.ext.ErrorReporter
import com.dalvatra.boom.ext.ResultCodes
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.library.BoomSkinConfig
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.login.AccountManager
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.utils.DensityUtils
import com.dalvatra.boom.utils.LoadingPopup
import com.dalvatra.boom.utils.SharedUtils
import com.dalvatra.boom.viewmodel.PhoneLoginViewModel

/**
 * 登录弹窗 - 手机号登录
 */
internal class PhoneLoginDialog : BaseDialog<PhoneLoginDialogBinding, PhoneLoginViewModel>(), View.OnClickListener {
    /**
     * Time in ms of the last accepted code request; starting at 0 makes the first click always
     * pass the 2000 ms check.
     */
    private var lastClickTime = 0L
    /**
     * Set by trackEnterPhoneOnce so LOGIN_ENTER_PHONE is reported at most once per dialog
     * instance.
     */
    private var hasTrackedEnter = false
    /**
     * A single instance per dialog, so the object added to OperationEventBusiness is the same one
     * later removed.
     */
    private val resultObserver = PhoneLoginObserver(this)

    /**
     * Reads the input text at call time; the three ints are always 0 here, while the binding
     * dialog sends its scene and 1 for the other two.
     */
    internal fun buildBundle() = Bundle().also {
        it.putString("phoneNumber", binding.phoneNumberInput.text.toString())
        it.putInt("realNameVerifyScene", 0)
        it.putInt("registerType", 0)
        it.putInt("fromPagetype", 0)
    }

    /**
     * 协议
     */
    private fun setAgreementText() {
        // A transparent highlight keeps a tapped link span from showing a colored background.
        binding.userAgreementText.highlightColor = Color.TRANSPARENT
        // The agree text is appended in userPolicyColor, ResultCodes.appendPrivacyPolicyLink adds
        // to the same builder, and create() then applies the whole text to the TextView.
        SpanUtils.with(binding.userAgreementText)
            .append(Utils.getApp().getString(R.string.loginMeanAgree)).setForegroundColor(ContextCompat.getColor(Utils.getApp(), R.color.userPolicyColor)).let {
                ResultCodes.appendPrivacyPolicyLink(it)
            }.create()
    }


    /**
     * 协议与游客登录
     */
    private fun initAgreementAndGuest() {
        // Restores the stored agreement choice; the box stays unchecked when nothing was saved.
        val isAgree = SharedUtils.getBoolean("isAgree", false)
        binding.agreementCheckBox.isChecked = isAgree
        // `!!` throws if guestVisible holds no value when this runs.
        binding.btnGuestLogin.visibility = if (viewModel.guestVisible.value!!) View.VISIBLE else View.GONE
    }

    /**
     * 判断协议是否勾选 - 未勾选时显示提示
     */
    private fun isAgreementChecked(): Boolean {
        // Toasts only when unchecked; callers use the result to skip the request.
        if (!binding.agreementCheckBox.isChecked) {
            ErrorReporter.toast(Utils.getApp().getString(R.string.toastPleaseChoosePolicy))
        }
        return binding.agreementCheckBox.isChecked
    }

    /**
     * Reports a success-coded event tagged with PhoneExtra.LOGIN, then sets the flag so later
     * calls do nothing.
     */
    internal fun trackEnterPhoneOnce() {
        if (!hasTrackedEnter) {
            OperationEventBusiness.reportEvent(OperationEvent.LOGIN_ENTER_PHONE, OperationEventBusiness.buildEventMap(
                BusinessCode.SUCCESS_CODE.code,
                null,
                false,
                PhoneExtra.LOGIN.extra
            )
            )
            hasTrackedEnter = true
        }
    }

    /**
     * Runs on the close path as well, so an observer added for guest login does not outlive the
     * dialog.
     */
    override fun dismiss() {
        super.dismiss()
        OperationEventBusiness.removeListener(resultObserver)
    }

    override fun setListeners() {
        binding.clearPhoneImage.setOnClickListener(this)
        binding.closeImage.setOnClickListener(this)
        binding.sendCodeButton.setOnClickListener(this)
        binding.btnGuestLogin.setOnClickListener(this)
        binding.loginButton.setOnClickListener(this)
        // AgreementCheckListener is passed without a dialog instance, unlike the click target and
        // text watcher.
        binding.agreementCheckBox.setOnCheckedChangeListener(AgreementCheckListener)
        // The watcher receives this dialog.
        binding.phoneNumberInput.addTextChangedListener(PhoneLoginTextWatcher(this))
    }

    override fun getLayoutId() = R.layout.dialog_phone_login

    /**
     * Dispatches on view id; a null view or an unmatched id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_delete -> {
                binding.phoneNumberInput.text?.clear()
            }
            R.id.btn_verification_code -> {
                // Checks run in order: format, then throttle, then agreement. A bad number returns
                // before lastClickTime changes, so it does not start the 2000 ms window.
                if (!RegexUtils.isMobileSimple(binding.phoneNumberInput.text)) {
                    ErrorReporter.toast(Utils.getApp().getString(R.string.toastPleaseInputCorrectPhoneNumber))
                    return
                }
                val currentTime = System.currentTimeMillis()
                // Example: accepted click at 10000, next at 11500 gives 1500 < 2000, so it toasts
                // and returns with lastClickTime still 10000; a click at 12000 passes.
                if ((currentTime - lastClickTime < 2000)) {
                    ErrorReporter.toast(Utils.getApp().getString(R.string.toastPleaseAvoidRepeatClick))
                    return
                }
                // Stored before the agreement check, so a click rejected for an unchecked box
                // still starts the 2000 ms window.
                lastClickTime = currentTime

                if (isAgreementChecked()) {
                    // The loading popup shows before the request starts; onDestroy clears it
                    // through LoadingPopup.clearOnMainThread.
                    LoadingPopup.showLoadingOn(binding.root)
                    AccountManager.requestPhoneCode(binding.phoneNumberInput.text.toString(), LoginSendCodeCallback(this))
                }
            }
            R.id.iv_back -> {
                // Opens the one-key login dialog first, then removes the observer and dismisses
                // with a delay.
                DialogNavigator.showOneKeyLoginDialog()
                OperationEventBusiness.removeListener(resultObserver)
                dismissDelayed()
            }
            R.id.close -> {
                // The event is reported before dismiss, which also removes the observer.
                OperationEventBusiness.reportEvent(OperationEvent.CLOSE_PHONE_LOGIN)

                dismiss()
            }
            R.id.btn_guest_login -> {
                if (isAgreementChecked()) {
                    LoadingPopup.showLoadingOn(binding.root)

                    // Added before the report, so the observer is already registered when
                    // SELECT_GUEST_LOGIN goes out.
                    OperationEventBusiness.addListener(resultObserver)
                    OperationEventBusiness.reportEvent(OperationEvent.SELECT_GUEST_LOGIN)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LoadingPopup.clearOnMainThread()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Created here; setupWindow reads guestVisible from it.
        viewModel = PhoneLoginViewModel()
        viewModel.buttonIcon.set(panelBackground())
        // Missing arguments or key count as false, which makes the phone section visible.
        val chuanglanInfoSuccess = arguments?.getBoolean("isGetChuanglanInfoSuccess") ?: false
        with(viewModel) {
            phoneVisible.value = !chuanglanInfoSuccess
            // Example: a true success flag gives phoneVisible false, so agreement and password are
            // both hidden. The non-short-circuit `and` still calls BoomRuntimeConfig.require() in
            // that case.
            agreementVisible.value = phoneVisible.value!! and BoomRuntimeConfig.require().isNewInstall
            passwordVisible.value = phoneVisible.value!! and BoomRuntimeConfig.require().hasLogoMark

        }
        binding.viewModel = viewModel
        binding.skinConfig = BoomSkinConfig
    }


    override fun setupWindow(window: Window) {
        // Fixed 320 dp width, with height fitted to content.
        window.setLayout(DensityUtils.dpToPx(320f), WindowManager.LayoutParams.WRAP_CONTENT)
        // Needs viewModel from initData, since it reads guestVisible.
        initAgreementAndGuest()
        setAgreementText()
    }

    override fun getDialogName() = "PhoneLoginDialog"

}
