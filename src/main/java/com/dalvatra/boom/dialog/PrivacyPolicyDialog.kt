/*
 * Shows a full-screen message passed in through createArgument, with confirm and close buttons
 * whose listeners receive this dialog.
 */
package com.dalvatra.boom.dialog

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.DialogPrivacyPolicyBinding
import com.dalvatra.boom.viewmodel.BaseDialogViewModel
import com.dalvatra.boom.viewmodel.CommonPromptViewModel

/**
 * 通用软件协议弹窗
 * @see Companion.createArgument
 */
internal class PrivacyPolicyDialog : BaseDialog<DialogPrivacyPolicyBinding, BaseDialogViewModel>() {
    companion object {
        /**
         * Its key must match the one setupWindow reads.
         */
        fun createArgument(content: String) = Bundle().apply {
            putString("messageContent", content)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A CommonPromptViewModel fills the BaseDialogViewModel slot.
        viewModel = CommonPromptViewModel()
        binding.viewModel = viewModel

    }

    override fun setListeners() {
        binding.positiveButton.setOnClickListener(PrivacyConfirmClickListener(this))
        binding.negativeButton.setOnClickListener(PrivacyCloseClickListener(this))
    }

    override fun getLayoutId() = R.layout.dialog_privacy_policy

    override fun setupWindow(window: Window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        // A missing key shows empty text.
        binding.agreementText.text = arguments.getString("messageContent", "")
        // The listener receives this dialog, and each setupWindow call adds another listener.
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(ScrollLayoutListener(this))
    }

    override fun getDialogName() = "PrivacyPolicyDialog"
}
