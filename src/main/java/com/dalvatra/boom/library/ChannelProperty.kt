package com.dalvatra.boom.library

import com.dalvatra.boom.utils.SharedUtils
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ChannelProperty(private val owner: Any?, initialValue: String?) : ObservableProperty<String?>(
    initialValue
) {
    /**
     * Runs after every assignment, even when the value is the same, and passes null through.
     */
    override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
        SharedUtils.putString("channel", newValue)
    }
}
