/*
 * Handles the create-order response. A received response is reported as a success or failure event
 * according to its code, then passed to the order action's listener. A transport failure goes to
 * that listener and then to reportFailure.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.ext.ListenerNotifier
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.CreateOrderRes
import com.dalvatra.boom.net.CommonResponse
import com.dalvatra.boom.net.api.RequestDispatcher
import com.dalvatra.lib.net.model.ErrorModel

class CreateOrderCallback internal constructor(private val orderRequest: CreateOrderAction) :
    CommonResponse<CreateOrderRes>() {

    override fun onSuccess(commonRes: CommonRes<CreateOrderRes>) {
        super.onSuccess(commonRes)
        // Only code 0 counts as success. For example, code 5 reports CREATE_ORDER_FAILURE with 5
        // in the event map, yet the listener still gets the full response.
        if (commonRes.code == 0) {
            OperationEventBusiness.reportEvent(
                OperationEvent.CREATE_ORDER_SUCCESS,
                OperationEventBusiness.buildEventMap(0, null)
            )
        } else {
            OperationEventBusiness.reportEvent(
                OperationEvent.CREATE_ORDER_FAILURE,
                OperationEventBusiness.buildEventMap(commonRes.code, null)
            )
        }
        ListenerNotifier.notifyListener(orderRequest.listener, commonRes)
    }

    override fun onFailed(errorModel: ErrorModel?, throwable: Throwable?) {
        ListenerNotifier.notifyListener(orderRequest.listener, errorModel, throwable)
        RequestDispatcher.reportFailure(errorModel, throwable, OperationEvent.CREATE_ORDER_FAILURE)
    }
}
