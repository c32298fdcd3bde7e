package com.dalvatra.boom.view

import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.dalvatra.boom.R
import com.dalvatra.boom.adapter.ImagePickAdapter
import com.dalvatra.boom.databinding.ImagePickerBinding
import com.dalvatra.boom.dialog.BaseDialog
import com.dalvatra.boom.enums.BoomMime
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.model.ImageItemModel
import com.dalvatra.boom.viewmodel.BaseDialogViewModel

/**
 * 图片选择页：列出相册图片，最多选 max-select-count 张，确认后以 PICKED_IMAGES_KEY 上报所选图片。
 */
class ImagePickerView : BaseDialog<ImagePickerBinding, BaseDialogViewModel>(), View.OnClickListener {
    companion object {
        const val MAX_SELECT_COUNT_KEY = "max-select-count"
        const val PICKED_IMAGES_KEY = "picked_images_key"
    }

    private val images = mutableListOf<ImageItemModel>()
    private var picked: List<ImageItemModel> = emptyList()
    internal val imagesAdapter by lazy { ImagePickAdapter(this, images, true) }
    internal var maxSelectCount = FeedbackView.MAX_PIC_COUNT

    override val styleRes: Int
        get() = R.style.ViewDialog

    override fun getLayoutId() = R.layout.image_picker

    override fun getDialogName() = "ImagePicker"

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = BaseDialogViewModel()
        maxSelectCount = arguments?.getInt(MAX_SELECT_COUNT_KEY, FeedbackView.MAX_PIC_COUNT) ?: FeedbackView.MAX_PIC_COUNT
        binding.setClickListener(this)
        binding.setSelectedCount(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadImages()
        binding.imagesRecyclerView.layoutManager = GridLayoutManager(activity, 4)
        binding.imagesRecyclerView.adapter = imagesAdapter
        imagesAdapter.itemClickListener = ImageSelectListener(this)
    }

    override fun setupWindow(window: Window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onClick(v: View) {
        if (v == binding.confirmButton) {
            picked = imagesAdapter.selectedPositions.sorted().map { images[it] }
            dismiss()
        } else if (v.id == R.id.item_back) {
            dismiss()
        }
    }

    /**
     * Every close answers the waiting feedback view, with no images unless confirmed.
     */
    override fun onDialogDismissed() {
        OperationEventBusiness.reportEvent(OperationEvent.SELECT_FEED_IMAGES, mapOf(PICKED_IMAGES_KEY to picked))
    }

    /**
     * Images of the media store, newest first.
     */
    private fun loadImages() {
        val columns = arrayOf(
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.MIME_TYPE
        )
        activity.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use {
            while (it.moveToNext()) {
                images.add(
                    ImageItemModel(
                        it.getLong(0), it.getString(1) ?: "", it.getLong(2), it.getString(3) ?: "",
                        it.getInt(4), it.getInt(5), BoomMime.translateByString(it.getString(6) ?: "")
                    )
                )
            }
        }
    }
}
