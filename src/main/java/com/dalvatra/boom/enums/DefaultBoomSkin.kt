package com.dalvatra.boom.enums

import androidx.annotation.ColorRes
import com.dalvatra.boom.R

/**
 * Predefined dialog skins: colour resources for BoomSkinConfig.setDefaultBoomSkin.
 */
enum class DefaultBoomSkin(
    @ColorRes val dialogMainColor: Int,
    @ColorRes val dialogCancelTextColor: Int,
    @ColorRes val dialogConfirmTextColor: Int,
    @ColorRes val dialogPhoneIconColor: Int,
    @ColorRes val dialogGuestIconColor: Int,
    @ColorRes val dialogCheckBoxMainColor: Int
) {
    // The SDK's own colours, the same the skin getters fall back to.
    DEFAULT(
        R.color.buttonBackgroundNormalColor,
        R.color.buttonBackgroundNormalColor,
        R.color.buttonTextColor,
        R.color.buttonBackgroundNormalColor,
        R.color.buttonBackgroundNormalColor,
        R.color.buttonBackgroundNormalColor
    );
}
