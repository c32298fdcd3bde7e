/*
 * Passes a row tap to the adapter's current listener, with the holder's item view and the channel
 * captured at bind time.
 */
package com.dalvatra.boom.adapter

import android.view.View
import com.dalvatra.boom.enums.PurchaseChannel

internal class PurchaseChannelClickListener(
    private val adapter: PurchaseChannelAdapter,
    private val holder: PurchaseChannelAdapter.PurchaseChannelViewHolder,
    private val channel: PurchaseChannel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.listener?.onChannelClick(holder.itemView, channel)
    }
}
