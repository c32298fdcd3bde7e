/*
 * Waits for the user to confirm or cancel the purchase-limit prompt, then reports
 * PURCHASE_ORDER_CHECK_ERROR with the stored text. Any event whose payload fails the
 * LIMIT_PROMPT_CODE check is ignored.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.notify
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.utils.EventPayloadChecker

/**
 * 提示框监听
 */
class PromptDialogListener(
    val listener: CommonListener<*>,
    val text: String
) : OperationEventBusiness.OperationEventListener {

    override fun onEvent(event: OperationEvent, map: Map<String, Any>?) {
        if (!EventPayloadChecker.matches(
                PurchaseFlow.LIMIT_PROMPT_CODE,
                map
            )
        ) {
            return
        }

        // Confirm and cancel give the same result, and the listener is removed first so it fires
        // once.
        if (event == OperationEvent.PROMPT_DIALOG_CLICK_CONFIRM || event == OperationEvent.PROMPT_DIALOG_CLICK_CANCEL) {
            OperationEventBusiness.removeListener(this)
            notify(listener, BusinessCode.PURCHASE_ORDER_CHECK_ERROR.code, text)
        }
    }

}
