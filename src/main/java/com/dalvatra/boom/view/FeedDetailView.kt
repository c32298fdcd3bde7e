/*
 * Full-screen dialog that shows one feedback entry. On creation it shows the shared loading popup
 * over its own root and asks the view model to load the detail for the lazily resolved feedback
 * id. The FeedDetailCallback built on this dialog is the way back into renderDetail, which binds
 * the result and, when there are screenshots, fills a three-column grid with them.
 */
package com.dalvatra.boom.view

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvatra.boom.R
import com.dalvatra.boom.adapter.DetailPicAdapter
import com.dalvatra.boom.databinding.FeedDetailViewBinding
import com.dalvatra.boom.dialog.BaseDialog
import com.dalvatra.boom.enums.FeedType
import com.dalvatra.boom.model.FeedbackDetailRes
import com.dalvatra.boom.utils.LoadingPopup
import com.dalvatra.boom.viewmodel.FeedDetailViewModel

class FeedDetailView : BaseDialog<FeedDetailViewBinding, FeedDetailViewModel>(), View.OnClickListener {
    companion object {
        const val FEED_BACK_ID_KEY = "feed-back-id"
    }

    private val feedbackId by lazy(FeedbackIdProvider(this))

    override val styleRes: Int
        get() = R.style.ViewDialog

    override fun getLayoutId() = R.layout.feed_detail_view

    override fun getDialogName() = "FeedDetail"

    override fun onClick(v: View) {
        // Only the back item acts; every other clicked id is ignored.
        when (v.id) {
            R.id.item_back -> dismiss()
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel must already have been assigned by initData at this point, because
        // loadFeedbackDetail is called on it right after the popup is shown.
        LoadingPopup.showLoadingOn(binding.root)
        viewModel.loadFeedbackDetail(feedbackId, FeedDetailCallback(this))
    }

    override fun setupWindow(window: Window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = FeedDetailViewModel()
        binding.setClickListener(this)
        binding.setFeedType(FeedType.Companion)
    }

    internal fun renderDetail(res: FeedbackDetailRes) {
        binding.setFeedbackDetail(res)
        if (res.hasPics()) {
            val pics = mutableListOf<String>()
            // The !! relies on screenshots being non-null whenever hasPics returns true. The
            // screenshots are copied into a new mutable list for the adapter.
            pics.addAll(res.screenshots!!)
            val adapter = DetailPicAdapter(pics)
            val list = binding.replyCard.picsList
            list.layoutManager = GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)

            // A vertical divider decoration spaces the rows and a horizontal one spaces the
            // columns, each drawn with its own drawable.
            val rowSpacing = DividerItemDecoration(activity, RecyclerView.VERTICAL)
            rowSpacing.setDrawable(activity.resources.getDrawable(R.drawable.divider_empty_8))
            list.addItemDecoration(rowSpacing)
            val columnSpacing = DividerItemDecoration(activity, RecyclerView.HORIZONTAL)
            columnSpacing.setDrawable(activity.resources.getDrawable(R.drawable.divider_empty_12))
            list.addItemDecoration(columnSpacing)

            list.adapter = adapter
        }
    }

    override fun onDialogDismissed() {

    }
}
