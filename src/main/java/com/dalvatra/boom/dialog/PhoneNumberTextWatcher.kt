/*
 * Only afterTextChanged does work; the other two callbacks are empty to satisfy TextWatcher.
 */
package com.dalvatra.boom.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Shows the clear button of the binding dialog while the phone field holds text.
 */
internal class PhoneNumberTextWatcher(private val dialog: PhoneNumberBindingDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // INVISIBLE keeps the icon's space, so the field does not move when the first character is
        // typed.
        dialog.binding.clearIcon.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }
}
