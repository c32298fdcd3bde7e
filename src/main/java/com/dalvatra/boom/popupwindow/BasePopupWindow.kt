/*
 * Base class for the SDK's popup windows. Each subclass supplies a layout id and its setup, and
 * this class inflates the layout through data binding. The view is built lazily the first time
 * showAtLocation runs, so initView runs once, before the first display. onShow then runs after
 * every showAtLocation. The class is also its own click listener and handler callback, and
 * subclasses override those no-op methods to react.
 */
package com.dalvatra.boom.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalvatra.lib.util.BaseHandler
import com.dalvatra.lib.util.callbacks.HandlerCallback

/**
 * 弹出窗基类：布局经数据绑定加载，首次显示前调用 initView，显示后调用 onShow。
 */
abstract class BasePopupWindow<VB : ViewDataBinding>(context: Context) : PopupWindow(context),
    View.OnClickListener, HandlerCallback {

    /**
     * Created from the constructor's context, so the binding inflates with that context.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * Inflated on first use, after the subclass has been constructed.
     */
    val viewBinding: VB by lazy { DataBindingUtil.inflate<VB>(inflater, getLayoutId(), null, false) }

    /**
     * Messages go to handleMessage on the main thread.
     */
    val handler by lazy { BaseHandler(this) }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun onShow() {}

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        // The null check makes the binding, the background and initView happen only on the first
        // show; later shows skip straight to displaying.
        if (contentView == null) {
            contentView = viewBinding.root
            // A non-null background is set along with the content view.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            initView()
        }
        super.showAtLocation(parent, gravity, x, y)
        // Runs after the window is shown, on every showAtLocation call, not just the first.
        onShow()
    }

    override fun handleMessage(msg: Message?) {}

    override fun onClick(view: View?) {}
}
