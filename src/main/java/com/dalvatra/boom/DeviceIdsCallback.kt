/*
 * Receives the result of the device-ID lookup and stores a valid oaid and a non-empty IMEI in the
 * runtime config. When neither is usable, it reports DEVICE_INFO_GET_ERROR. It always passes the
 * raw values to DeviceIdGenerator and then resumes the pending startBusiness callback.
 */
package com.dalvatra.boom

import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.library.DeviceIdsProvider
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.utils.DeviceIdGenerator
import com.dalvatra.lib.log.ILogger

internal class DeviceIdsCallback(private val callback: () -> Unit) : DeviceIdsProvider.DeviceIdsListener {
    override fun onDeviceIds(oaid: String?, deviceIMEI: String?) {
        ILogger.getLogger("BOOM").debug("getDeviceIds oaid = $oaid, deviceIMEI = $deviceIMEI")
        // An invalid oaid leaves any value stored earlier untouched instead of clearing it.
        if (DeviceIdGenerator.isValid(oaid)) {
            BoomRuntimeConfig.require().oaid = oaid!!
        }

        if (!TextUtils.isEmpty(deviceIMEI)) {
            BoomRuntimeConfig.require().imei = deviceIMEI!!
        }
        if (TextUtils.isEmpty(deviceIMEI) && !DeviceIdGenerator.isValid(oaid)) {
            OperationEventBusiness.reportEvent(
                OperationEvent.DEVICE_INFO_GET_ERROR,
                OperationEventBusiness.buildEventMap(0, null, false)
            )
        }

        DeviceIdGenerator.updateDeviceIds(Utils.getApp(), oaid, deviceIMEI)
        // The callback runs whatever the outcome, so init continues even when no device ID was
        // found.
        callback()
    }
}
