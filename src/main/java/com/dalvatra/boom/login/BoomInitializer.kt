/*
 * Runs the SDK startup chain. initAndroid gives CommonManager a PackageCheckCallback, a passing
 * check registers the channel with AccountManager, and SystemConfigCallback ends in
 * applySystemConfig or reportInitFailure. Steps that fail in a way that can be retried go through
 * waitForRetry, which shows a dialog and registers a ConfigRetryListener that re-runs the step by
 * its STEP_ number. Completion sets status to STATUS_INITIALIZED and reports INIT_SUCCESS. A
 * failure resets status to STATUS_IDLE only when it is reported with a listener.
 */
package com.dalvatra.boom.login

import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.BoomConstants
import com.dalvatra.boom.CommonManager
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.ext.notify
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.library.NetMobSecManager
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.model.SystemConfigRes
import com.dalvatra.boom.net.BoomApi
import com.dalvatra.boom.net.api.RequestDispatcher
import com.dalvatra.lib.net.NetClient
import com.dalvatra.lib.net.request.RequestParams

internal object BoomInitializer {

    // Steps that ConfigRetryListener repeats after a retry event
    internal const val STEP_ANDROID = 0

    internal const val STEP_CONFIG = 1

    internal const val STEP_POLICY = 2

    /**
     * The outcome is not returned; the callbacks in the chain deliver it through listener.
     */
    fun init(listener: CommonListener<*>) {
        initAndroid(listener)
    }

    internal fun registerChannel(listener: CommonListener<*>) {
        AccountManager.registerChannel(BoomRuntimeConfig.channel, ReloadAfterResultListener(listener))
    }

    fun requestPrivacyPolicy(listener: CommonListener<*>) {
        val requestParams = RequestParams()
        requestParams["appId"] = BoomConstants.APP_ID
        requestParams["phoneType"] = "1"
        NetClient.request(BoomApi.PRIVACY_POLICY, requestParams, PrivacyPolicyCallback(listener))
    }

    // Shows the network error dialog and repeats the given step once the user retries
    internal fun waitForRetry(listener: CommonListener<*>, step: Int) {
        DialogNavigator.showNetworkErrorDialog()
        // Each call adds a new ConfigRetryListener, so the same step can fail and wait again any
        // number of times.
        OperationEventBusiness.addListener(ConfigRetryListener(step, listener))
    }

    internal fun applySystemConfig(res: CommonRes<SystemConfigRes>, listener: CommonListener<*>) {
        // The config is stored before the MobSec init and before finishInit, so code that runs
        // after the success notification can read it.
        BoomRuntimeConfig.require().systemConfig = res.result
        // Only a yidunMode of 0 starts NetMobSecManager; any other value skips it, and finishInit
        // runs either way.
        if (res.result.yidunMode == 0) {
            NetMobSecManager.get().init(Utils.getApp(), MobSecInitCallback)
        }
        finishInit(listener)
    }

    /**
     * The retry paths pass a null listener, so only the INIT_FAILURE event is reported and status
     * is left unchanged; the caller hears only from the retried step.
     */
    internal fun reportInitFailure(resultCode: Int, businessCode: Int, message: String, listener: CommonListener<*>?) {
        if (listener != null) {
            BoomRuntimeConfig.require().status = BoomRuntimeConfig.STATUS_IDLE
            listener.notify(businessCode, message)
        }
        OperationEventBusiness.reportEvent(
            OperationEvent.INIT_FAILURE,
            data = OperationEventBusiness.buildEventMap(resultCode, message, false)
        )
    }

    internal fun fetchSystemConfig(listener: CommonListener<*>) {
        RequestDispatcher.getSystemConfig(SystemConfigCallback(listener))
    }


    /**
     * The listener gets SUCCESS_CODE, and the INIT_SUCCESS event carries that code with no
     * message.
     */
    private fun finishInit(listener: CommonListener<*>) {
        BoomRuntimeConfig.require().status = BoomRuntimeConfig.STATUS_INITIALIZED
        val success = BusinessCode.SUCCESS_CODE
        listener.notify(success)
        OperationEventBusiness.reportEvent(
            OperationEvent.INIT_SUCCESS,
            data = OperationEventBusiness.buildEventMap(success.code, null, false)
        )
    }

    internal fun initAndroid(listener: CommonListener<*>) {
        CommonManager.initAndroid(PackageCheckCallback(listener))
    }
}
