/*
 * Holds one shared CommonListener<String> slot that any caller can set or replace through a lazily
 * created singleton.
 */
package com.dalvatra.boom.library

import com.dalvatra.boom.callback.CommonListener

class ListenerManager {


    var listener : CommonListener<String>? = null

    companion object {

        @JvmStatic
        var instance: ListenerManager? = null
            get() {
                if (field == null) {
                    synchronized(ListenerManager::class.java) {
                        if (field == null) {
                            field = ListenerManager()
                        }
                    }
                }
                return field
            }

        /**
         * The instance getter creates the object on its first read, so the !! here never meets
         * null.
         */
        fun get(): ListenerManager {
            return instance!!
        }

    }

}
