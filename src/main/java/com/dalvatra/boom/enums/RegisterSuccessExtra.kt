/*
 * The string value is reported; there is no auto-login registration.
 */
package com.dalvatra.boom.enums

/**
 * extra1 of the REGISTER_SUCCESS event: how the new account was registered.
 */
enum class RegisterSuccessExtra(val extra: String) {
    PHONE("phone"),
    ONE_KEY("one_key"),
    GUEST("guest");
}
