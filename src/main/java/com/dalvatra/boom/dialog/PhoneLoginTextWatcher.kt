/*
 * Two no-op callbacks satisfy the TextWatcher interface; all work happens after each edit, against
 * views and helpers owned by the dialog.
 */
package com.dalvatra.boom.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Shows the clear button while the phone field holds text; the first edit reports entering the
 * phone page.
 */
internal class PhoneLoginTextWatcher(private val dialog: PhoneLoginDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // INVISIBLE rather than GONE keeps the clear button's space, so the row does not shift as
        // text appears or disappears.
        dialog.binding.clearPhoneImage.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        // Runs on every edit; keeping the report to a single one is left to trackEnterPhoneOnce.
        dialog.trackEnterPhoneOnce()
    }
}
