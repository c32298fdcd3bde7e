/*
 * Routes every player-facing message through ToastUtils; even the snackbar variant and the custom
 * indicator end up as toasts.
 */
package com.dalvatra.boom.ext

import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.databinding.ToastCustomIndicatorBinding

/**
 * Shows messages and errors to the player.
 */
object ErrorReporter {

    fun toast(message: String?) = ToastUtils.showShort(message)

    fun showMessage(message: String?, isLong: Boolean = false) {
        // isLong only picks the toast duration.
        if (isLong) ToastUtils.showLong(message) else ToastUtils.showShort(message)
    }

    /** Shown as a long toast: a snackbar needs Material, which the build does not include. */
    fun showSnackBar(message: String?) = ToastUtils.showLong(message)

    /** A toast in the indicator layout; the indicator image shows only with showIcon. */
    fun showIndicator(message: String?, showIcon: Boolean, isLong: Boolean) {
        // Inflating and showing happen on the UI thread, so callers may call this from any thread.
        ThreadUtils.runOnUiThread {
            // Inflated with the application context, so no activity is needed.
            val binding = ToastCustomIndicatorBinding.inflate(LayoutInflater.from(Utils.getApp()))
            binding.toastContent.text = message
            // GONE rather than INVISIBLE lets the text take the icon's space when it is hidden.
            binding.toastIndicator.visibility = if (showIcon) View.VISIBLE else View.GONE
            // Each call builds a fresh toast with this view as its content.
            ToastUtils.make().setDurationIsLong(isLong).show(binding.root)
        }
    }
}
