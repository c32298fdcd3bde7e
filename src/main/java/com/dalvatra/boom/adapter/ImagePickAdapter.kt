package com.dalvatra.boom.adapter

import android.app.Fragment
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dalvatra.boom.R
import com.dalvatra.boom.login.GlideOptions
import com.dalvatra.boom.model.ImageItemModel

/**
 * The Fragment is used only as the scope of Glide requests.
 */
class ImagePickAdapter(
        private val layoutInflater: Fragment,
        dataList: MutableList<ImageItemModel>
) : BaseAdapter<ImageItemModel, ImagePickAdapter.ImagePickViewHolder>(dataList) {
    init {
        // Type 1 must match the value returned by getItemViewTypeFor.
        addLayoutType(1, R.layout.feed_pic_item)
    }


    fun getLayoutInflater(): Fragment {
        return layoutInflater
    }

    override fun createViewHolder(itemView: View, viewType: Int): ImagePickViewHolder {
        return ImagePickViewHolder(itemView)
    }

    override fun getChildClickIds(): IntArray {
        return intArrayOf(R.id.add_pic, R.id.delete_pic)
    }

    /**
     * No root click listener, so taps reach the caller only as child clicks on add_pic or
     * delete_pic.
     */
    override fun isSingleLayout(): Boolean {
        return false
    }

    override fun getItemViewTypeFor(position: Int, data: ImageItemModel): Int {
        return 1
    }

    class ImagePickViewHolder(itemView: View) : BaseViewHolder<ImageItemModel>(itemView) {
        private val picItem = itemView.findViewById<ImageView>(R.id.add_pic)
        private val deleteItem = itemView.findViewById<ImageView>(R.id.delete_pic)

        override fun bindData(data: ImageItemModel) {
            // An empty filePath marks the add slot: it shows the placeholder and hides the delete
            // button.
            if (data.filePath.isEmpty()) {
                deleteItem.visibility = View.GONE
                picItem.setImageResource(R.mipmap.sug_ic_picture)
            }else{
                deleteItem.visibility = View.VISIBLE
                // The cast holds because onCreateViewHolder sets the adapter before any bind.
                Glide.with((adapter as ImagePickAdapter).getLayoutInflater())
                        .load(requireData().uri())
                        .apply(GlideOptions.defaultRequestOptions()).into(picItem)
            }
        }
    }
}
