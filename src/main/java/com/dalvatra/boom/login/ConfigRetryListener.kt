/*
 * Waits for a RETRY_REQUEST_CONFIG event and re-runs the BoomInitializer step given by its step
 * number. It removes itself before re-running, so a step that fails again registers a fresh
 * listener and is not re-run twice by this one.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.enums.OperationEvent

internal class ConfigRetryListener(private val step: Int, private val listener: CommonListener<*>) : OperationEventBusiness.OperationEventListener {

    override fun onEvent(operationEvent: OperationEvent, params: Map<String, Any>?) {
        if (operationEvent == OperationEvent.RETRY_REQUEST_CONFIG) {
            OperationEventBusiness.removeListener(this)
            // Any other value does nothing.
            when (step) {
                BoomInitializer.STEP_ANDROID -> BoomInitializer.initAndroid(listener)
                BoomInitializer.STEP_CONFIG -> BoomInitializer.fetchSystemConfig(listener)
                BoomInitializer.STEP_POLICY -> BoomInitializer.requestPrivacyPolicy(listener)
            }
        }
    }
}
