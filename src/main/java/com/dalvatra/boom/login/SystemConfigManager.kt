/*
 * Forwards the system config request to BoomInitializer.fetchSystemConfig with the caller's
 * listener, adding no logic.
 */
package com.dalvatra.boom.login

import com.dalvatra.boom.callback.CommonListener

/**
 * Loads the system config, the init step after the channel login.
 */
internal object SystemConfigManager {
    fun startSystemConfig(listener: CommonListener<*>) {
        BoomInitializer.fetchSystemConfig(listener)
    }
}
