/*
 * Checks under Robolectric that inflating layouts through DataBindingUtil gives the generated
 * binding classes. It covers the feed-type layout with its included title binding, the landscape
 * variant of the recharge-help dialog, and setVariable storing each value under its BR id. Every
 * layout is inflated through the shared helper with no parent.
 */
package com.dalvatra.boom.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalvatra.boom.BR
import com.dalvatra.boom.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    /**
     * Inflates with the application context and no parent view, with attachToParent false, so the
     * root comes back unattached; the binding type is given by each caller.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), layout, null, false)

    @Test
    fun inflatedLayoutGetsItsBindingWithIncludedTitle() {
        val binding = inflate<FeedTypeViewBinding>(R.layout.feed_type_view)
        assertTrue(binding is FeedTypeViewBindingImpl)
        assertEquals(R.id.feed_type_list, binding.recyclerView.id)
        // The included title has its own binding, which is reached by looking up the include's
        // root view. getBinding may return null, which is why title is dereferenced with !! below.
        val title = DataBindingUtil.getBinding<BoomTitleLayoutBinding>(binding.root.findViewById<View>(R.id.boom_title_layout_include)!!)
        assertTrue(title is BoomTitleLayoutBindingImpl)
        assertEquals(R.id.item_back, title!!.icon.id)
        assertEquals(R.id.item_option, title.subtitleView.id)
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeVariantBindsItsDivider() {
        val landscape = inflate<DialogRechargeHelpBinding>(R.layout.dialog_recharge_help)
        // Under the land qualifier, the same layout id inflates a different binding
        // implementation, the one that has dividerView.
        assertTrue(landscape is DialogRechargeHelpDividerBindingImpl)
        assertNotNull(landscape.dividerView)
        assertEquals(R.id.tv_version_name, landscape.versionNameText.id)
    }

    /** setVariable takes each variable under the id of its bindable property. */
    @Test
    fun variablesAreSetUnderTheirOwnIds() {
        // The owner throws if its lifecycle is ever requested, so the test passes only if storing
        // it never asks for it.
        val owner = androidx.lifecycle.LifecycleOwner { throw UnsupportedOperationException() }
        val loading = inflate<DialogLoadingBinding>(R.layout.dialog_loading)
        // setVariable returns true only when the layout declares a variable under that id; a false
        // here would mean the id is not one of this layout's variables.
        assertTrue(loading.setVariable(BR.lifecycle, owner))
        assertSame(owner, loading.lifecycle)
        val handler = View.OnClickListener {}
        val feedType = inflate<FeedTypeViewBinding>(R.layout.feed_type_view)
        assertTrue(feedType.setVariable(BR.clickHandler, handler))
        assertSame(handler, feedType.clickHandler)
    }
}
