/*
 * Drives SDK initialization. boomInit sets up logging, ignores calls that repeat within 1000 ms,
 * and posts the remaining work to the UI thread. initInternal rejects an init already running, an
 * init already done, or empty credentials. It then configures the domain and HTTP client, records
 * the settings, and either waits for the privacy agreement (UI mode) or registers lifecycle
 * tracking. Both branches end in startBusiness, which refreshes the request config and runs its
 * callback at once or after a device-ID lookup.
 */
package com.dalvatra.boom

import android.app.Application
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.ListenerNotifier
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.library.DeviceIdsProvider
import com.dalvatra.boom.login.AppLifecycleHelper
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.login.PrivacyPolicyChecker
import com.dalvatra.boom.net.HttpHolder
import com.dalvatra.boom.utils.DeviceIdGenerator
import com.dalvatra.boom.utils.PropertiesUtils
import com.dalvatra.lib.log.ILogger

abstract class BoomSdkBase(
    val showUI: Boolean
) {

    /**
     * Utils.init must run first, because later steps such as startBusiness call Utils.getApp().
     * The domain is read from a different properties file for each environment.
     */
    private fun initEnvironment(application: Application, appId: String, isSandbox: Boolean) {
        Utils.init(application)
        if (isSandbox) {
            BoomConstants.DOMAIN_URL = PropertiesUtils.requireInstance("general-config.properties").getProperty("boom.sandbox")
        } else {
            BoomConstants.DOMAIN_URL = PropertiesUtils.requireInstance("boom-config.properties").getProperty("boom.domain")
        }
        CommonManager.initHttpConfig(appId)
    }

    internal fun initInternal(
        application: Application,
        appId: String,
        appKey: String,
        channel: String?,
        isSandbox: Boolean = false,
        initListener: CommonListener<String>
    ) {
        // A second call while init is running gets only a toast, and its listener is never called.
        if (BoomRuntimeConfig.require().status == BoomRuntimeConfig.STATUS_INITIALIZING) {
            ToastUtils.make()
                .show("正在初始化，请勿重复初始化！！！")
            return
        }

        if (BoomRuntimeConfig.require().status == BoomRuntimeConfig.STATUS_INITIALIZED) {
            ListenerNotifier.notifyListener(initListener, BusinessCode.INIT_DUPLICATE)
            return
        }

        // This check runs before the status becomes INITIALIZING, so a rejected call leaves the
        // status unchanged and init can be tried again.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            ListenerNotifier.notifyListener(initListener, BusinessCode.PARAMETER_INVALID)
            return
        }

        initEnvironment(application, appId, isSandbox)
        BoomRuntimeConfig.require().status = BoomRuntimeConfig.STATUS_INITIALIZING
        // A null channel is stored as an empty string.
        BoomRuntimeConfig.require().defaultChannel = channel ?: ""

        BoomConstants.APP_ID = appId
        BoomConstants.APP_KEY = appKey
        BoomConstants.SHOW_UI_ENABLED = showUI
        BoomConstants.IS_SANDBOX = isSandbox

        if (showUI) {
            // If the privacy check fails, the status returns to IDLE, so init can be retried. On
            // success, startBusiness continues with a BusinessCallback that carries the isAgree
            // result.
            PrivacyPolicyChecker.checkAgreement { success, isAgree, businessCode ->
                if (success) {
                    startBusiness(BusinessCallback(this, initListener, isAgree))
                } else {
                    BoomRuntimeConfig.require().status = BoomRuntimeConfig.STATUS_IDLE
                    ListenerNotifier.notifyListener(initListener, businessCode)
                }
            }
        } else {
            // Without UI, the privacy check is skipped entirely and app lifecycle tracking is
            // registered instead.
            AppLifecycleHelper.init(application)
            startBusiness(LaunchCallback(initListener))
        }
    }

    internal fun reportAgreePolicyEvent() {
        OperationEventBusiness.reportEvent(
            OperationEvent.AGREE_POLICY,
            OperationEventBusiness.buildEventMap(0, null, false)
        )
    }

    /**
     * The callback may run synchronously on the caller's thread, or later from DeviceIdsCallback
     * once the IDs arrive.
     */
    internal fun startBusiness(callback: () -> Unit) {
        HttpHolder.instance.requestConfig.refresh()

        // The asynchronous device-ID lookup is skipped when oaid is already valid.
        if (DeviceIdGenerator.isValid(BoomRuntimeConfig.require().oaid)) {
            callback()
        } else {
            DeviceIdsProvider.getInstance().getDeviceIds(Utils.getApp(), DeviceIdsCallback(callback))
        }
    }

    protected fun boomInit(
        application: Application,
        appId: String,
        appKey: String,
        channel: String?,
        isSandbox: Boolean = false,
        initListener: CommonListener<String>
    ) {
        // Logging is set up before the debounce check, so even an ignored call initializes the
        // logger; initLog does nothing new if a logger is already configured.
        CommonManager.initLog(application)
        // DebouncingUtils returns false for a second "init" key within 1000 ms, so for example a
        // call 300 ms after the first one is dropped without notifying its listener.
        if (!DebouncingUtils.isValid("init", 1000L)) {
            if (ILogger.isConfigured()) {
                ILogger.getLogger("BOOM").warn("init too much in same time! ignore")
            } else {
                Log.w("BOOM", "init too much in same time! ignore")
            }
            return
        }

        // All arguments are carried in InitRunnable, and the rest of the work runs on the UI
        // thread.
        ThreadUtils.runOnUiThread(
            InitRunnable(
                this,
                application,
                appId,
                appKey,
                channel,
                isSandbox,
                initListener
            )
        )
    }
}
