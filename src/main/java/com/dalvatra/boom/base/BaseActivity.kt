/*
 * Base activity that sets up each screen in a fixed order. It registers ViewLifecycleObserver,
 * runs the beforeInit and afterInit hooks, and then has ResultCodes.resolveTypeArguments supply
 * the binding and view model classes. From those it creates the view model, sets the content view,
 * and calls initView, bindListeners and loadData. It also acts as the toolbar menu listener,
 * mapping the home item to back navigation, and it passes itself as HandlerCallback to its lazily
 * created BaseHandler.
 */
package com.dalvatra.boom.base

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dalvatra.boom.ext.ResultCodes
import com.dalvatra.boom.observe.ViewLifecycleObserver
import com.dalvatra.boom.view.MenuItemClickListener
import com.dalvatra.lib.util.BaseHandler
import com.dalvatra.lib.util.callbacks.HandlerCallback

abstract class BaseActivity<VB : ViewDataBinding, VM : ViewModel> : AppCompatActivity(),
        Toolbar.OnMenuItemClickListener, MenuItemClickListener, HandlerCallback {
    lateinit var binding: VB
    private lateinit var rootView: View
    lateinit var viewModel: VM
    var toolbar: Toolbar? = null

    /**
     * Simple name of the concrete subclass, computed on first use.
     */
    val simpleName by lazy { this.javaClass.simpleName }
    val handler by lazy { BaseHandler(this) }

    override fun getRootView(): View {
        return rootView
    }

    override fun getActivity(): AppCompatActivity {
        return this
    }

    open fun getViewModelFactory(): ViewModelProvider.Factory? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(ViewLifecycleObserver)
        // Both hooks run before setupLayout, so binding, viewModel and getRootView are not yet
        // initialized there and throw if accessed.
        beforeInit()
        afterInit()
        setupLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(ViewLifecycleObserver)
    }

    open fun beforeInit() {}

    open fun afterInit() {}

    abstract fun getLayoutRes(): Int

    abstract fun initView()

    abstract fun bindListeners()

    abstract fun loadData()

    open fun hasBackButton(): Boolean {
        return false
    }

    private fun setupLayout() {
        // useBinding selects data-binding inflation over plain layout inflation
        ResultCodes.resolveTypeArguments(this, { useBinding, bindingClass, viewModelClass ->
            @Suppress("UNCHECKED_CAST")
            viewModel = (getViewModelFactory()?.let { ViewModelProvider(this, it) } ?: ViewModelProvider(this))
                .get(viewModelClass as Class<VM>)
            if (useBinding) {
                binding = DataBindingUtil.setContentView(this, getLayoutRes())
                rootView = binding.root
            } else {
                // binding stays uninitialized on this path, so reading it throws.
                rootView = LayoutInflater.from(this).inflate(getLayoutRes(), null)
                setContentView(rootView)
            }
            // Run on both paths, after the content view is set, so they can find their views.
            initView()
            bindListeners()
            loadData()
        })
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                // Consumed here so nothing else acts on the home item, while all other ids return
                // false.
                onBackPressed()
                return true
            }
        }
        return false
    }

    @Deprecated("use activity's own method", ReplaceWith("findViewById(viewRes)"), DeprecationLevel.ERROR)
    override fun findViewCompat(viewRes: Int): View {
        // The error-level deprecation blocks Kotlin callers, and the !! throws if the id is not
        // found.
        return findViewById<View>(viewRes)!!
    }

    override fun handleMessage(msg: Message) {

    }
}
