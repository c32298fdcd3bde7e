package com.dalvatra.boom.adapter

import com.dalvatra.lib.log.ILogger
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Logs the change of the selected position and refreshes the adapter.
 */
class PositionObserver(private val initialValue: Int, private val adapter: TimePickerAdapter) :
    ObservableProperty<Int>(initialValue) {
    /**
     * Runs after every assignment, even when the value is unchanged. Each call rebinds every row.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        ILogger.getLogger("BOOM").info("update position,old->$oldValue new->$newValue")
        adapter.notifyDataSetChanged()
    }
}
