/*
 * Base class for the app's platform dialogs. It ties a data-binding layout into the DialogFragment
 * lifecycle and keeps track of open dialogs by name. onCreate applies the no-title style with
 * styleRes. onCreateView inflates the binding, then calls initData and setListeners in that order.
 * onActivityCreated clears the window background for the default theme and then calls setupWindow.
 * show(manager) records the name and uses it as the fragment tag, and onDismiss takes it out again
 * before calling onDialogDismissed.
 */
package com.dalvatra.boom.dialog

import android.app.DialogFragment
import android.app.FragmentManager
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.dalvatra.boom.R
import com.dalvatra.boom.viewmodel.BaseDialogViewModel

/**
 * 弹窗基类：平台 DialogFragment，布局经数据绑定加载。
 * 子类给出布局、名称、窗口设置、监听与数据初始化。
 */
abstract class BaseDialog<VB : ViewDataBinding, VM : BaseDialogViewModel> : DialogFragment() {
    companion object {
        /**
         * Names of the dialogs now open. A name is added when the dialog is shown and removed when
         * it is dismissed; DialogFactory refuses a name that is in it.
         */
        val dialogList: MutableList<String> = mutableListOf()
    }

    /**
     * Assigned in onCreateView before initData runs, so subclasses may use it from initData onward
     * but not earlier.
     */
    lateinit var binding: VB
    /**
     * Never set here; each subclass must assign it in initData before anything reads it.
     */
    lateinit var viewModel: VM

    /**
     * Theme of the dialog window; 0 keeps the platform dialog theme with a transparent window.
     */
    open val styleRes: Int
        get() = 0

    abstract fun getLayoutId(): Int

    /**
     * Serves both as the dialogList entry and as the fragment tag, so it must return the same
     * value for the life of the dialog.
     */
    abstract fun getDialogName(): String

    abstract fun initData(savedInstanceState: Bundle?)

    open fun setupWindow(window: Window) {}

    open fun setListeners() {}

    open fun onDialogDismissed() {}

    /**
     * The dialog panel's drawable. A binding that sets the panel's background from the view model
     * clears the layout's own one, so each such dialog hands this to its view model.
     */
    fun panelBackground(): Drawable = resources.getDrawable(R.drawable.shape_dialog_background, null)

    fun show(manager: FragmentManager) {
        // The name is recorded before showing. A second show of the same dialog would add a
        // duplicate, and onDismiss removes only one entry.
        dialogList.add(getDialogName())
        show(manager, getDialogName())
    }

    /**
     * Dismisses after the delay, so a dialog opened just before can come up first.
     */
    fun dismissDelayed(delayMillis: Long = 300L) {
        binding.root.postDelayed({ dismiss() }, delayMillis)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the platform builds the dialog, or the style is ignored.
        setStyle(STYLE_NO_TITLE, styleRes)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        (activity as? LifecycleOwner)?.let { binding.lifecycleOwner = it }
        // initData runs after inflation so it can fill views. setListeners runs after it, once the
        // view model exists.
        initData(savedInstanceState)
        setListeners()
        return binding.root
    }

    /**
     * The window is set up once the dialog holds the view: setting its content installs the
     * decor, which resets a floating window's size to wrap content.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let {
            // A custom theme keeps its own background. Only the default theme gets the transparent
            // window, so the panel drawable shows without the platform frame.
            if (styleRes == 0) {
                it.setBackgroundDrawableResource(android.R.color.transparent)
            }
            setupWindow(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // remove drops the first matching entry only.
        dialogList.remove(getDialogName())
        onDialogDismissed()
    }
}
