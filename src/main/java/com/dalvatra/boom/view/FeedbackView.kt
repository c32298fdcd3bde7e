/*
 * Full-screen feedback form dialog that forces its activity into portrait while attached and
 * restores the previous orientation on dismiss. Each form field opens another dialog by name
 * through DialogNavigator and then tells the view model to await that dialog's result. Submit
 * hands the root view and a SubmitCallback to the view model. Pictures appear in a four-column
 * grid whose adapter comes lazily from PicsAdapterFactory, and the back item asks for confirmation
 * before leaving.
 */
package com.dalvatra.boom.view

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.FeedbackViewBinding
import com.dalvatra.boom.dialog.BaseDialog
import com.dalvatra.boom.dialog.CommonPromptDialog
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.viewmodel.FeedbackViewModel

class FeedbackView : BaseDialog<FeedbackViewBinding, FeedbackViewModel>(), View.OnClickListener {
    companion object {
        const val MAX_PIC_COUNT = 6

        const val FEED_BACK_RESULT_KEY = "feed-back-result"
    }

    internal val picsAdapter by lazy(PicsAdapterFactory(this))

    /**
     * Holds the activity's requested orientation from before onAttach forced portrait; dismiss
     * writes it back.
     */
    private var originalOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    override val styleRes: Int
        get() = R.style.ViewDialog

    override fun getDialogName() = "FeedBackView"

    override fun dismiss() {
        super.dismiss()
        // If the dialog is no longer attached, activity is null and the orientation is left
        // unchanged.
        activity?.requestedOrientation = originalOrientation
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun getLayoutId() = R.layout.feed_back_view

    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_back -> showQuitConfirm()
            R.id.item_option -> DialogNavigator.showDialog("FeedHistory", null)
            R.id.feed_category_group -> {
                DialogNavigator.showDialog("FeedTypeView", null)
                // The dialog is shown before the view model starts awaiting the chosen type. The
                // time picker and the image picker follow the same order.
                viewModel.awaitIssueType()
            }
            R.id.feed_comment_group -> {
                binding.contentEdit.requestFocus()
                KeyboardUtils.showSoftInput(binding.contentEdit)
            }
            R.id.feed_time_group -> {
                DialogNavigator.showDialog("FeedTimePicker", null)
                viewModel.awaitIssueTime()
            }
            R.id.feed_commit -> {
                viewModel.commitFeedback(binding.root, SubmitCallback(this))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recycler = binding.picsList
        recycler.layoutManager = GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false)
        // The placeholder image is added to the view model before the lazy adapter is first
        // created and attached on the next line.
        viewModel.addPlaceholderImage()
        recycler.adapter = picsAdapter
        picsAdapter.childClickListener = PicRemoveCallback(this)
    }

    override fun setupWindow(window: Window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = FeedbackViewModel()
        // The loading flag starts from the runtime config's ready value.
        viewModel.loading.set(BoomRuntimeConfig.require().ready)
        binding.setFeedbackCompanion(FeedbackViewModel.Companion)
        binding.viewModel = viewModel
        binding.setClickListener(this)
    }

    override fun onDialogDismissed() {

    }

    internal fun launchPicker(selectCount: Int) {
        val arg = Bundle()
        // The picker is limited to the free slots. With 2 pictures already chosen, it may select 6
        // - 2 = 4 more.
        arg.putInt(ImagePickerView.MAX_SELECT_COUNT_KEY, MAX_PIC_COUNT - selectCount)
        DialogNavigator.showDialog("ImagePicker", arg)
        viewModel.awaitPickedImages(ImagePickCallback(this))
    }

    private fun showQuitConfirm() {
        val arg = CommonPromptDialog.createArgument(
            5,
            contentRes = R.string.feed_quit_confirm,
            requestCode = 6
        )
        DialogNavigator.showCommonPromptDialog(arg)
        // QuitCallback is registered as an event listener right after the prompt is shown. A new
        // one is added on every back press.
        OperationEventBusiness.addListener(QuitCallback(this))
    }
}
