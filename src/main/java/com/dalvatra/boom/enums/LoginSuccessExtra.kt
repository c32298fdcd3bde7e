/*
 * The string value is reported; AUTO_LOGIN has no registration counterpart.
 */
package com.dalvatra.boom.enums

/**
 * extra1 of the LOGIN_SUCCESS event: how the user logged in.
 */
enum class LoginSuccessExtra(val extra: String) {
    PHONE("phone"),
    ONE_KEY("one_key"),
    GUEST("guest"),
    AUTO_LOGIN("auto_login");
}
