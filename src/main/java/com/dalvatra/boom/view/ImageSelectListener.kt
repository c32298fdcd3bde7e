package com.dalvatra.boom.view

import android.view.View
import com.dalvatra.boom.R
import com.dalvatra.boom.adapter.BaseAdapter
import com.dalvatra.boom.ext.ErrorReporter

/**
 * A tapped image is checked or unchecked; no more than the picker's limit can be checked.
 */
internal class ImageSelectListener(private val picker: ImagePickerView) : BaseAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        val selected = picker.imagesAdapter.selectedPositions
        if (selected.contains(position)) {
            selected.remove(position)
        } else if (selected.size < picker.maxSelectCount) {
            selected.add(position)
        } else {
            ErrorReporter.toast(view.context.getString(R.string.feed_pic_limit, picker.maxSelectCount))
            return
        }
        adapter.notifyItemChanged(position)
        picker.binding.setSelectedCount(selected.size)
    }
}
