package com.dalvatra.boom.library

import com.dalvatra.boom.utils.SharedUtils
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class UniqueIdProperty(private val owner: Any?, initialValue: String?) : ObservableProperty<String?>(
    initialValue
) {
    /**
     * Runs after every assignment, even when the value is unchanged or null.
     */
    override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
        SharedUtils.putString("uniqueId", newValue)
    }
}
