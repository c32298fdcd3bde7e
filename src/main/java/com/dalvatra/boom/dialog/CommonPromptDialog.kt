/*
 * General prompt dialog built from arguments made by createArgument. Missing title, content or
 * button names fall back to default strings. applyPromptState picks the buttons from messageType.
 * Either button dismisses the dialog and reports confirm or cancel with the prompt's code and
 * content, so one listener can serve many prompts.
 */
package com.dalvatra.boom.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.R
import com.dalvatra.boom.databinding.DialogCommonPromptBinding
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.utils.DensityUtils
import com.dalvatra.boom.viewmodel.CommonPromptViewModel

/**
 * 通用提示弹窗。按钮点击以 PROMPT_DIALOG_CLICK_CONFIRM / PROMPT_DIALOG_CLICK_CANCEL 上报，
 * 事件参数的 code 为 promptCode，监听者据此区分弹窗。
 * @see Companion.createArgument
 */
class CommonPromptDialog : BaseDialog<DialogCommonPromptBinding, CommonPromptViewModel>(), View.OnClickListener {

    companion object {
        /**
         * messageType selects the buttons, see CommonPromptViewModel.applyPromptState.
         */
        fun createArgument(
            messageType: Int,
            title: String?,
            content: String?,
            requestCode: Int,
            positiveButtonName: String? = null,
            negativeButtonName: String? = null,
            page: Int = 0
        ) = Bundle().apply {
            putInt("messageType", messageType)
            putString("messageTitle", title)
            putString("messageContent", content)
            // The caller's requestCode goes out under "promptCode". initData reads it back, and
            // onClick returns it in the event map.
            putInt("promptCode", requestCode)
            putString("positiveButtonName", positiveButtonName)
            putString("negativeButtonName", negativeButtonName)
            putInt("page", page)
        }

        /**
         * The resource version resolves every id through the application context, then delegates
         * to the string version. Because the button names are passed by name, the negativeRes and
         * positiveRes order in the signature does not matter.
         */
        fun createArgument(
            messageType: Int,
            @StringRes titleRes: Int = R.string.prompt,
            @StringRes contentRes: Int,
            requestCode: Int,
            @StringRes negativeRes: Int = R.string.cancel,
            @StringRes positiveRes: Int = R.string.confirm
        ) = Utils.getApp().let {
            createArgument(
                messageType, it.getString(titleRes), it.getString(contentRes), requestCode,
                positiveButtonName = it.getString(positiveRes), negativeButtonName = it.getString(negativeRes)
            )
        }
    }

    /**
     * Stays 0 when the arguments carry no prompt code.
     */
    private var requestCode = 0

    override fun getLayoutId() = R.layout.dialog_common_prompt

    override fun getDialogName() = "CommonPromptDialog"

    override fun initData(savedInstanceState: Bundle?) {
        // Only the two buttons close the prompt, so every close reports an event.
        isCancelable = false
        viewModel = CommonPromptViewModel()
        viewModel.icon.set(panelBackground())
        // With no arguments, an empty bundle makes every value fall to its default: code 0, type 0
        // and the default texts.
        val args = arguments ?: Bundle()
        requestCode = args.getInt("promptCode")
        // The state must be applied before the view model is bound, so the first layout pass
        // already shows the right buttons.
        viewModel.applyPromptState(args.getInt("messageType"))
        binding.viewModel = viewModel
        binding.rTitleText.text = args.getString("messageTitle") ?: getString(R.string.prompt)
        binding.rMessageText.text = args.getString("messageContent") ?: ""
        binding.rConfirmButton.text = args.getString("positiveButtonName") ?: getString(R.string.confirm)
        binding.rCancelButton.text = args.getString("negativeButtonName") ?: getString(R.string.cancel)
    }

    override fun setListeners() {
        binding.rConfirmButton.setOnClickListener(this)
        binding.rCancelButton.setOnClickListener(this)
    }

    override fun setupWindow(window: Window) {
        window.setLayout(DensityUtils.dpToPx(320f), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        // Any click that is not the confirm button counts as cancel.
        val event = if (v == binding.rConfirmButton) {
            OperationEvent.PROMPT_DIALOG_CLICK_CONFIRM
        } else {
            OperationEvent.PROMPT_DIALOG_CLICK_CANCEL
        }
        dismiss()
        // Listeners tell prompts apart by the code in this map. The content is passed along with
        // it.
        OperationEventBusiness.reportEvent(
            event, OperationEventBusiness.buildEventMap(requestCode, arguments?.getString("messageContent"))
        )
    }
}
