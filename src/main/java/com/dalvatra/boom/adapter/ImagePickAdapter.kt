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
 * The Fragment is used only as the scope of Glide requests. In pick mode it is the multi-selection
 * grid of images; the checked state lives in the adapter's selectedPositions.
 */
class ImagePickAdapter(
        private val fragment: Fragment,
        dataList: List<ImageItemModel>,
        private val pickMode: Boolean = false
) : BaseAdapter<ImageItemModel, ImagePickAdapter.ImagePickViewHolder>(dataList) {
    init {
        // Type 1 must match the value returned by getItemViewTypeFor.
        addLayoutType(1, R.layout.feed_pic_item)
        addLayoutType(2, R.layout.image_picker_item)
    }

    /**
     * Holds adapter positions. Callers add and remove entries; nothing here prevents duplicates.
     */
    val selectedPositions: MutableList<Int> = mutableListOf()


    fun getFragment(): Fragment {
        return fragment
    }

    override fun createViewHolder(itemView: View, viewType: Int): ImagePickViewHolder {
        return ImagePickViewHolder(itemView)
    }

    override fun getChildClickIds(): IntArray {
        return intArrayOf(R.id.add_pic, R.id.delete_pic)
    }

    /**
     * Outside pick mode: no root click listener, so taps reach the caller only as child clicks
     * on add_pic or delete_pic. In pick mode a tapped image is an item click.
     */
    override fun isSingleLayout(): Boolean {
        return pickMode
    }

    override fun getItemViewTypeFor(position: Int, data: ImageItemModel): Int {
        return if (pickMode) 2 else 1
    }

    class ImagePickViewHolder(itemView: View) : BaseViewHolder<ImageItemModel>(itemView) {
        private val picItem: ImageView? = itemView.findViewById(R.id.add_pic)
        private val deleteItem: ImageView? = itemView.findViewById(R.id.delete_pic)
        private val checkBox: CheckBox? = itemView.findViewById(R.id.image_check_box)
        private val image: ImageView? = itemView.findViewById(R.id.image)

        override fun bindData(data: ImageItemModel) {
            if (checkBox != null && image != null) {
                // Checked state is looked up by position, not by item. Inserting or removing items
                // moves the checks to different images.
                checkBox.isChecked = (adapter as ImagePickAdapter).selectedPositions.contains(adapterPosition)
                Glide.with((adapter as ImagePickAdapter).getFragment())
                    .load(data.uri())
                    .apply(GlideOptions.defaultRequestOptions())
                    .into(image)
                return
            }
            // An empty filePath marks the add slot: it shows the placeholder and hides the delete
            // button.
            if (data.filePath.isEmpty()) {
                deleteItem?.visibility = View.GONE
                picItem?.setImageResource(R.mipmap.sug_ic_picture)
            }else{
                deleteItem?.visibility = View.VISIBLE
                // The cast holds because onCreateViewHolder sets the adapter before any bind.
                Glide.with((adapter as ImagePickAdapter).getFragment())
                        .load(requireData().uri())
                        .apply(GlideOptions.defaultRequestOptions()).into(picItem!!)
            }
        }
    }
}
