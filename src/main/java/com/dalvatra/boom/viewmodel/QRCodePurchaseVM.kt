package com.dalvatra.boom.viewmodel

import androidx.databinding.ObservableInt
import com.dalvatra.boom.enums.PurchaseChannel

/**
 * 扫码支付视图模型
 */
class QRCodePurchaseVM(
    // 金额（元）
    val amount: String,
    // 扫码渠道
    val channel: PurchaseChannel
) : BaseDialogViewModel() {

    // 已查询支付结果的次数；小于 0 表示查询失败
    val status = ObservableInt(0)

}
