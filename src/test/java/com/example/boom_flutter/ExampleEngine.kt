/*
 * Gives tests the host side of the plugin. startServer launches BoomServer on a free port and sets
 * the system properties the SDK reads for its addresses. ExampleEngine is a BinaryMessenger: it
 * resets SDK statics, gives the package a signature, attaches BoomFlutterPlugin and routes method
 * calls to the handler the plugin registered. Every wait idles the main looper in small real-time
 * steps, which also prints each newly shown dialog. Replies and notifications are kept in public
 * fields the tests read.
 */
package com.example.boom_flutter

import android.app.Dialog
import android.app.DialogFragment
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.DebouncingUtils
import com.dalvatra.boom.dialog.BaseDialog
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.stub.server.BoomServer
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import java.time.Duration

/** Starts the server stand-in on a free port and points the SDK's settings at it. */
fun startServer(): BoomServer = BoomServer(0).start().also {
    // Both properties get the same base URL, so sandbox and normal mode both reach this server.
    // They must be set before the SDK reads its settings.
    System.setProperty("boom.sandbox", it.baseUrl)
    System.setProperty("boom.domain", it.baseUrl)
}

/**
 * The Flutter engine's part, under Robolectric: an activity, BoomFlutterPlugin attached through the
 * stand-in binding, method calls sent on "boom_flutter" with the main looper idled until their
 * replies come; replies, "notification" calls and each dialog that opens (with its visible texts)
 * are printed. Lines: `name {json arguments}`, `sleep <ms>`, `tap <view id>`, `type <view id> <text>`.
 */
class ExampleEngine(private val timeoutMs: Long = 30000, private val out: (String) -> Unit = ::println) : BinaryMessenger {

    companion object {
        const val NOT_IMPLEMENTED = "notImplemented"
        /**
         * Used both as the real sleep and as the looper clock advance in each idle round, so the
         * looper's clock keeps pace with real time.
         */
        private const val STEP_MS = 20L
    }

    /**
     * Handlers by channel name, filled when the plugin calls setMessageHandler during attach.
     */
    private val handlers = HashMap<String, BinaryMessenger.BinaryMessageHandler>()
    /**
     * Keys of calls still awaiting a reply; insertion order keeps finish's report in call order.
     */
    private val pending = LinkedHashSet<String>()
    /**
     * Keys already answered, used to refuse a second answer to the same call.
     */
    private val answered = HashSet<String>()
    /**
     * Running counter that makes each call key unique, so two calls of one method are told apart.
     */
    private var calls = 0
    /**
     * Dialogs already printed. Its growing size also tells call that a dialog opened.
     */
    private val printedDialogs = HashSet<Dialog>()
    val replies = HashMap<String, Any?>()
    val notifications = ArrayList<Any?>()

    /**
     * An AppCompat theme is set before setup, because AppCompatActivity requires one.
     */
    val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    }.setup().get()

    init {
        // Robolectric gives each test a new application and clock but keeps the SDK's statics: start
        // like a new process, with no runtime config, open dialogs, event listeners or init debounce
        // entry left by a test before.
        Class.forName("com.dalvatra.boom.library.BoomRuntimeConfig").getDeclaredField("instance")
            .apply { isAccessible = true }.set(null, null)
        BaseDialog.dialogList.clear()
        OperationEventBusiness.listeners.clear()
        (DebouncingUtils::class.java.getDeclaredField("KEY_MILLIS_MAP").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        ShadowProcess.setPid(ProcessHandle.current().pid().toInt()) // so /proc/<pid>/cmdline names this process
        // The package info gets a signingInfo holding one signature made from the package name's
        // bytes, set as both the current and the past certificates.
        val app = RuntimeEnvironment.getApplication()
        // An installed APK is signed (the SDK's package check reads it); Robolectric's package is not.
        val signature = arrayOf(Signature(app.packageName.toByteArray()))
        val signing = Shadow.newInstanceOf(SigningInfo::class.java)
        shadowOf(signing).setSignatures(signature)
        shadowOf(signing).setPastSigningCertificates(signature)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = signing
        // Attaching comes last, so the plugin registers its "boom_flutter" handler only after the
        // statics are reset and the package is signed.
        BoomFlutterPlugin().onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(app, this))
    }

    /**
     * A null handler unregisters the channel.
     */
    override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    /**
     * Every call the plugin sends is treated as a notification: its arguments are recorded and
     * printed, and nothing is answered back.
     */
    override fun send(channel: String, call: MethodCall) {
        notifications.add(call.arguments)
        out("${call.method}: ${call.arguments}")
    }

    /**
     * Sends one call and idles until its reply comes, a dialog opens (it waits for the person; the
     * reply is printed when it comes) or the time limit passes. Returns the reply, or null.
     */
    fun call(method: String, arguments: Any? = null): Any? {
        // Keys look like rechargeAmount#3, the method plus the running count, so a later reply
        // such as wxH5Pay's can be found by prefix.
        val key = "$method#${calls++}"
        pending.add(key)
        handlers.getValue("boom_flutter").onMessage(MethodCall(method, arguments), object : MethodChannel.Result {
            override fun success(result: Any?) = answer(result)
            override fun notImplemented() = answer(NOT_IMPLEMENTED)

            private fun answer(result: Any?) {
                // A second answer to the same call throws, in the same way Flutter refuses a reply
                // that was already submitted.
                check(answered.add(key)) { "Reply already submitted: $method" }
                pending.remove(key)
                replies[key] = result
                out("reply to $method: $result")
            }
        })
        // Counting dialogs beforehand lets a dialog opened by this call end the wait, since that
        // dialog waits for the person.
        val dialogs = printedDialogs.size
        idle(timeoutMs) { key !in pending || printedDialogs.size > dialogs }
        // After a timeout with no dialog, the key leaves pending so finish does not report it
        // again. A reply that arrives later is still stored and printed.
        if (key in pending && printedDialogs.size == dialogs) {
            pending.remove(key)
            out("no reply to $method within $timeoutMs ms")
        }
        // Null when no reply has come yet, including when the wait ended because a dialog opened.
        return replies[key]
    }

    /** Runs the main looper for ms of real time (the looper's clock follows), or until done. */
    fun idle(ms: Long, done: () -> Boolean = { false }) {
        // Each round runs the due tasks, prints new dialogs and checks done, then sleeps STEP_MS
        // and advances the clock as much. With ms 0 the end time has already passed after one
        // round, so tap and type use idle(0) to run their effects exactly once.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.nanoTime() + ms * 1_000_000
        while (true) {
            looper.idle()
            printNewDialogs()
            if (done() || System.nanoTime() >= end) return
            Thread.sleep(STEP_MS)
            looper.idleFor(Duration.ofMillis(STEP_MS))
        }
    }

    /**
     * The first word picks sleep, tap or type. Any other word is a method name, and the rest is
     * parsed as JSON through toDart, so `orderQuery {"orderNo":"x"}` sends a map and an empty rest
     * sends null. Exceptions are printed, not thrown, so the script goes on.
     */
    fun runLine(line: String) {
        val text = line.trim()
        if (text.isEmpty() || text.startsWith("#")) return
        out("> $text")
        val parts = text.split(Regex("\\s+"), limit = 2)
        val rest = parts.getOrElse(1) { "" }
        try {
            when (parts[0]) {
                "sleep" -> idle(rest.toLong())
                "tap" -> topDialogView(rest).performClick().also { idle(0) }
                "type" -> rest.split(Regex("\\s+"), limit = 2).let {
                    (topDialogView(it[0]) as TextView).text = it.getOrElse(1) { "" }
                    idle(0)
                }
                else -> call(parts[0], if (rest.isBlank()) null else toDart(JSONTokener(rest).nextValue()))
            }
        } catch (e: Exception) {
            out("error: $e")
        }
    }

    /** After the last line: waits for the replies still pending. */
    fun finish() {
        // Each key still pending is reported by its method name, the text before #.
        idle(timeoutMs) { pending.isEmpty() }
        pending.forEach { out("no reply to ${it.substringBefore('#')} within $timeoutMs ms") }
    }

    /**
     * Converts recursively: objects become maps, arrays become lists and JSONObject.NULL becomes
     * null, so arguments are plain Kotlin values.
     */
    private fun toDart(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { toDart(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { toDart(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }

    /**
     * Takes the last shown dialog that is still showing and resolves the id name in the
     * com.dalvatra.boom package. A missing dialog or view throws, and runLine prints it as an
     * error.
     */
    private fun topDialogView(idName: String): View {
        val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } ?: error("no dialog is open")
        val id = activity.resources.getIdentifier(idName, "id", "com.dalvatra.boom")
        return dialog.findViewById<View>(id) ?: error("the dialog on top has no view $idName")
    }

    /**
     * Prints each dialog once, named by the tag of the DialogFragment whose dialog it is, or by
     * its class name when none owns it.
     */
    private fun printNewDialogs() {
        for (dialog in ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing || !printedDialogs.add(dialog)) continue
            @Suppress("DEPRECATION")
            val name = activity.fragmentManager.fragments.filterIsInstance<DialogFragment>()
                .firstOrNull { it.dialog === dialog }?.tag ?: dialog.javaClass.simpleName
            val texts = ArrayList<String>()
            dialog.window?.decorView?.let { collectTexts(it, texts) }
            out("dialog $name: $texts")
        }
    }

    /**
     * Depth-first walk that collects the non-blank texts of shown views in layout order. A hidden
     * parent skips its whole subtree.
     */
    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
