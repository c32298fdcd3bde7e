/*
 * Holds the visibility state of a prompt dialog and its panel drawable. applyPromptState maps an
 * integer action onto the dialog, retry and cancel LiveData flags, and observers react to those
 * flags.
 */
package com.dalvatra.boom.viewmodel

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

class CommonPromptViewModel: BaseDialogViewModel() {
    // 弹框是否可见
    val dialogVisible = MutableLiveData<Boolean>()
    // 重试是否可见
    val retryVisible = MutableLiveData<Boolean>()
    // 取消是否可见
    val cancelVisible = MutableLiveData<Boolean>()
    // 面板背景
    @JvmField
    val icon = ObservableField<Drawable>()

    fun applyPromptState(action: Int) {
        // Retry is hidden first, so only -100 leaves it shown. Any other action code leaves dialog
        // and cancel at their previous values.
        retryVisible.value = false
        when (action) {
            -100 -> {
                retryVisible.value = true
                dialogVisible.value = false
                cancelVisible.value = false
            }
            3 -> {
                dialogVisible.value = false
                cancelVisible.value = false
            }
            4 -> {
                dialogVisible.value = true
                cancelVisible.value = false
            }
            5 -> {
                dialogVisible.value = true
                cancelVisible.value = true
            }
        }
    }
}
