package com.dalvatra.boom.utils

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.R
import com.dalvatra.boom.widget.MyFrameAnimationView
import com.dalvatra.lib.log.ILogger

/**
 * Keeps one shared loading window that showLoadingOn reuses until clearOnMainThread drops it.
 */
object LoadingPopup {
    private var loadingWindow: PopupWindow? = null

    fun createPopup(context: Context?, @LayoutRes layout: Int): PopupWindow {
        val window =
            PopupWindow(View.inflate(context, layout, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.isTouchable = true
        window.isFocusable = true
        // A non-null background lets outside touches dismiss the popup on older platform versions,
        // which otherwise ignore isOutsideTouchable.
        window.setBackgroundDrawable(BitmapDrawable())
        window.isOutsideTouchable = true
        // Returning false passes every touch on to the popup's normal handling.
        window.setTouchInterceptor { _, _ -> false }
        return window
    }

    fun showAt(window: PopupWindow?, anchor: View?, gravity: Int, x: Int, y: Int) {
        // Posting through the anchor defers the show until the anchor is attached, so a view
        // not yet on screen is not used as the window token. The show is caught where it runs,
        // e.g. when the anchor's window token is no longer valid.
        anchor?.post {
            try {
                window?.showAtLocation(anchor, gravity, x, y)
            } catch (e: Exception) {
                ILogger.getLogger("BOOM").error(Log.getStackTraceString(e))
            }
        }
    }

    fun dismiss(window: PopupWindow?) {
        window?.dismiss()
    }

    fun dismissDelayed(anchor: View?, window: PopupWindow?, delayed: Long) {
        // When anchor is null nothing is scheduled and the window stays open.
        anchor?.postDelayed({ window?.dismiss() }, delayed)
    }

    fun createLoadingPopup(loadingContent: String = Utils.getApp().getString(R.string.loading) ?: ""): PopupWindow {
        val window = createPopup(Utils.getApp(), R.layout.dialog_loading)
        val loadingTextView = window.contentView.requireViewById<TextView>(R.id.tv_loading_content)
        loadingTextView.text = loadingContent
        return window
    }

    fun showLoading(): PopupWindow {
        val window = createPopup(Utils.getApp(), R.layout.popup_window_loading)
        val animationView = window.contentView.requireViewById<MyFrameAnimationView>(R.id.my_frame_animation_view)
        animationView.startFrameAnimation(R.drawable.anim_loading)
        loadingWindow = window
        return window
    }

    /**
     * The default anchor is the top activity's decor view. An existing window is reused with its
     * animation restarted; one is built only when none is cached.
     */
    fun showLoadingOn(anchor: View = ActivityUtils.getTopActivity().window.decorView) {
        if (loadingWindow == null) {
            showLoading()
        } else {
            val animationView = loadingWindow!!.contentView.requireViewById<MyFrameAnimationView>(R.id.my_frame_animation_view)
            animationView.startFrameAnimation(R.drawable.anim_loading)
        }
        showAt(loadingWindow, anchor, Gravity.CENTER, 0, 0)
    }

    fun clearOnMainThread() {
        // The reference is cleared at once, so a showLoadingOn that follows builds a fresh window;
        // the dismiss of this one runs on the main handler.
        val window = loadingWindow
        loadingWindow = null
        ThreadUtils.getMainHandler().post {
            window?.dismiss()
        }
    }
}
