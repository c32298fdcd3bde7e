/*
 * Checkout dialog. It shows the order from its arguments and lists the purchase channels passed
 * with it, or a closed notice when there are none. Choosing a channel only reports the selection
 * and does not close the dialog. CashierResultObserver, added in initData and removed in dismiss,
 * closes the dialog when the purchase ends. The back and notice buttons close it and report the
 * close.
 */
package com.dalvatra.boom.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.dalvatra.boom.R
import com.dalvatra.boom.adapter.PurchaseChannelAdapter
import com.dalvatra.boom.databinding.DialogCashierBinding
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.enums.PurchaseChannel
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.model.OrderBody
import com.dalvatra.boom.utils.DensityUtils
import com.dalvatra.boom.utils.SharedUtils
import com.dalvatra.boom.viewmodel.BaseDialogViewModel

/**
 * 收银台：展示订单与可用支付渠道。选中渠道以 SELECT_PURCHASE_CHANNEL 上报（携带渠道与订单），
 * 关闭以 CLOSE_CASHIER_DIALOG 上报；购买成功或失败后关闭。
 */
class CashierDialog : BaseDialog<DialogCashierBinding, BaseDialogViewModel>(), View.OnClickListener,
    PurchaseChannelAdapter.OnChannelClickListener {

    companion object {
        /**
         * Argument key for the OrderBody. It is reused as the key of the order in the
         * SELECT_PURCHASE_CHANNEL event map.
         */
        const val ORDER_BODY_KEY = "purchaseOrderBody"
        const val CHANNELS_KEY = "purchaseChannels"
    }

    private lateinit var orderBody: OrderBody
    /**
     * Built once per dialog instance, so the same object can be added in initData and removed in
     * dismiss.
     */
    private val resultObserver = CashierResultObserver(this)

    override fun getLayoutId() = R.layout.dialog_cashier

    override fun getDialogName() = "CashierDialog"

    override fun initData(savedInstanceState: Bundle?) {
        // Back presses and outside taps do nothing. The dialog closes through onClick or through
        // the purchase result observer.
        isCancelable = false
        viewModel = BaseDialogViewModel()
        // The arguments must carry a serializable OrderBody under ORDER_BODY_KEY, or this cast
        // throws.
        orderBody = arguments.getSerializable(ORDER_BODY_KEY) as OrderBody
        binding.productNameText.text = orderBody.subject
        binding.amountText.text = orderBody.priceYuan()
        binding.accountText.text = SharedUtils.getString("nickName", "")

        // A missing channel list becomes empty, which leads to the closed notice below.
        val channels = arguments.getStringArrayList(CHANNELS_KEY) ?: arrayListOf()
        val adapter = PurchaseChannelAdapter(activity, channels)
        adapter.listener = this
        binding.purchaseChannelList.layoutManager = LinearLayoutManager(
            activity, if (ScreenUtils.isLandscape()) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, false
        )
        binding.purchaseChannelList.adapter = adapter
        // With no channel open, the closed notice replaces the list.
        val noChannel = adapter.itemCount == 0
        binding.purchaseChannelGroup.visibility = if (noChannel) View.GONE else View.VISIBLE
        binding.purchaseChannelClosed.root.visibility = if (noChannel) View.VISIBLE else View.GONE
        // The included error and confirm layouts start hidden whatever the layout declares.
        binding.networkErrorDialog.root.visibility = View.GONE
        binding.orderConfirm.root.visibility = View.GONE
        OperationEventBusiness.addListener(resultObserver)
    }

    override fun setListeners() {
        binding.backImage.setOnClickListener(this)
        binding.helpText.setOnClickListener(this)
        binding.purchaseChannelClosed.rActionButton.setOnClickListener(this)
    }

    override fun setupWindow(window: Window) {
        window.setLayout(DensityUtils.dpToPx(360f), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun dismiss() {
        super.dismiss()
        // The listener is removed after the platform dismiss, so a result event arriving
        // afterwards no longer reaches this dialog.
        OperationEventBusiness.removeListener(resultObserver)
    }

    override fun onClick(v: View?) {
        // Everything except the help text is a close control: the back image and the closed
        // notice's action button.
        when (v) {
            binding.helpText -> DialogNavigator.showRechargeHelpDialog()
            else -> {
                dismiss()
                OperationEventBusiness.reportEvent(OperationEvent.CLOSE_CASHIER_DIALOG)
            }
        }
    }

    /**
     * The dialog stays open after a choice; only the result events close it.
     */
    override fun onChannelClick(view: View, channel: PurchaseChannel) {
        OperationEventBusiness.reportEvent(
            OperationEvent.SELECT_PURCHASE_CHANNEL,
            mapOf("purchaseChannel" to channel, ORDER_BODY_KEY to orderBody)
        )
    }
}
