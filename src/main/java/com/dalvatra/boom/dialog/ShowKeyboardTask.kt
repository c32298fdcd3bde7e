/*
 * Posted as a task so it runs after the dialog's views exist.
 */
package com.dalvatra.boom.dialog

import com.blankj.utilcode.util.KeyboardUtils

/**
 * Focuses the phone field of the binding dialog and opens the soft keyboard on it.
 */
internal class ShowKeyboardTask(private val dialog: PhoneNumberBindingDialog) : Runnable {
    override fun run() {
        val input = dialog.binding.phoneNumberInput
        // Focus comes first so the soft keyboard attaches to this field.
        input.requestFocus()
        KeyboardUtils.showSoftInput(input)
    }
}
