/*
 * Full-screen dialog that lists every FeedType value, in declaration order, as a vertical list
 * with dividers. Picking a row is handled by the FeedTypeSelectListener built on this dialog. The
 * back item dismisses the dialog and reports a cancel event.
 */
package com.dalvatra.boom.view

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvatra.boom.R
import com.dalvatra.boom.adapter.FeedTypeAdapter
import com.dalvatra.boom.databinding.FeedTypeViewBinding
import com.dalvatra.boom.dialog.BaseDialog
import com.dalvatra.boom.enums.FeedType
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.viewmodel.BaseDialogViewModel

class FeedTypeView : BaseDialog<FeedTypeViewBinding, BaseDialogViewModel>(), View.OnClickListener {
    companion object {
        const val FEED_TYPE_KEY = "feed_type_key"
    }
    /**
     * The list and its adapter are built when the dialog object is constructed, before any view
     * exists; onViewCreated only attaches the adapter.
     */
    private val feedTypes = mutableListOf<FeedType>(*FeedType.values())
    private val feedTypeAdapter = FeedTypeAdapter(feedTypes)

    override val styleRes: Int
        get() = R.style.ViewDialog

    override fun onClick(v: View) {
        if (v.id == R.id.item_back) {
            // The dialog is dismissed first, then the SELECT_FEED_TYPE_CANCEL event is reported
            // with no extra data.
            dismiss()
            OperationEventBusiness.reportEvent(OperationEvent.SELECT_FEED_TYPE_CANCEL, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = binding.recyclerView
        recycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recycler.adapter = feedTypeAdapter
        val divider = DividerItemDecoration(activity, RecyclerView.VERTICAL)
        divider.setDrawable(activity.resources.getDrawable(R.drawable.divider_normal))
        recycler.addItemDecoration(divider)
        // The item click listener is assigned here, on each view creation, to an adapter that
        // outlives the view.
        feedTypeAdapter.itemClickListener = FeedTypeSelectListener(this)
    }

    override fun setupWindow(window: Window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.setClickHandler(this)
    }

    override fun onDialogDismissed() {

    }

    override fun getLayoutId() = R.layout.feed_type_view

    override fun getDialogName() = "FeedTypeView"
}
