package com.dalvatra.boom.base

import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.ToastCustomDefaultBinding
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    class SampleActivity : BaseActivity<ToastCustomDefaultBinding, ViewModel>() {
        override fun getLayoutRes() = R.layout.toast_cutom_default
        override fun initView() {}
        override fun bindListeners() {
            binding.messageText.setOnClickListener { finish() }
        }
        override fun loadData() {}
    }

    @Test
    fun layoutIsBoundAsContentAndItsListenersAreSet() {
        Utils.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(SampleActivity::class.java).also {
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()
        val content = activity.requireViewById<ViewGroup>(android.R.id.content)
        assertSame(activity.binding.root, content.getChildAt(0))
        activity.binding.messageText.performClick()
        assertTrue(activity.isFinishing)
    }
}
