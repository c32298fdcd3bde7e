package com.dalvatra.boom.adapter

import android.app.Fragment
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dalvatra.boom.R
import com.dalvatra.boom.login.GlideOptions
import com.dalvatra.boom.model.ImageItemModel

/**
 * Multi-selection grid of images; the checked state lives in the adapter's selectedPositions.
 */
class ImagePickAdapter(val fragment: Fragment, dataList: List<ImageItemModel>) :
    BaseAdapter<ImageItemModel, ImagePickAdapter.ImagePickViewHolder>(dataList) {
    class ImagePickViewHolder(itemView: View) :
        BaseAdapter.BaseViewHolder<ImageItemModel>(itemView) {
        private val checkBox: CheckBox = itemView.findViewById(R.id.image_check_box)
        private val image: ImageView = itemView.findViewById(R.id.image)
        override fun bindData(data: ImageItemModel) {
            // Checked state is looked up by position, not by item. Inserting or removing items
            // moves the checks to different images.
            checkBox.isChecked = (adapter as ImagePickAdapter).selectedPositions.contains(adapterPosition)
            Glide.with((adapter as ImagePickAdapter).fragment)
                .load(data.uri())
                .apply(GlideOptions.defaultRequestOptions())
                .into(image)
        }
    }

    override fun createViewHolder(itemView: View, viewType: Int): ImagePickViewHolder {
        return ImagePickViewHolder(itemView)
    }

    /**
     * Every row uses type 1, the only layout registered in init.
     */
    override fun getItemTypeFor(position: Int, data: ImageItemModel): Int {
        return 1
    }

    /**
     * Holds adapter positions. Callers add and remove entries; nothing here prevents duplicates.
     */
    val selectedPositions: MutableList<Int> = mutableListOf()

    init {
        addLayoutType(1, R.layout.image_picker_item)
    }
}
