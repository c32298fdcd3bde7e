/*
 * One shared listener saves every toggle of the agreement box at once, so the stored flag always
 * matches the box's last state.
 */
package com.dalvatra.boom.dialog

import android.widget.CompoundButton
import com.dalvatra.boom.utils.SharedUtils

/**
 * Stores the agreement choice under "isAgree", where PhoneLoginDialog reads it back.
 */
internal object AgreementCheckListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        SharedUtils.putBoolean("isAgree", isChecked)
    }
}
