/*
 * Robolectric tests of BaseActivity's setup using two minimal subclasses: one with a generated
 * data binding and one typed only as ViewDataBinding. Each subclass records which hooks ran. The
 * tests then check the hook order, that the layout becomes the content view, and that a view model
 * of the declared type is supplied.
 */
package com.dalvatra.boom.base

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.ToastCustomDefaultBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    class SampleViewModel : ViewModel()

    class SampleActivity : BaseActivity<ToastCustomDefaultBinding, SampleViewModel>() {
        val hooks = ArrayList<String>()
        override fun getLayoutRes() = R.layout.toast_cutom_default
        override fun initView() { hooks += "initView" }
        /**
         * Instead of recording its hook, this wires a click that finishes the activity, which the
         * first test triggers.
         */
        override fun bindListeners() {
            binding.messageText.setOnClickListener { finish() }
        }
        override fun loadData() { hooks += "loadData" }
    }

    /** A screen whose layout is inflated plainly: its binding type is no generated binding. */
    class PlainActivity : BaseActivity<ViewDataBinding, SampleViewModel>() {
        val hooks = ArrayList<String>()
        override fun getLayoutRes() = R.layout.toast_cutom_default
        override fun initView() { hooks += "initView" }
        override fun bindListeners() { hooks += "bindListeners" }
        override fun loadData() { hooks += "loadData" }
    }

    @Before
    fun setUp() = Utils.init(RuntimeEnvironment.getApplication())

    /**
     * The theme is set on the created activity before setup() runs its lifecycle, so it is in
     * place when the content view is set.
     */
    private fun <T : BaseActivity<*, *>> start(type: Class<T>): T = Robolectric.buildActivity(type).also {
        it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    }.setup().get()

    @Test
    fun layoutIsBoundAsContentAndItsListenersAreSet() {
        val activity = start(SampleActivity::class.java)
        val content = activity.requireViewById<ViewGroup>(android.R.id.content)
        assertSame(activity.binding.root, content.getChildAt(0))
        // bindListeners is absent because SampleActivity records nothing there.
        assertEquals(listOf("initView", "loadData"), activity.hooks)
        assertTrue(activity.viewModel is SampleViewModel)
        activity.binding.messageText.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun plainLayoutRunsEveryHookAndGetsItsViewModel() {
        val activity = start(PlainActivity::class.java)
        // The plain layout also lands as the first child of android.R.id.content, with no
        // generated binding behind it.
        assertSame(activity.getRootView(), activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals(listOf("initView", "bindListeners", "loadData"), activity.hooks)
        assertTrue(activity.viewModel is SampleViewModel)
    }
}
