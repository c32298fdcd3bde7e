/*
 * One-shot listener for prompt clicks. Other events, and prompts with other codes, pass through
 * untouched, and the first matching click removes it before complete runs.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.utils.EventPayloadChecker

/**
 * Waits for the "real name already given" prompt (code 3); either button runs complete and
 * unregisters this.
 */
internal class RealNameDialogListener(private val complete: (() -> Unit)?) : OperationEventBusiness.OperationEventListener {

    override fun onEvent(event: OperationEvent, data: Map<String, Any>?) {
        if (event != OperationEvent.PROMPT_DIALOG_CLICK_CONFIRM && event != OperationEvent.PROMPT_DIALOG_CLICK_CANCEL) return
        if (!EventPayloadChecker.matches(3, data)) return
        OperationEventBusiness.removeListener(this)
        // A null complete still unregisters the listener; only the callback is skipped.
        complete?.invoke()
    }
}
