/*
 * Builds a payment dialog from its arguments. The QR payload becomes a bitmap, and the amount and
 * channel become a QRCodePurchaseVM bound to the layout. The order number is kept for the confirm
 * button. Confirm asks the server for the order state through RequestDispatcher, and
 * QRCodeOrderListener applies the answer back to this dialog's view model or closes it.
 */
package com.dalvatra.boom.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.DialogQrcodeBinding
import com.dalvatra.boom.enums.PurchaseChannel
import com.dalvatra.boom.net.api.RequestDispatcher
import com.dalvatra.boom.utils.DensityUtils
import com.dalvatra.boom.utils.QrCodeGenerator
import com.dalvatra.boom.viewmodel.QRCodePurchaseVM

/**
 * 扫码支付弹窗：展示支付二维码，确认后查询订单结果。
 * 参数见 [QRCodeDialog.Companion] 中的键。
 */
class QRCodeDialog : BaseDialog<DialogQrcodeBinding, QRCodePurchaseVM>(), View.OnClickListener {

    companion object {
        const val QR_CODE_CONTENT_KEY = "qrCodeContent"
        const val AMOUNT_KEY = "amount"
        const val PURCHASE_CHANNEL_KEY = "purchaseChannel"
        const val ORDER_NO_KEY = "orderNo"
    }

    /**
     * Filled from arguments in initData and used by every confirm-button query; it stays empty
     * when no order number was passed.
     */
    internal var orderNo = ""

    override fun getLayoutId() = R.layout.dialog_qrcode

    override fun getDialogName() = "QRCodePurchase"

    override fun initData(savedInstanceState: Bundle?) {
        // Back and outside taps cannot close it, so it ends through the close icon or a paid
        // order.
        isCancelable = false
        val args = arguments ?: Bundle()
        orderNo = args.getString(ORDER_NO_KEY, "")
        // The channel argument must be a PurchaseChannel constant name. A missing one falls back
        // to WX_SC, and an unknown name makes valueOf throw.
        viewModel = QRCodePurchaseVM(
            args.getString(AMOUNT_KEY, ""),
            PurchaseChannel.valueOf(args.getString(PURCHASE_CHANNEL_KEY, PurchaseChannel.WX_SC.value))
        )
        binding.viewModel = viewModel
        binding.setClickListener(this)
        // One converted size is used for both sides, so the encoded bitmap is square at 180dp.
        val size = DensityUtils.dpToPx(180f)
        binding.qrCodeImage.setImageBitmap(QrCodeGenerator.encodeQrCode(args.getString(QR_CODE_CONTENT_KEY, ""), size, size))
    }

    override fun setupWindow(window: Window) {
        window.setLayout(DensityUtils.dpToPx(320f), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.closeIcon -> dismiss()
            // Each tap starts a new query with its own listener bound to this dialog.
            binding.confirmButton -> RequestDispatcher.queryOrder(orderNo, QRCodeOrderListener(this))
        }
    }
}
