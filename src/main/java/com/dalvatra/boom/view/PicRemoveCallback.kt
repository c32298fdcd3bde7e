package com.dalvatra.boom.view

import android.view.View
import com.dalvatra.boom.R
import com.dalvatra.boom.adapter.BaseAdapter

/**
 * Child taps of the picture grid: the delete button removes that picture, the add slot opens the
 * picker for the slots still free.
 */
internal class PicRemoveCallback(private val feedbackView: FeedbackView) : BaseAdapter.OnChildClickListener {
    override fun onChildClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        val images = feedbackView.viewModel.images
        when (view.id) {
            R.id.delete_pic -> {
                feedbackView.viewModel.removeImage(position)
                adapter.notifyDataSetChanged()
            }
            R.id.add_pic -> {
                if (images[position].filePath.isEmpty()) {
                    feedbackView.launchPicker(images.count { it.filePath.isNotEmpty() })
                }
            }
        }
    }
}
