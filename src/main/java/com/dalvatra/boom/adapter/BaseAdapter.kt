/*
 * Base RecyclerView adapter that maps each item to a view type, each view type to a registered
 * layout, and each layout to a holder that the subclass creates. Subclasses register layouts with
 * addLayoutType, usually in init, and implement getItemViewTypeFor and createViewHolder.
 * onCreateViewHolder inflates the row, links the holder back to this adapter and attaches click
 * listeners. onBindViewHolder stores the item on the holder before calling bindData.
 * itemClickListener and childClickListener are read when a click happens, so they can be set after
 * holders exist.
 */
package com.dalvatra.boom.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<DataType, ViewHolder : BaseAdapter.BaseViewHolder<DataType>>(
        var dataList: List<DataType>
) : RecyclerView.Adapter<ViewHolder>() {

    var itemClickListener: OnItemClickListener? = null
    var childClickListener: OnChildClickListener? = null
    private val viewTypeLayouts = mutableMapOf<Int, Int>()
    private val inflater = lazy(LayoutInflaterProvider)

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItemViewTypeFor(position, dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Throws NullPointerException if viewType was never registered with addLayoutType, for
        // example when getItemViewTypeFor returns 2 but only type 1 was registered.
        val layoutRes = viewTypeLayouts[viewType]!!
        val itemView = getLayoutInflater().inflate(layoutRes, parent, false)
        val holder = createViewHolder(itemView, viewType)
        // Holders reach their adapter only through this field, and ChildClickListener reads it on
        // each click.
        holder.adapter = this
        // When this is false the row itself gets no click listener, so taps reach callers only
        // through the child ids.
        if (isSingleLayout()) {
            bindClickListener(holder)
        }
        val childClickIds = getChildClickIds()
        if (childClickIds.isNotEmpty()) {
            holder.setChildClickIds(*childClickIds)
        }
        holder.onHolderCreated()
        return holder
    }

    open fun getChildClickIds(): IntArray {
        return intArrayOf()
    }

    fun addLayoutType(viewType: Int, @LayoutRes layoutRes: Int) {
        viewTypeLayouts[viewType] = layoutRes
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Stored first so that requireData, inside bindData and in any later holder code, returns
        // this item.
        holder.data = dataList[position]
        holder.bindData(holder.requireData())
    }


    abstract fun getItemViewTypeFor(position: Int, data: DataType): Int

    open fun isSingleLayout(): Boolean {
        return true
    }

    abstract fun createViewHolder(itemView: View, viewType: Int): ViewHolder

    private fun bindClickListener(holder: ViewHolder) {
        holder.itemView.setOnClickListener(RootClickListener(this, holder))
    }

    private fun getLayoutInflater(): LayoutInflater {
        return inflater.value
    }

    interface OnItemClickListener {
        fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int)
    }

    interface OnChildClickListener {
        fun onChildClick(adapter: BaseAdapter<*, *>, view: View, position: Int)
    }

    abstract class BaseViewHolder<DataType> : RecyclerView.ViewHolder {

        var data: DataType? = null
        var adapter: BaseAdapter<*, *>? = null
        private val views = SparseArray<View>()

        constructor(itemView: View) : super(itemView)

        fun requireData(): DataType {
            // Throws before the holder's first bind, while data is still null.
            return data!!
        }

        open fun onHolderCreated() {

        }

        fun setChildClickIds(vararg viewsId: Int) {
            viewsId.forEach {
                findViewCached(it)?.setOnClickListener(ChildClickListener(this))
            }
        }

        private fun findViewCached(@IdRes viewId: Int): View? {
            // A missing id is stored as null, so it is looked up again on the next call.
            var view = views[viewId]
            if (view == null) {
                view = itemView.findViewById(viewId)
                views.put(viewId, view)
            }
            return view
        }

        abstract fun bindData(data: DataType)
    }
}
