/*
 * Shows payment channels in a RecyclerView list and reports taps on them. The secondary
 * constructor turns channel value strings into PurchaseChannel entries and drops strings that
 * match none. When the checker reports no pay app, it moves the two scan-code channels ahead of
 * the rest. Each bind picks a name and icon for the channel, sets the dividers by screen
 * orientation and attaches a PurchaseChannelClickListener that passes the tap to the public
 * listener.
 */
package com.dalvatra.boom.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.dalvatra.boom.R
import com.dalvatra.boom.enums.PurchaseChannel
import com.dalvatra.boom.utils.ChannelAvailabilityChecker

/**
 * The no-argument primary constructor leaves context unset and only the secondary constructor sets
 * it, so an adapter built without it throws when a view is created or bound.
 */
class PurchaseChannelAdapter() : RecyclerView.Adapter<PurchaseChannelAdapter.PurchaseChannelViewHolder>() {
    /**
     * Holds the channels in display order; a value repeated in the input list shows up repeated
     * here.
     */
    private val channels: ArrayList<PurchaseChannel> = arrayListOf()
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return channels.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseChannelViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_purchase_channel, parent, false)
        return PurchaseChannelViewHolder(itemView)
    }

    /**
     * Read when a row is tapped, not when it is bound, so it may be set or replaced after binding;
     * while it is null, taps do nothing.
     */
    var listener: OnChannelClickListener? = null

    interface OnChannelClickListener {
        fun onChannelClick(view: View, channel: PurchaseChannel)
    }

    constructor(context: Context, dataList: List<String>) : this() {
        this.context = context
        dataList.forEach {
            // Each string is matched against the four channels' value strings; a string equal to
            // none of them is skipped, so the list can be shorter than dataList or even empty.
            when (it) {
                PurchaseChannel.ALI_APP.value -> channels.add(PurchaseChannel.ALI_APP)
                PurchaseChannel.WX_H5.value -> channels.add(PurchaseChannel.WX_H5)
                PurchaseChannel.ALI_SC.value -> channels.add(PurchaseChannel.ALI_SC)
                PurchaseChannel.WX_SC.value -> channels.add(PurchaseChannel.WX_SC)
            }
        }
        // move the scan-code channels to the front
        if (ChannelAvailabilityChecker.hasNoPayApp(context)) {
            // scanChannels collects the scan-code channels, which go first. Order within
            // each group is kept. Example: [ALI_APP, WX_SC, WX_H5, ALI_SC] becomes [WX_SC, ALI_SC,
            // ALI_APP, WX_H5].
            val appChannels = ArrayList<PurchaseChannel>()
            val scanChannels = ArrayList<PurchaseChannel>()
            channels.forEach {
                if (it == PurchaseChannel.WX_SC || it == PurchaseChannel.ALI_SC)
                    scanChannels.add(it)
                else appChannels.add(it)
            }
            channels.clear()
            channels.addAll(scanChannels)
            channels.addAll(appChannels)
        }
    }

    /**
     * Checks the filtered list, so it is true only if dataList held the WX_SC value; the
     * reordering does not change the result.
     */
    fun hasWxScanChannel(): Boolean {
        return channels.contains(PurchaseChannel.WX_SC)
    }

    override fun onBindViewHolder(holder: PurchaseChannelViewHolder, position: Int) {
        val channel = channels[position]
        val name: String
        val drawable: Drawable
        // Each branch assigns both vals, and getDrawable's result is force-unwrapped, so a missing
        // mipmap throws here.
        when (channel) {
            PurchaseChannel.ALI_APP -> {
                name = context.getString(R.string.aliPay)
                drawable = ContextCompat.getDrawable(context, R.mipmap.boom_ic_zfb)!!
            }
            PurchaseChannel.WX_H5 -> {
                name = context.getString(R.string.wechatPay)
                drawable = ContextCompat.getDrawable(context, R.mipmap.boom_ic_wechat)!!
            }
            PurchaseChannel.WX_SC -> {
                name = context.getString(R.string.wx_scan_qrcode)
                drawable = ContextCompat.getDrawable(context, R.mipmap.boom_ic_wechatcode)!!
            }
            PurchaseChannel.ALI_SC -> {
                name = context.getString(R.string.ali_scan_qrcode)
                drawable = ContextCompat.getDrawable(context, R.mipmap.boom_ic_zfbcode)!!
            }
            else -> {
                name = ""
                drawable = ContextCompat.getDrawable(context, R.mipmap.boom_ic_zfb)!!
            }
        }
        // In landscape the right divider shows and the bottom one stays invisible but keeps its
        // space; in portrait the bottom divider shows and the right one is removed.
        holder.dividerRight?.visibility = if (ScreenUtils.isLandscape()) View.VISIBLE else View.GONE
        holder.divider?.visibility = if (!ScreenUtils.isLandscape()) View.VISIBLE else View.INVISIBLE
        holder.titleView?.text = name
        holder.iconView?.setImageDrawable(drawable)
        // A hidden row still counts in getItemCount, so positions stay aligned with channels.
        holder.itemView.visibility = if (TextUtils.isEmpty(name)) View.GONE else View.VISIBLE
        // A new listener is made on each bind and holds this holder and channel, so a recycled
        // view reports the channel it was last bound to.
        holder.itemView.setOnClickListener(PurchaseChannelClickListener(this, holder, channel))
    }

    /**
     * Each view is looked up once per holder; the fields are nullable because findViewById returns
     * null when the layout lacks that id, and the bind uses safe calls.
     */
    class PurchaseChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView? = itemView.findViewById(R.id.tv_purchase_channel)
        var iconView: ImageView? = itemView.findViewById(R.id.iv_purchase_channel)
        var dividerRight: View? = itemView.findViewById(R.id.view_divider_right)
        var divider: View? = itemView.findViewById(R.id.view_divider)
    }
}
