/*
 * Runs on every global layout pass of the dialog's tree to keep the bottom fade in step with the
 * agreement text.
 */
package com.dalvatra.boom.dialog

import android.view.View
import android.view.ViewTreeObserver

/**
 * Shows the fade over the bottom of the agreement text only while there is more text below.
 */
internal class ScrollLayoutListener(private val dialog: PrivacyPolicyDialog) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val binding = dialog.binding
        // canScrollVertically(1) asks whether content remains below; GONE removes the fade once
        // the text fits.
        binding.backgroundView.visibility = if (binding.scrollView.canScrollVertically(1)) View.VISIBLE else View.GONE
    }
}
