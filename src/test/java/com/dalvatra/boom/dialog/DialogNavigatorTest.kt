/*
 * Drives DialogNavigator.showDialog by name against a Robolectric AppCompatActivity and checks the
 * BaseDialog fragments it shows. Every name in DialogFactory.DialogNames must open with its
 * binding root as its view and leave BaseDialog.dialogList once dismissed. A name that is already
 * open is refused, and an unknown name throws. The skin's confirm colour must reach the prompt
 * button, and a background set on the view model must replace the panel. Showing is posted, so
 * each step idles the main looper before the fragment is looked up.
 */
package com.dalvatra.boom.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.BoomConstants
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.DialogNetworkErrorBinding
import com.dalvatra.boom.databinding.DialogOneKeyBinding
import com.dalvatra.boom.feedback.DialogFactory
import com.dalvatra.boom.library.BoomSkinConfig
import com.dalvatra.boom.library.DialogNavigator
import com.dalvatra.boom.model.OrderBody
import com.dalvatra.boom.net.HttpHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogNavigatorTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // Utils gets the application before any code that relies on it runs.
        Utils.init(RuntimeEnvironment.getApplication())
        // Nothing listens there: the feedback views' requests fail without holding the test up.
        BoomConstants.DOMAIN_URL = "http://127.0.0.1:9"
        HttpHolder.instance.initClient(1000)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // The theme is set on the activity before setup runs, so the AppCompat views inside
            // the dialogs find an AppCompat theme when they inflate.
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()
    }

    @After
    fun tearDown() {
        // dialogList is static and outlives each test. Without clearing it, a name left open would
        // make showDialog refuse that name in the next test.
        BaseDialog.dialogList.clear()
    }

    /**
     * Runs the work posted to the paused main looper, such as the fragment transaction that
     * showDialog schedules.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(name: String, args: Bundle?): BaseDialog<*, *> {
        // showDialog returns false when it refuses a name; the name doubles as the assertion
        // message.
        assertTrue(name, DialogNavigator.showDialog(name, args))
        idle()
        // The dialog is a framework fragment, added under its own name as its tag.
        val dialog = activity.fragmentManager.findFragmentByTag(name) as BaseDialog<*, *>
        assertTrue(name, dialog.dialog.isShowing)
        // The fragment's view must be the root of its data binding itself, not a wrapper around
        // it.
        assertSame(name, dialog.view, dialog.binding.root)
        return dialog
    }

    private fun promptArgs() = CommonPromptDialog.createArgument(5, contentRes = R.string.giveUpTheGame, requestCode = 1)

    @Test
    fun everyNameOfTheFactoryOpensWithItsLayoutBoundAndClosesAgain() {
        // Dialogs that need data get it from this map; every other name opens with an empty
        // Bundle.
        val order = OrderBody(amount = 600, body = "gems", cpOrderNo = "cp-1", openId = "o-1", subject = "60 gems")
        val args = mapOf(
            "CashierDialog" to Bundle().apply {
                putSerializable(CashierDialog.ORDER_BODY_KEY, order)
                putStringArrayList(CashierDialog.CHANNELS_KEY, arrayListOf("WX_H5", "ALI_SC"))
            },
            "CommonPromptDialog" to promptArgs(),
            "PrivacyPolicyDialog" to PrivacyPolicyDialog.createArgument("policy text"),
            "WebExternalLink" to Bundle().apply { putString(BoomConstants.WEB_URL_KEY, "http://127.0.0.1/") },
            "QRCodePurchase" to Bundle().apply {
                putString(QRCodeDialog.QR_CODE_CONTENT_KEY, "weixin://pay/1")
                putString(QRCodeDialog.AMOUNT_KEY, "6.00")
                putString(QRCodeDialog.PURCHASE_CHANNEL_KEY, "WX_SC")
            }
        )
        // The names are read by reflection from DialogNames' String fields, with get(null) reading
        // them as static fields. A name added there is covered here with no other change, but the
        // count of 20 must be raised with it.
        val names = DialogFactory.DialogNames::class.java.declaredFields
            .filter { it.type == String::class.java }.map { it.get(null) as String }
        assertEquals(20, names.size)
        for (name in names) {
            val dialog = open(name, args[name] ?: Bundle())
            dialog.dismiss()
            idle()
            // Dismissing must drop the name from dialogList once the looper has run; otherwise
            // that name could not be shown again.
            assertFalse(name, BaseDialog.dialogList.contains(name))
        }
    }

    @Test
    fun anOpenNameIsRefusedAndAnUnknownNameThrows() {
        open("NetworkErrorDialog", null)
        // A second show of an open name returns false and adds no second entry to dialogList.
        assertFalse(DialogNavigator.showDialog("NetworkErrorDialog", null))
        assertEquals(1, BaseDialog.dialogList.count { it == "NetworkErrorDialog" })
        try {
            // An unknown name must throw IllegalArgumentException; if showDialog returns normally,
            // the AssertionError below is reached instead.
            DialogNavigator.showDialog("NoSuchDialog", null)
            throw AssertionError("an unknown name must throw")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun promptConfirmButtonDrawsWithTheSkinConfirmColour() {
        // The colours go into the skin config before the dialog opens. executePendingBindings then
        // forces the binding to apply them, so the button's text colour can be read at once.
        BoomSkinConfig.instance.setDialogConfirmTextColorValue(Color.MAGENTA).setDialogCancelTextColorValue(Color.CYAN)
        val dialog = open("CommonPromptDialog", promptArgs()) as CommonPromptDialog
        dialog.binding.executePendingBindings()
        assertEquals(Color.MAGENTA, dialog.binding.rConfirmButton.currentTextColor)
    }

    @Test
    fun aPanelSetAfterBindingReplacesTheOldOne() {
        for (name in listOf("OneKeyBindingDialog", "RealNameAuthenticationDialog", "NetworkErrorDialog")) {
            val dialog = open(name, Bundle())
            val panel = ColorDrawable(Color.GREEN)
            // background is an observable field of the view model. A value set after the first
            // binding must reach the panel on the next executePendingBindings.
            dialog.viewModel.background.set(panel)
            dialog.binding.executePendingBindings()
            // The two bindings that have a rootLayout use it as the panel; the remaining layout is
            // searched for v_content_layout.
            val root = when (val binding = dialog.binding) {
                is DialogOneKeyBinding -> binding.rootLayout
                is DialogNetworkErrorBinding -> binding.rootLayout
                else -> binding.root.requireViewById<android.view.View>(R.id.v_content_layout)
            }
            assertSame(name, panel, root.background)
        }
    }
}
