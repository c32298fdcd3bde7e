/*
 * Reads the order query's answer and changes either the dialog's view model status or the purchase
 * flow. This is the only place that turns an order-state answer into ORDER_PURCHASE_SUCCESS.
 */
package com.dalvatra.boom.dialog

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.ext.ResultCodes
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.model.CommonRes

/**
 * Order state asked from the QR dialog: a paid order ends the purchase; otherwise the dialog
 * counts the try (or marks a failed query) and stays.
 */
internal class QRCodeOrderListener(private val dialog: QRCodeDialog) : CommonListener<String> {
    override fun onResult(apiJson: String?, apiCode: Int, message: String) {
        val status = dialog.viewModel.status
        // A failed query sets status to -1.
        if (!ResultCodes.isSuccess(apiCode)) {
            status.set(-1)
            return
        }
        // Paid is detected by the exact substring "paid":true in the raw JSON, without parsing it.
        if (apiJson == null || !apiJson.contains("\"paid\":true")) {
            // The unpaid count restarts after a failure: status -1 becomes 1, while status 2
            // becomes 3.
            status.set(if (status.get() < 0) 1 else status.get() + 1)
            return
        }
        // The raw order JSON is wrapped with its code and message, so the success event carries
        // one CommonRes under "PurchaseResult".
        val result = CommonRes<String>()
        result.code = apiCode
        result.message = message
        result.result = apiJson
        // The dialog closes before the event goes out.
        dialog.dismiss()
        OperationEventBusiness.reportEvent(OperationEvent.ORDER_PURCHASE_SUCCESS, mapOf("PurchaseResult" to result))
    }
}
