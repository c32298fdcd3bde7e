/*
 * Shows a list of image URL strings using one view type, with each row's root view used directly
 * as the image target. The base adapter's default isSingleLayout gives each row an item click
 * listener.
 */
package com.dalvatra.boom.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.dalvatra.boom.R
import com.dalvatra.boom.login.GlideOptions
import com.makeramen.roundedimageview.RoundedImageView

class DetailPicAdapter(dataList: MutableList<String>) : BaseAdapter<String, DetailPicAdapter.DetailPicViewHolder>(dataList) {
    init {
        addLayoutType(1, R.layout.feed_detail_pic_item)
    }


    override fun getItemViewTypeFor(position: Int, data: String): Int {
        return 1
    }

    override fun createViewHolder(itemView: View, viewType: Int): DetailPicViewHolder {
        return DetailPicViewHolder(itemView)
    }

    class DetailPicViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {
        override fun bindData(data: String) {
            // The cast requires the root of feed_detail_pic_item to be a RoundedImageView.
            Glide.with(itemView).load(data).apply(GlideOptions.defaultRequestOptions()).into(itemView as RoundedImageView)
        }
    }
}
