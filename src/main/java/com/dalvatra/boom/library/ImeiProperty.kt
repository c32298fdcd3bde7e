package com.dalvatra.boom.library

import com.dalvatra.boom.utils.SharedUtils
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ImeiProperty(private val owner: Any?, initialValue: String?) :
    ObservableProperty<String?>(initialValue) {
    /**
     * Runs after every assignment, unchanged or null values included.
     */
    override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
        SharedUtils.putString("imei", newValue)
    }
}
