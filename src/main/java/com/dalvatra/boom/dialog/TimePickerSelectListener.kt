/*
 * One stateless object serves every column's adapter.
 */
package com.dalvatra.boom.dialog

import android.view.View
import com.dalvatra.boom.adapter.BaseAdapter
import com.dalvatra.boom.adapter.TimePickerAdapter

/**
 * A tapped row becomes the selected one of its column.
 */
internal object TimePickerSelectListener : BaseAdapter.OnItemClickListener {
    /**
     * Precondition: attach it only to TimePickerAdapter lists, because any other adapter makes the
     * cast throw.
     */
    override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        (adapter as TimePickerAdapter).selectedPosition = position
    }
}
