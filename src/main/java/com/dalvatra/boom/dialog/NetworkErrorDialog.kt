/*
 * Non-cancelable network error dialog whose only control is retry. Retry closes the dialog and
 * then asks the waiting setup to request the config again.
 */
package com.dalvatra.boom.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.DialogNetworkErrorBinding
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.utils.DensityUtils
import com.dalvatra.boom.viewmodel.NetworkErrorViewModel

/**
 * 网络错误弹窗：重试时通知等待中的初始化步骤重新请求。
 */
class NetworkErrorDialog : BaseDialog<DialogNetworkErrorBinding, NetworkErrorViewModel>(), View.OnClickListener {

    override fun getLayoutId() = R.layout.dialog_network_error

    override fun getDialogName() = "NetworkErrorDialog"

    override fun initData(savedInstanceState: Bundle?) {
        // Retry is the only way to close the dialog, so the setup is always asked again once the
        // dialog closes.
        isCancelable = false
        viewModel = NetworkErrorViewModel()
        viewModel.background.set(panelBackground())
        binding.viewModel = viewModel
        // Turns the retry control on through the binding variable.
        binding.retryEnabled = true
    }

    override fun setListeners() {
        binding.retryButton.setOnClickListener(this)
    }

    override fun setupWindow(window: Window) {
        window.setLayout(DensityUtils.dpToPx(320f), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Only the retry button has this listener. The dialog is dismissed before the event goes out.
     */
    override fun onClick(v: View?) {
        dismiss()
        OperationEventBusiness.reportEvent(OperationEvent.RETRY_REQUEST_CONFIG)
    }
}
