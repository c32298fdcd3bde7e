/*
 * Turns operation events from the phone-binding dialogs into calls on BindPhoneManager, and
 * reports the final outcome to the business listener. BindPhoneManager.startBindPhone registers
 * it, and it removes itself on close or on success. Each registration therefore delivers at most
 * one terminal result. Event payloads are read from the map by fixed keys and cast to String.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.notify
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.enums.OperationEvent

/**
 * 绑定手机监听
 */
class BindPhoneEventListener(
    val scene: Int,
    val listener: CommonListener<String>
) : OperationEventBusiness.OperationEventListener {

    /**
     * Only five events are handled, and every other event is ignored without any effect.
     */
    override fun onEvent(event: OperationEvent, map: Map<String, Any>?) {
        when (event) {
            OperationEvent.ROUTE_TO_BIND_PHONE_PAGE -> {
                BindPhoneManager.requestPhoneInfo(scene)
            }
            OperationEvent.DISPATCH_VERIFICATION_CODE -> {
                // The map must be non-null and must hold both keys as Strings, otherwise the !! or
                // the cast throws.
                val phone = map!!["phoneNumber"] as String
                val code = map["verificationCode"] as String
                BindPhoneManager.bindPhoneByCode(phone, code)
            }
            OperationEvent.SELECT_ONE_KEY_BIND_PHONE -> {
                // The map needs a String under "token", and a missing map or key throws here.
                val token = map!!["token"] as String
                BindPhoneManager.oneKeyBindPhone(token)
            }
            OperationEvent.CLOSE_BIND_PHONE -> {
                // The listener is removed before notifying, so a second close event cannot report
                // twice.
                OperationEventBusiness.removeListener(this)
                notify(listener, BusinessCode.USER_CLOSE_BIND_PHONE_PAGE)
            }
            OperationEvent.BIND_PHONE_SUCCESS -> {
                OperationEventBusiness.removeListener(this)
                // Success reaches the business listener only once ensureRealName runs its block.
                AccountManager.ensureRealName {
                    notify(listener, BusinessCode.BIND_PHONE_SUCCESS)
                }
            }
            else -> {
            }
        }
    }

}
