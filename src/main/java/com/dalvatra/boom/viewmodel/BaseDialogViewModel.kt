package com.dalvatra.boom.viewmodel

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/**
 * 弹窗视图模型基类
 */
open class BaseDialogViewModel : ViewModel() {

    // 弹窗背景，由弹窗创建时给出；为空时绑定会清掉布局自带的背景
    @JvmField
    val background = ObservableField<Drawable>()

}
