/*
 * Attaches ViewLifecycleObserver to every activity that is a LifecycleOwner through one lifecycle
 * callback, and asks the one-key login SDK for carrier phone info. getPhoneInfo stores the outcome
 * through setPhoneExtra before invoking the callback, so the stored flag is already set when the
 * caller acts.
 */
package com.dalvatra.boom.login

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.dalvatra.boom.enums.PhoneExtra
import com.dalvatra.boom.observe.ViewLifecycleObserver
import com.dalvatra.boom.utils.SharedUtils
import com.dalvatra.lib.log.ILogger

/**
 * Headless init: the game's own activities are observed by ViewLifecycleObserver (BaseActivity
 * registers itself). Also fetches the carrier's phone info for the login and binding pages.
 */
internal object AppLifecycleHelper {

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityObserverCallbacks)
    }

    /**
     * callback gets true when the carrier gave phone info (code 1022), so one-key is offered.
     */
    fun getPhoneInfo(binding: Boolean, callback: (Boolean) -> Unit) {
        OneKeyLoginManager.getInstance().getPhoneInfo(object : GetPhoneInfoListener {
            override fun getPhoneInfoStatus(code: Int, result: String?) {
                // Only code 1022 counts as success; any other code from the SDK is a failure, and
                // the result string is ignored.
                val success = code == 1022
                // The page chosen only reaches the log line in setPhoneExtra; both pages write the
                // same preference.
                setPhoneExtra(if (binding) PhoneExtra.BINDING else PhoneExtra.LOGIN, success)
                callback(success)
            }
        })
    }

    /**
     * Stores whether phone info was got for the page; AccountManager.clearSession removes it.
     */
    fun setPhoneExtra(extra: PhoneExtra, success: Boolean) {
        ILogger.getLogger("BOOM").debug("phone info for ${extra.extra}: $success")
        // Login and binding share one key, so the latest lookup of either kind overwrites the
        // earlier result.
        SharedUtils.putBoolean("isGetPhoneInfoSuccess", success)
    }

    private object ActivityObserverCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Activities that are not a LifecycleOwner are skipped and get no observer.
            if (activity is LifecycleOwner) {
                activity.lifecycle.addObserver(ViewLifecycleObserver)
            }
        }

        /**
         * The other stages need no work here; the observer receives them through the activity's
         * Lifecycle.
         */
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
