/*
 * Reports a tap on a whole row to the adapter's itemClickListener, using the position at click
 * time, and ignores the tap when the holder has no position.
 */
package com.dalvatra.boom.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class RootClickListener(private val adapter: BaseAdapter<*, *>, private val viewHolder: BaseAdapter.BaseViewHolder<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        val adapterPosition = viewHolder.adapterPosition
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        adapter.itemClickListener?.onItemClick(adapter, view, adapterPosition)
    }

}
