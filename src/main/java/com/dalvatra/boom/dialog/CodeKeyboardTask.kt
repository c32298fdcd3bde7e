/*
 * Reads the verification dialog's binding, so it must only run after that dialog's view has been
 * inflated.
 */
package com.dalvatra.boom.dialog

import com.blankj.utilcode.util.KeyboardUtils

/**
 * Focuses the code boxes and opens the soft keyboard on them.
 */
internal class CodeKeyboardTask(private val dialog: VerificationCodeInputDialog) : Runnable {
    override fun run() {
        val input = dialog.binding.passwordInputBox
        input.requestFocus()
        KeyboardUtils.showSoftInput(input)
    }
}
