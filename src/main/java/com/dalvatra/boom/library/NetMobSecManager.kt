/*
 * Wraps the NetEase WatchMan SDK behind a lazily created singleton. init configures it with a
 * default WatchManConf and forwards the init callback; getToken asks it for a token, which is
 * delivered to the given callback.
 */
package com.dalvatra.boom.library

import android.content.Context
import com.dalvatra.lib.log.ILogger
import com.netease.mobsec.GetTokenCallback
import com.netease.mobsec.InitCallback
import com.netease.mobsec.WatchMan
import com.netease.mobsec.WatchManConf

class NetMobSecManager private constructor() {

    fun init(context: Context, callback: InitCallback?) {
        val conf = WatchManConf()
        ILogger.getLogger(TAG).info("net mob init")
        //产品ID
        WatchMan.init(context, "YOUR_PRODUCT_ID", conf, callback)

    }

    fun getToken(callback: GetTokenCallback?) {
        ILogger.getLogger(TAG).info("get token")
        // Both methods log under TAG before handing off. Results come back only through the
        // callbacks, which may be null.
        WatchMan.getToken(2000, callback)
    }

    /**************单例  */

    companion object {

        const val TAG = "NetMobSecManager"

        @JvmStatic
        var instance: NetMobSecManager? = null
            get() {
                // The field is checked once outside and once inside the lock, so only the first of
                // several concurrent readers constructs the object.
                if (field == null) {
                    synchronized(NetMobSecManager::class.java) {
                        if (field == null) {
                            field = NetMobSecManager()
                        }
                    }
                }
                return field
            }

        @Synchronized
        fun get(): NetMobSecManager {
            return instance!!
        }

    }

}
