/*
 * The reported extra is the string value, not the constant name.
 */
package com.dalvatra.boom.enums

/**
 * extra1 of the BINDING_PHONE event: bound with an SMS code or by carrier one-key.
 */
enum class BindingPhoneExtra(val extra: String) {
    PHONE_CODE("phone_code"),
    CHUANG_LAN("chuang_lan");
}
