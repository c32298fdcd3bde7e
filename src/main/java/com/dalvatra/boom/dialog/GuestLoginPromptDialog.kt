/*
 * Prompt asking a guest to bind a phone. Each button closes the dialog, then reports either the
 * route to the bind page or giving up. The dialog stays cancelable, so back or an outside tap
 * closes it without any event.
 */
package com.dalvatra.boom.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.DialogGuestLoginPromptBinding
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.utils.DensityUtils
import com.dalvatra.boom.viewmodel.BaseDialogViewModel

/**
 * 游客绑定手机引导弹窗：左键（主按钮）去绑定，右键放弃绑定。
 */
class GuestLoginPromptDialog : BaseDialog<DialogGuestLoginPromptBinding, BaseDialogViewModel>(), View.OnClickListener {

    override fun getLayoutId() = R.layout.dialog_guest_login_prompt

    override fun getDialogName() = "GuestLoginPromptDialog"

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = BaseDialogViewModel()
        // Gives the panel drawable to the view model, as panelBackground's note requires.
        viewModel.background.set(panelBackground())
        binding.viewModel = viewModel
    }

    override fun setListeners() {
        binding.leftButton.setOnClickListener(this)
        binding.rightButton.setOnClickListener(this)
    }

    override fun setupWindow(window: Window) {
        window.setLayout(DensityUtils.dpToPx(320f), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        // Clicks on views other than the two buttons are ignored.
        when (v) {
            binding.leftButton -> {
                dismiss()
                OperationEventBusiness.reportEvent(OperationEvent.ROUTE_TO_BIND_PHONE_PAGE)
            }
            binding.rightButton -> {
                dismiss()
                OperationEventBusiness.reportEvent(OperationEvent.CLOSE_BIND_PHONE)
            }
        }
    }
}
