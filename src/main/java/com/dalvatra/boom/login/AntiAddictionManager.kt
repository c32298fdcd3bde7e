/*
 * Runs the periodic anti-addiction report on the main looper. startTimer queues a MSG_TICK after
 * at least 30 seconds, and each tick raises playTime and sends a tick request.
 * AntiAddictionTickListener then queues the next tick and handles the answer. The timer, listener
 * and prompt all share the object's fields. When an answer carries a prompt code, SHOW_UI_ENABLED
 * decides the path. Either one AntiAddictionPrompt waits for the dialog answer and then ends the
 * session with USER_LOGOUT, or the host listener gets the result directly.
 */
package com.dalvatra.boom.login

import android.os.Looper
import android.os.Message

import com.dalvatra.boom.BoomConstants
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.enums.BusinessCode
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.ext.ListenerNotifier
import com.dalvatra.boom.ext.ResultCodes
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.library.ListenerManager
import com.dalvatra.boom.model.CommonRes
import com.dalvatra.boom.net.api.RequestDispatcher
import com.dalvatra.boom.utils.EventPayloadChecker
import com.dalvatra.lib.util.BaseHandler
import com.dalvatra.lib.util.callbacks.HandlerCallback

object AntiAddictionManager : HandlerCallback {
    private var handler: BaseHandler? = null
    private var pendingPrompt: AntiAddictionPrompt? = null
    /**
     * Counts ticks since the last non-null answer. It is sent with each tick request and reset to
     * 0 when a response arrives.
     */
    private var playTime = 0
    private var isStarted = false
    /**
     * Tick interval in seconds, set by startTimer from the configuration and never below 30.
     */
    private var interval = 30
    const val MSG_TICK = 1

    init {
        // The handler is bound to the main looper, so handleMessage and handleTick run on the main
        // thread.
        handler = BaseHandler(Looper.getMainLooper(), this)
    }

    override fun handleMessage(msg: Message?) {
        when (msg?.what) {
            MSG_TICK -> handleTick()
        }
    }

    private fun handleTick() {
        // playTime keeps growing across ticks whose answer is null, because only a non-null answer
        // resets it.
        playTime++
        RequestDispatcher.requestAntiAddictionTick(playTime, interval, AntiAddictionTickListener())
    }

    fun stopTimer() {
        handler?.removeMessages(MSG_TICK)
        // Clearing isStarted lets the next startTimer queue a tick again.
        isStarted = false
    }

    /**
     * 启动防沉迷计时，间隔不小于30秒
     */
    fun startTimer() {
        val conf = BoomRuntimeConfig.require().systemConfig
        // Example: a configured 10 becomes 30 and 60 stays 60, so delaySend gets 30000 or 60000.
        val duration = if (conf.antiAddictionInterval < 30) 30 else conf.antiAddictionInterval
        interval = duration
        // A call while the timer runs only updates interval, and the next re-queue in
        // AntiAddictionTickListener then uses it.
        if (!isStarted) {
            isStarted = true
            handler?.delaySend(MSG_TICK, duration * 1000)
        }
    }

    class AntiAddictionPrompt(
        var code: Int,
        var message: String
    ) : OperationEventBusiness.OperationEventListener {
        override fun onEvent(event: OperationEvent, params: Map<String, Any>?) {
            when (event) {
                OperationEvent.PROMPT_DIALOG_CLICK_CONFIRM,
                OperationEvent.PROMPT_DIALOG_CLICK_CANCEL -> {
                    // Dialog events whose payload does not match this prompt's code are ignored,
                    // so only the matching answer ends the session.
                    if (!EventPayloadChecker.matches(code, params)) {
                        return
                    }
                    AccountManager.clearSession()
                    val listener = ListenerManager.get().listener
                    listener?.also {
                        ListenerNotifier.notifyListener(listener, BusinessCode.USER_LOGOUT.code, message)
                    }
                    // Unregistering the prompt and clearing pendingPrompt let awaitPromptAnswer
                    // register a new prompt on a later tick.
                    OperationEventBusiness.removeListener(pendingPrompt!!)
                    pendingPrompt = null
                }

                else -> {}
            }
        }
    }

    class AntiAddictionTickListener internal constructor() : CommonListener<CommonRes<Boolean>> {
        override fun onResult(res: CommonRes<Boolean>?, errorCode: Int, message: String) {
            // The next tick is queued before the result is checked, so the timer keeps running
            // even when res is null. A null res also leaves playTime unreset. A tick still out
            // when stopTimer ran queues none, nor does one whose next tick startTimer has queued.
            if (isStarted && handler?.hasMessages(MSG_TICK) == false) handler?.delaySend(MSG_TICK, interval * 1000)
            if (res == null) {
                return
            }
            playTime = 0

            // Answers without a prompt code stop here, after playTime has been reset.
            if (ResultCodes.hasAntiAddictionPrompt(errorCode)) {
                if (BoomConstants.SHOW_UI_ENABLED) {
                    awaitPromptAnswer(res, errorCode, message)
                } else {
                    notifyHostListener(res, errorCode, message)
                }
            }
        }
    }

    private fun awaitPromptAnswer(res: CommonRes<Boolean>, errorCode: Int, errorMessage: String) {
        // Only one prompt is pending at a time. Later prompt codes are dropped until that
        // prompt is answered.
        if (pendingPrompt != null) {
            return
        }
        pendingPrompt = AntiAddictionPrompt(errorCode, errorMessage)
        OperationEventBusiness.addListener(pendingPrompt!!)
    }

    private fun notifyHostListener(res: CommonRes<Boolean>, errorCode: Int, errorMessage: String) {
        val listener = ListenerManager.get().listener
        listener?.also { ListenerNotifier.notifyListener(listener, res, errorCode, errorMessage) }
    }
}
