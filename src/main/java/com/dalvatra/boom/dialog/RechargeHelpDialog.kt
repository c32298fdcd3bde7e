/*
 * Shows support contact details from RechargeHelpViewModel plus the app version, and closes on its
 * back icon. It starts no request and reports no event.
 */
package com.dalvatra.boom.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.dalvatra.boom.BuildConfig
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.DialogRechargeHelpBinding
import com.dalvatra.boom.utils.DensityUtils
import com.dalvatra.boom.viewmodel.RechargeHelpViewModel

/**
 * 充值帮助弹窗：客服联系方式与版本号。
 */
class RechargeHelpDialog : BaseDialog<DialogRechargeHelpBinding, RechargeHelpViewModel>(), View.OnClickListener {

    override fun getLayoutId() = R.layout.dialog_recharge_help

    override fun getDialogName() = "RechargeHelpDialog"

    override fun initData(savedInstanceState: Bundle?) {
        // Only the view model supplies the contact details; this dialog adds nothing beyond the
        // version line.
        viewModel = RechargeHelpViewModel()
        binding.viewModel = viewModel
        // The version is fixed at build time from BuildConfig.VERSION_NAME and formatted through
        // the versionName string resource.
        binding.versionNameText.text = getString(R.string.versionName, BuildConfig.VERSION_NAME)
    }

    override fun setListeners() {
        // The back icon is the one view this listener is registered on.
        binding.backIcon.setOnClickListener(this)
    }

    override fun setupWindow(window: Window) {
        window.setLayout(DensityUtils.dpToPx(320f), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        // Any click that reaches this listener closes the dialog, whatever the view.
        dismiss()
    }
}
