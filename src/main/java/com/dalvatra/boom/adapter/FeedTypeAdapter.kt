/*
 * Lists FeedType values in a single layout, and each row shows an icon chosen by type plus the
 * type's title and detail text. Rows get item click listeners from the base adapter's defaults.
 */
package com.dalvatra.boom.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalvatra.boom.R
import com.dalvatra.boom.enums.FeedType

class FeedTypeAdapter(dataList: MutableList<FeedType>) : BaseAdapter<FeedType, FeedTypeAdapter.FeedTypeViewHolder>(dataList) {
    init {
        addLayoutType(1, R.layout.feed_type_item)
    }


    override fun createViewHolder(itemView: View, viewType: Int): FeedTypeViewHolder {
        return FeedTypeViewHolder(itemView)
    }

    override fun getItemViewTypeFor(position: Int, data: FeedType): Int {
        return 1
    }


    class FeedTypeViewHolder(itemView: View) : BaseAdapter.BaseViewHolder<FeedType>(itemView) {
        /**
         * Looked up once per holder, and requireViewById throws if the layout lacks any of these
         * ids.
         */
        private val icon: ImageView = itemView.requireViewById(R.id.feed_item_icon)
        private val title: TextView = itemView.requireViewById(R.id.feed_item_title)
        private val detail: TextView = itemView.requireViewById(R.id.feed_item_detail)

        override fun bindData(data: FeedType) {
            icon.setImageResource(
                    when (data) {
                        FeedType.SUGGESTION -> R.mipmap.sug_ic_idea
                        FeedType.BUGREPORT -> R.mipmap.sug_ic_bug
                        FeedType.PERFORMANCE -> R.mipmap.sug_ic_function
                        FeedType.ACCOUNT -> R.mipmap.sug_ic_load
                        FeedType.PURCHASE -> R.mipmap.sug_ic_pay
                        FeedType.OTHER -> R.mipmap.sug_ic_others
                    }
            )
            title.text = data.title
            detail.text = data.detail
        }
    }
}
