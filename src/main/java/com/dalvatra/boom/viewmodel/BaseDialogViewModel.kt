package com.dalvatra.boom.viewmodel

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/**
 * 弹窗视图模型基类
 */
open class BaseDialogViewModel : ViewModel() {

    // 弹窗背景，为空时使用布局自带的背景
    @JvmField
    val background = ObservableField<Drawable>()

}
