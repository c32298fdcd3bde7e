/*
 * Plain constants without values; callers match on identity only.
 */
package com.dalvatra.boom.enums

/**
 * Which skin font a text view takes: the dialog title font or the button font.
 */
enum class BoomFontType {
    TITLE,
    BUTTON;
}
