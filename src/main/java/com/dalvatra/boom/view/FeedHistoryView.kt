/*
 * Full-screen dialog that lists past feedback in a vertical RecyclerView backed by the view
 * model's feedbackHistory. initData creates the view model and binds it. onViewCreated then sets
 * up the list and loads the first page. loadPage uses the loading flag to keep two requests from
 * overlapping. It shows the loading popup and hands HistoryPageCallback this view. The back item
 * is the only click handled.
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
import com.dalvatra.boom.adapter.FeedbackHistoryAdapter
import com.dalvatra.boom.databinding.FeedHistoryViewBinding
import com.dalvatra.boom.dialog.BaseDialog
import com.dalvatra.boom.utils.LoadingPopup
import com.dalvatra.boom.viewmodel.FeedHistoryViewMode

/**
 * 反馈历史页：分页加载历史反馈，点击条目打开详情。
 */
class FeedHistoryView : BaseDialog<FeedHistoryViewBinding, FeedHistoryViewMode>(), View.OnClickListener {

    /**
     * Lazy because viewModel is set only in initData; reading it earlier would touch the view
     * model before it exists.
     */
    internal val historyAdapter by lazy { FeedbackHistoryAdapter(viewModel.feedbackHistory) }

    override val styleRes: Int
        get() = R.style.ViewDialog

    override fun getLayoutId() = R.layout.feed_history_view

    override fun getDialogName() = "FeedHistory"

    override fun initData(savedInstanceState: Bundle?) {
        // Must come before anything reads historyAdapter, because the adapter is built from this
        // view model's list.
        viewModel = FeedHistoryViewMode()
        binding.setViewModel(viewModel)
        binding.setClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = binding.historyList
        list.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val divider = DividerItemDecoration(activity, RecyclerView.VERTICAL)
        // The divider drawable replaces the default one, so the line between items follows the
        // app's drawable.
        divider.setDrawable(activity.resources.getDrawable(R.drawable.divider_normal))
        list.addItemDecoration(divider)
        list.adapter = historyAdapter
        historyAdapter.itemClickListener = HistoryItemClickListener
        list.addOnScrollListener(HistoryScrollListener(this))
        // The first page loads once the list and adapter are in place.
        loadPage()
    }

    /**
     * Loads the next page unless one is loading; an empty history shows the empty text.
     */
    internal fun loadPage() {
        // A call while a page is loading is ignored, so repeated scroll events during a load do
        // not request the same page twice.
        if (viewModel.loading.get()) {
            return
        }
        // loadPage never clears this flag; it stays true until another part of the page-loading
        // flow resets it.
        viewModel.loading.set(true)
        LoadingPopup.showLoadingOn(binding.root)
        viewModel.loadHistory(HistoryPageCallback(this))
    }

    override fun setupWindow(window: Window) {
        // Makes the dialog fill the screen in both directions.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.item_back) {
            dismiss()
        }
    }
}
