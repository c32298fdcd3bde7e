/*
 * The string value is reported with the event.
 */
package com.dalvatra.boom.enums

/**
 * extra1 of the LOGIN_ENTER_PHONE event: the phone page was opened to log in or to bind.
 */
enum class PhoneExtra(val extra: String) {
    LOGIN("login"),
    BINDING("binding");
}
