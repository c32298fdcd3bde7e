package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.enums.OperationEvent

internal class ConfigRetryListener(private val action: Int, private val listener: CommonListener<*>) : OperationEventBusiness.OperationEventListener {

    /**
     * Removes itself before rerunning the step. One retry event then runs the step once, and a new
     * failure can register a fresh listener.
     */
    override fun onEvent(operationEvent: OperationEvent, params: Map<String, Any>?) {
        if (operationEvent == OperationEvent.RETRY_REQUEST_CONFIG) {
            OperationEventBusiness.removeListener(this)
            // Values match BoomInitializer's STEP constants. Any other value does nothing.
            when (action) {
                0 -> BoomInitializer.initAndroid(listener)
                1 -> BoomInitializer.fetchSystemConfig(listener)
                2 -> BoomInitializer.requestPrivacyPolicy(listener)
            }
        }
    }
}
