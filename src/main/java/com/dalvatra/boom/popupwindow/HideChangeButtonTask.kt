package com.dalvatra.boom.popupwindow

import android.view.View

/**
 * Hides the change-account button. onShow posts it 500 ms before MSG_SHOW_WELCOME fires.
 */
internal class HideChangeButtonTask(private val popupWindow: AutoLoginPopupWindow) : Runnable {

    override fun run() {
        popupWindow.viewBinding.actionButton.visibility = View.GONE
    }

}
