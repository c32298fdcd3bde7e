/*
 * Stores how the library's dialogs look in one SharedPreferences: a main color, text and icon
 * tints, a checkbox color, a corner radius and two font resources. It also reads them back, using
 * defaults from resources. Each setter writes one key through SharedUtils and returns this, so
 * calls can be chained. Each getter reads the same key and falls back to a default when nothing
 * was stored. setSkinJson and getSkinJson translate between these keys and a CustomSkinConfig JSON
 * whose colors are '#'-prefixed strings.
 */
package com.dalvatra.boom.library

import android.content.SharedPreferences
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.R
import com.dalvatra.boom.enums.DefaultBoomSkin
import com.dalvatra.boom.model.CustomSkinConfig
import com.dalvatra.boom.utils.DensityUtils
import com.dalvatra.boom.utils.SharedUtils
import com.dalvatra.lib.log.ILogger

class BoomSkinConfig {


    companion object {

        /**
         * Created on first access under a lock. The constructor is still public, so other
         * instances can exist; each one takes its store from SharedUtils when built.
         */
        val instance: BoomSkinConfig by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { BoomSkinConfig() }
    }

    /**
     * Every getter and setter passes this store to SharedUtils. The key strings are the only link
     * between a setter and its getter, so they must match on both sides.
     */
    private val universalSP: SharedPreferences = SharedUtils.getUniversalSP()

    @ColorInt
    fun getDialogMainColor(): Int {
        // A stored value wins. The default is looked up from the app's color resources on every
        // call, not cached.
        return SharedUtils.getInt("dialogMainColor", Utils.getApp().resources.getColor(R.color.buttonBackgroundNormalColor),universalSP)
    }

    fun getDialogCornerRadius(): Float {
        // The default is 3dp converted to pixels. setDialogCornerRadius stores its argument
        // unconverted, so callers of that setter must pass pixels.
        return SharedUtils.getFloat("dialogCornerRadius", DensityUtils.dpToPx(Utils.getApp(), 3F),universalSP)
    }

    @ColorInt
    fun getDialogCancelTextColor(): Int {
        return SharedUtils.getInt("dialogCancelTextColor", Utils.getApp().resources.getColor(R.color.buttonBackgroundNormalColor),universalSP)
    }

    @ColorInt
    fun getDialogConfirmTextColor(): Int {
        return SharedUtils.getInt("dialogConfirmTextColor", Utils.getApp().resources.getColor(R.color.buttonTextColor),universalSP)
    }

    @ColorInt
    fun getDialogPhoneIconColor(): Int {
        return SharedUtils.getInt("dialogPhoneIconColor", Utils.getApp().resources.getColor(R.color.buttonBackgroundNormalColor),universalSP)
    }

    @ColorInt
    fun getDialogGuestIconColor(): Int {
        return SharedUtils.getInt("dialogGuestIconColor", Utils.getApp().resources.getColor(R.color.buttonBackgroundNormalColor),universalSP)
    }

    @ColorInt
    fun getDialogCheckBoxMainColor(): Int {
        return SharedUtils.getInt("dialogCheckBoxMainColor", Utils.getApp().resources.getColor(R.color.buttonBackgroundNormalColor),universalSP)
    }

    @FontRes
    fun getDialogTitleFont(): Int {
        // Returns a font resource id. Resource ids are generated per build, so a saved id is only
        // meaningful to the build that wrote it.
        return SharedUtils.getInt("dialogTitleFont", R.font.fzzchjw_1,universalSP)
    }

    @FontRes
    fun getDialogButtonFont(): Int {
        return SharedUtils.getInt("dialogButtonFont", R.font.fzzchjw_1,universalSP)
    }

    fun setDialogCornerRadius(dialogCornerRadius: Float): BoomSkinConfig {

         SharedUtils.putFloat("dialogCornerRadius", dialogCornerRadius,universalSP)
        return this
    }

    /**
     * Converts dp to pixels before storing, under the same key as setDialogCornerRadius, so
     * whichever of the two runs last wins.
     */
    fun setDialogCornerRadiusDP(dialogCornerRadius: Float): BoomSkinConfig {
        SharedUtils.putFloat("dialogCornerRadius", DensityUtils.dpToPx(Utils.getApp(), dialogCornerRadius),universalSP)
        return this
    }

    fun setDialogCancelTextColor(@ColorRes resource: Int): BoomSkinConfig {
        SharedUtils.putInt("dialogCancelTextColor", Utils.getApp().resources.getColor(resource),universalSP)
        return this
    }

    fun setDialogConfirmTextColor(@ColorRes resource: Int): BoomSkinConfig {
        SharedUtils.putInt("dialogConfirmTextColor", Utils.getApp().resources.getColor(resource),universalSP)
        return this
    }

    fun setDialogCancelTextColorValue(@ColorInt color: Int): BoomSkinConfig {
        SharedUtils.putInt("dialogCancelTextColor", color,universalSP)
        return this
    }

    fun setDialogConfirmTextColorValue(@ColorInt color: Int): BoomSkinConfig {
        SharedUtils.putInt("dialogConfirmTextColor", color,universalSP)
        return this
    }

    fun setDialogMainColor(@ColorRes resource: Int): BoomSkinConfig {
        SharedUtils.putInt("dialogMainColor", Utils.getApp().resources.getColor(resource),universalSP)
        return this
    }

    fun setDialogPhoneIconColor(@ColorRes resource: Int): BoomSkinConfig {
        SharedUtils.putInt("dialogPhoneIconColor", Utils.getApp().resources.getColor(resource),universalSP)
        return this
    }

    fun setDialogGuestIconColor(@ColorRes resource: Int): BoomSkinConfig {
        SharedUtils.putInt("dialogGuestIconColor", Utils.getApp().resources.getColor(resource),universalSP)
        return this
    }

    fun setDialogCheckBoxMainColor(@ColorRes resource: Int): BoomSkinConfig {
        SharedUtils.putInt("dialogCheckBoxMainColor", Utils.getApp().resources.getColor(resource),universalSP)
        return this
    }

    fun setDialogPhoneIconColorValue(@ColorInt color: Int): BoomSkinConfig {
        SharedUtils.putInt("dialogPhoneIconColor", color,universalSP)
        return this
    }

    fun setDialogGuestIconColorValue(@ColorInt color: Int): BoomSkinConfig {
        SharedUtils.putInt("dialogGuestIconColor", color,universalSP)
        return this
    }

    fun setDialogCheckBoxMainColorValue(@ColorInt color: Int): BoomSkinConfig {
        SharedUtils.putInt("dialogCheckBoxMainColor", color,universalSP)
        return this
    }

    fun setDialogMainColorValue(@ColorInt color: Int): BoomSkinConfig {
        SharedUtils.putInt("dialogMainColor", color,universalSP)
        return this
    }

    /**
     * Stores the resource id itself, unlike the color setters. setSkinJson feeds it ids found by
     * getIdentifier.
     */
    fun setDialogTitleFont(@FontRes fontRes: Int): BoomSkinConfig {
        SharedUtils.putInt("dialogTitleFont", fontRes,universalSP)
        return this
    }

    fun setDialogButtonFont(@FontRes fontRes: Int): BoomSkinConfig {
        SharedUtils.putInt("dialogButtonFont", fontRes,universalSP)
        return this
    }


    /**
     * The String overloads go through Color.parseColor, which accepts forms such as "#RRGGBB",
     * "#AARRGGBB" or a color name and throws IllegalArgumentException otherwise. Nothing here
     * catches that, so only setSkinJson shields callers from bad input.
     */
    fun setDialogPhoneIconColor(tintColor: String):BoomSkinConfig{
        SharedUtils.putInt("dialogPhoneIconColor", Color.parseColor(tintColor),universalSP)
        return this
    }
    fun setDialogGuestIconColor(tintColor: String):BoomSkinConfig{
        SharedUtils.putInt("dialogGuestIconColor", Color.parseColor(tintColor),universalSP)
        return this
    }
    fun setDialogConfirmTextColor(tintColor: String):BoomSkinConfig{
        SharedUtils.putInt("dialogConfirmTextColor", Color.parseColor(tintColor),universalSP)
        return this
    }
    fun setDialogCancelTextColor(tintColor: String):BoomSkinConfig{
        SharedUtils.putInt("dialogCancelTextColor", Color.parseColor(tintColor),universalSP)
        return this
    }
    fun setDialogCheckBoxMainColor(tintColor: String):BoomSkinConfig{
        SharedUtils.putInt("dialogCheckBoxMainColor", Color.parseColor(tintColor),universalSP)
        return this
    }
    fun setDialogMainColor(tintColor: String):BoomSkinConfig{
        SharedUtils.putInt("dialogMainColor", Color.parseColor(tintColor),universalSP)
        return this
    }

    // Looks up a font resource of this app by its name; 0 when not found
    fun getIdentifier(fontName: String?): Int {
        // A null or empty name short-circuits to 0, the same value getIdentifier yields for an
        // unknown name, so callers test one sentinel.
        if (fontName == null || fontName.isEmpty()) {
            return 0
        }
        try {
            return Utils.getApp().resources.getIdentifier(fontName, "font", Utils.getApp().packageName)
        } catch (e: Exception) {
            ILogger.getLogger("BOOM").warn("find font fail！", e)
            return 0
        }
    }

    /**
     * Hex of the raw int with a leading '#', e.g. 0xFFFF0000 becomes "#ffff0000". It is padded to
     * eight digits, so 0x00FF0000 becomes "#00ff0000", which parseColor reads back.
     */
    fun getColorARGB(@ColorInt color: Int): String {
        val hexArgb = Integer.toHexString(color).padStart(8, '0')
        return if (hexArgb.isEmpty()) {
            ""
        } else "#$hexArgb"
    }

    /**
     * Writes the six colors only; corner radius and fonts keep their stored values. Which overload
     * runs for each field depends on the field types declared by DefaultBoomSkin.
     */
    fun setDefaultBoomSkin(defaultBoomSkin: DefaultBoomSkin): BoomSkinConfig {
        this.setDialogMainColor(defaultBoomSkin.dialogMainColor)
        this.setDialogCancelTextColor(defaultBoomSkin.dialogCancelTextColor)
        this.setDialogConfirmTextColor(defaultBoomSkin.dialogConfirmTextColor)
        this.setDialogPhoneIconColor(defaultBoomSkin.dialogPhoneIconColor)
        this.setDialogGuestIconColor(defaultBoomSkin.dialogGuestIconColor)
        this.setDialogCheckBoxMainColor(defaultBoomSkin.dialogCheckBoxMainColor)
        return this
    }

    /**
     * Builds the JSON from the getters, so unset colors come out as their defaults. Fonts and
     * corner radius are left out, although setSkinJson reads two font names.
     */
    fun getSkinJson():String{
        val customSkinConfig = CustomSkinConfig()
        customSkinConfig.JMBRNButtonBackgroundColor = getColorARGB(getDialogMainColor())
        customSkinConfig.JMBRNButtonCancelTitleColor = getColorARGB(getDialogCancelTextColor())
        customSkinConfig.JMBRNButtonConfirmTitleColor = getColorARGB(getDialogConfirmTextColor())
        customSkinConfig.JMBRNWindowCheckboxSelectedTintColor = getColorARGB(getDialogCheckBoxMainColor())
        customSkinConfig.JMBRNWindowGuestIconTintColor = getColorARGB(getDialogGuestIconColor())
        customSkinConfig.JMBRNWindowPhoneIconTintColor = getColorARGB(getDialogPhoneIconColor())
        return GsonUtils.toJson(customSkinConfig)
    }


    /**
     * Applies the JSON field by field: a null or empty color is skipped and keeps its stored
     * value, and fonts are matched by resource name. Each key is written as soon as it is parsed.
     * If a later color throws, the earlier ones stay saved and the rest are skipped. An empty
     * string does nothing.
     */
    fun setSkinJson(json: String): BoomSkinConfig {

        if (json.isNotEmpty()) {
            try {
                // If the JSON cannot be read, the exception reaches the catch below before any key
                // has been written.
                val customSkinConfig = GsonUtils.fromJson(json, CustomSkinConfig::class.java)

                val buttonBackgroundColor = customSkinConfig.JMBRNButtonBackgroundColor
                if (!buttonBackgroundColor.isNullOrEmpty()){
                    // For example, "#ff0000" is stored as 0xFFFF0000 under dialogMainColor, while
                    // a value such as "red0" throws and ends the method here.
                    this.setDialogMainColor(buttonBackgroundColor)
                }

                val buttonCancelTitleColor = customSkinConfig.JMBRNButtonCancelTitleColor
                if (!buttonCancelTitleColor.isNullOrEmpty()){
                    this.setDialogCancelTextColor(buttonCancelTitleColor)
                }

                val buttonConfirmTitleColor = customSkinConfig.JMBRNButtonConfirmTitleColor
                if (!buttonConfirmTitleColor.isNullOrEmpty()){
                    this.setDialogConfirmTextColor(buttonConfirmTitleColor)
                }

                val windowPhoneIconTintColor = customSkinConfig.JMBRNWindowPhoneIconTintColor
                if (!windowPhoneIconTintColor.isNullOrEmpty()){
                    this.setDialogPhoneIconColor(windowPhoneIconTintColor)
                }

                val windowGuestIconTintColor = customSkinConfig.JMBRNWindowGuestIconTintColor
                if (!windowGuestIconTintColor.isNullOrEmpty()){
                    this.setDialogGuestIconColor(windowGuestIconTintColor)
                }

                val windowCheckboxSelectedTintColor = customSkinConfig.JMBRNWindowCheckboxSelectedTintColor
                if (!windowCheckboxSelectedTintColor.isNullOrEmpty()){
                    this.setDialogCheckBoxMainColor(windowCheckboxSelectedTintColor)
                }

                val jmbrnWindowTitleFont = customSkinConfig.JMBRNWindowTitleFont
                // Names are looked up among the app package's font resources. A name with no match
                // gives 0 and leaves the stored font as it was.
                val titleFontRes = getIdentifier(jmbrnWindowTitleFont)
                if (0 != titleFontRes){
                    this.setDialogTitleFont(titleFontRes)
                }

                val jmbrnButtonTitleFont = customSkinConfig.JMBRNButtonTitleFont
                val buttonFontRes = getIdentifier(jmbrnButtonTitleFont)
                if (0 != buttonFontRes){
                    this.setDialogButtonFont(buttonFontRes)
                }

            } catch (e: Exception) {
                // The failure is only logged and this is still returned, so callers get the same
                // result after a partial apply as after a full one.
                ILogger.getLogger("BOOM").warn("set skin fail！", e)
            }
        }
        return this
    }
}
