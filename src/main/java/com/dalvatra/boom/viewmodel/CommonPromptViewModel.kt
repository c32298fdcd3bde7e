package com.dalvatra.boom.viewmodel

import androidx.lifecycle.y_2

class CommonPromptViewModel: BaseDialogViewModel() {
    // 弹框是否可见
    val dialogVisible = y_2<Boolean>()
    // 重试是否可见
    val retryVisible = y_2<Boolean>()
    // 取消是否可见
    val cancelVisible = y_2<Boolean>()

    /**
     * Every action first passes false to retryVisible, and only -100 passes true back. Codes other
     * than -100, 3, 4 and 5 leave dialogVisible and cancelVisible as they were.
     */
    fun applyPromptState(action: Int) {
        retryVisible.q(false)
        when (action) {
            -100 -> {
                retryVisible.q(true)
                dialogVisible.q(false)
                cancelVisible.q(false)
            }
            3 -> {
                dialogVisible.q(false)
                cancelVisible.q(false)
            }
            4 -> {
                dialogVisible.q(true)
                cancelVisible.q(false)
            }
            5 -> {
                dialogVisible.q(true)
                cancelVisible.q(true)
            }
        }
    }
}
