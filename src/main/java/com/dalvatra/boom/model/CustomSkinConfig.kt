/*
 * Every field starts null and is optional; a value the JSON leaves out stays null. The names are
 * used exactly as they stand.
 */
package com.dalvatra.boom.model

/**
 * The skin JSON: colours as "#aarrggbb" strings, fonts as font resource names.
 */
class CustomSkinConfig : BaseModel() {
    var JMBRNButtonBackgroundColor: String? = null
    var JMBRNButtonCancelTitleColor: String? = null
    var JMBRNButtonConfirmTitleColor: String? = null
    var JMBRNWindowPhoneIconTintColor: String? = null
    var JMBRNWindowGuestIconTintColor: String? = null
    var JMBRNWindowCheckboxSelectedTintColor: String? = null
    var JMBRNWindowTitleFont: String? = null
    var JMBRNButtonTitleFont: String? = null
}
