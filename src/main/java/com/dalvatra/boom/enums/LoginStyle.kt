/*
 * Config entries match by value; for example, a listed 2 means GUEST.
 */
package com.dalvatra.boom.enums

/**
 * Login styles the server's system config lists in loginStyle.
 */
enum class LoginStyle(val value: Int) {
    CHUANGLAN(1),
    GUEST(2);
}
