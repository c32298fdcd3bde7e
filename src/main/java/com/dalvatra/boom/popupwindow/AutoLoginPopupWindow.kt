/*
 * Shows a full-screen popup while the user's info loads, then a welcome-back message, then closes
 * itself. initView requests the info through UserInfoListener, which writes nickName and
 * registerType and redraws the loading text. onShow queues MSG_SHOW_WELCOME after loginSwitchTime
 * seconds, or 100 ms without autoLogin. Handling that message switches to the welcome view and
 * queues MSG_DISMISS one second later, which reports completion and closes the popup. Every
 * dismiss drops both pending messages.
 */
package com.dalvatra.boom.popupwindow

import android.content.Context
import android.os.Message
import android.view.View
import android.view.ViewGroup

import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.PopupWindowAutoLoginBinding
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.net.api.RequestDispatcher

class AutoLoginPopupWindow(context: Context) :
    BasePopupWindow<PopupWindowAutoLoginBinding>(context) {
    companion object {
        const val MSG_SHOW_WELCOME = 0x1
        const val MSG_DISMISS = 0x2
    }

    /**
     * This is assigned only by the four-argument constructor, and updateViews depends on it being
     * set.
     */
    private lateinit var context: Context
    private var initialRegisterType = -1
    private var message = ""
    private var autoLogin = true

    private var loginSwitchTime = 3// 切换等待时间，单位秒
    internal var nickName = ""
    internal var registerType = 0

    internal fun refreshViews(showWelcomeMessage: Boolean) {
        updateViews(showWelcomeMessage)
    }

    constructor(context: Context, registerType: Int, message: String, autoLogin: Boolean) : this(context) {
        this.context = context
        this.initialRegisterType = registerType
        this.message = message
        this.autoLogin = autoLogin
    }

    override fun getLayoutId(): Int {
        return R.layout.popup_window_auto_login
    }

    override fun initView() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isTouchable = true
        isFocusable = true
        isOutsideTouchable = true
        viewBinding.actionButton.setOnClickListener(this)
        fetchUserInfo()
    }

    private fun fetchUserInfo() {
        // Overrides the default of 3 with the configured number of seconds, which onShow
        // multiplies by 1000 for its delays.
        loginSwitchTime = BoomRuntimeConfig.require().systemConfig.loginSwitchTime
        RequestDispatcher.requestUserInfo(UserInfoListener(this))
    }

    override fun dismiss() {
        // Removing both messages keeps a queued MSG_SHOW_WELCOME or MSG_DISMISS from redrawing the
        // views or dismissing again after the popup has closed.
        handler.removeMessages(MSG_DISMISS)
        handler.removeMessages(MSG_SHOW_WELCOME)
        super.dismiss()
    }

    override fun onShow() {
        super.onShow()
        // Example: with loginSwitchTime 3, the welcome message is due at 3000 ms and the hide task
        // runs at 2500 ms, so the button disappears half a second before the switch. Without
        // autoLogin, the welcome message comes after 100 ms and only updateViews hides the button.
        handler.delaySend(MSG_SHOW_WELCOME, if (autoLogin) loginSwitchTime * 1000L else 100L)
        if (autoLogin) {
            // 提前0.5秒隐藏取消按钮
            handler.postDelayed(
                HideChangeButtonTask(
                    this
                ), loginSwitchTime * 1000L - 500L
            )
        }
    }

    private fun updateViews(showWelcomeMessage: Boolean) {
        // Welcome mode hides the button, keeps the progress bar's space by using INVISIBLE, and
        // shows the icon, while loading mode does the reverse. Both strings are formatted with
        // nickName, which stays empty until UserInfoListener fills it.
        viewBinding.actionButton.visibility = if (showWelcomeMessage) View.GONE else View.VISIBLE
        viewBinding.progressBar.visibility =
            if (showWelcomeMessage) View.INVISIBLE else View.VISIBLE
        viewBinding.iconView.visibility = if (showWelcomeMessage) View.VISIBLE else View.GONE
        val messageFormat = context.getString(R.string.userLoading)
        val welcomeFormat = context.getString(R.string.userWelcomeBack)
        val loadingMessage = String.format(messageFormat, nickName)
        val welcomeMessage = String.format(welcomeFormat, nickName)
        viewBinding.messageText.text = if (showWelcomeMessage) welcomeMessage else loadingMessage
    }

    override fun handleMessage(msg: Message?) {
        when (msg?.what) {
            MSG_SHOW_WELCOME -> {
                updateViews(true)
                handler.delaySend(MSG_DISMISS, 1000)
            }

            MSG_DISMISS -> {
                // This runs one second after the welcome view appears, unless a dismiss or the
                // change click has removed the message first.
                OperationEventBusiness.reportEvent(OperationEvent.SHOW_USER_INFO_COMPLETE_AFTER_LOGIN)
                dismiss()
            }

            else -> {}
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_change -> {
                //切换账号
                OperationEventBusiness.reportEvent(
                    OperationEvent.AUTO_LOGIN_CLICK_CHANGE_ACCOUNT,
                    OperationEventBusiness.buildEventMap(0, null)
                )
                handler.removeMessages(MSG_SHOW_WELCOME)
                dismiss()
            }

            else -> {}
        }
    }


}
