/*
 * Shows an external page full screen in a WebView with JavaScript and DOM storage enabled. It
 * loads the URL argument with an optional Referer header and navigates through
 * ExternalLinkWebClient. Closing through the close image reports CLOSE_WX_H5_PAY_WEB. The WebView
 * is destroyed when the dialog's view goes away.
 */
package com.dalvatra.boom.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.dalvatra.boom.BoomConstants
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.DialogWebExternalLinkBinding
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.viewmodel.BaseDialogViewModel

/**
 * 外链网页弹窗（如微信 H5 支付页）：以 WEB_URL_KEY 打开网页并带上 REFERER_URL_KEY 作为 Referer，关闭时上报。
 */
class WebExternalLinkDialog : BaseDialog<DialogWebExternalLinkBinding, BaseDialogViewModel>(), View.OnClickListener {

    override fun getLayoutId() = R.layout.dialog_web_external_link

    override fun getDialogName() = "WebExternalLink"

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData(savedInstanceState: Bundle?) {
        // Back and outside taps are blocked, so closing always goes through the image that reports
        // the event.
        isCancelable = false
        viewModel = BaseDialogViewModel()
        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = ExternalLinkWebClient()
        }
        val url = arguments?.getString(BoomConstants.WEB_URL_KEY) ?: ""
        val referer = arguments?.getString(BoomConstants.REFERER_URL_KEY)
        // Null and empty referers both take the plain load; the header goes out only with a
        // non-empty value.
        if (referer.isNullOrEmpty()) {
            binding.webView.loadUrl(url)
        } else {
            // The extra headers apply to this initial request.
            binding.webView.loadUrl(url, mapOf("Referer" to referer))
        }
    }

    override fun setListeners() {
        binding.closeImage.setOnClickListener(this)
    }

    override fun setupWindow(window: Window) {
        // MATCH_PARENT on both axes makes the page fill the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onClick(v: View?) {
        dismiss()
        // Reported after dismiss, so listeners learn the user closed the pay page.
        OperationEventBusiness.reportEvent(OperationEvent.CLOSE_WX_H5_PAY_WEB)
    }

    override fun onDestroyView() {
        // The WebView is destroyed first, while the binding still holds the view.
        binding.webView.destroy()
        super.onDestroyView()
    }
}
