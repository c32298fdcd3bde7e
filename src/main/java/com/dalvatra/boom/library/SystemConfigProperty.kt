package com.dalvatra.boom.library

import com.dalvatra.boom.model.SystemConfigRes
import com.dalvatra.boom.utils.SharedUtils
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SystemConfigProperty(private val owner: Any?, initialValue: SystemConfigRes?) : ObservableProperty<SystemConfigRes?>(
    initialValue
) {
    /**
     * Runs after every assignment, including the same object or null, and hands it to
     * SharedUtils.putObject.
     */
    override fun afterChange(property: KProperty<*>, oldValue: SystemConfigRes?, newValue: SystemConfigRes?) {
        SharedUtils.putObject("systemConfigRes", newValue)
    }
}
