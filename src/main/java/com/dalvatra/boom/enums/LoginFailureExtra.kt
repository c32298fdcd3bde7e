/*
 * The string value is what gets reported, not the constant name.
 */
package com.dalvatra.boom.enums

/**
 * extra1 of a failure event: which way of phone verification failed.
 */
enum class LoginFailureExtra(val extra: String) {
    PHONE("phone"),
    ONE_KEY("one_key");
}
