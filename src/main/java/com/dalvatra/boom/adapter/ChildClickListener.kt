/*
 * Reports a tap on a child view with the holder's current adapter position, and ignores the tap
 * while the holder has no position, such as after removal.
 */
package com.dalvatra.boom.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ChildClickListener(private val viewHolder: BaseAdapter.BaseViewHolder<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = viewHolder.adapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val adapter = viewHolder.adapter
        adapter?.childClickListener?.onChildClick(adapter, view, position)
    }
}
