/*
 * Holds SDK-wide settings: fixed constants, and mutable @JvmField globals that initialization
 * fills in. BoomSdkBase.initInternal writes DOMAIN_URL (through initEnvironment), APP_ID, APP_KEY,
 * SHOW_UI_ENABLED and IS_SANDBOX, so these hold their initial values until init has run. The
 * nested objects group HTTP header names, request and result map keys, and small sets of numeric
 * flags. Many of these sets reuse the same small integers, so an Int value only has meaning
 * together with the object it was taken from.
 */
package com.dalvatra.boom

object BoomConstants {
    const val MODE_DEFAULT: Int = 0
    const val MODE_ALTERNATE: Int = 1

    const val LOG_FOLDER_NAME: String = "log"
    /**
     * Matches the literal "BOOM" logger name that BoomSdkBase and CommonManager pass to ILogger,
     * so their output is tagged the same way.
     */
    const val LOG_TAG: String = "BOOM"

    const val CHARSET_NAME: String = "utf_8"
    const val NETWORK_POOL_SIZE: Int = 20

    @JvmField
    var PATH_PREFIX: String = "boom/"
    @JvmField
    var APP_PATH_PREFIX: String = "app/"
    @JvmField
    var DOMAIN_URL: String = ""

    const val WECHAT_PACKAGE_NAME = "com.tencent.mm"
    const val REFERER_HEADER = "Referer"
    const val MESSAGE_KEY = "message"
    const val CODE_KEY = "code"
    const val RESULT_KEY = "result"
    const val WEB_URL_KEY = "web_url"
    const val REFERER_URL_KEY = "refererUrl"
    const val WECHAT_PAY_ACTIVITY_STYLE = "WechatPayActivityStyle"
    const val WEB_REQUEST_PARAMS_STATUS = "webRequestParamsStatus"

    /**
     * CommonManager.initHttpConfig passes this to HttpHolder.initClient: 20000 ms is a 20-second
     * timeout.
     */
    const val HTTP_TIMEOUT_MS: Long = 20000
    const val TOAST_DURATION_MS: Int = 2000
    const val RETRY_INTERVAL_MS: Int = 2000
    const val MAX_CONNECTIONS: Int = 40
    const val MAX_RETRY_COUNT = 3
    const val PAGE_SIZE = 10

    /**
     * 8L * 1024 * 1024 = 8,388,608 bytes (8 MiB). The leading 8L makes the whole product a Long.
     */
    const val LOG_FILE_MAX_BYTES: Long = 8L * 1024 * 1024
    const val CACHE_TIMEOUT_SECONDS: Int = 30

    const val HMAC_ALGORITHM = "HMAC-SHA1"

    const val SDK_VERSION = "2.3.0.7"
    const val API_VERSION_CODE = 1

    /**
     * initInternal writes this after choosing the domain. The domain choice itself reads the
     * isSandbox argument, not this field.
     */
    @JvmField
    var IS_SANDBOX: Boolean = false

    /**
     * initInternal copies this from BoomSdkBase.showUI. That same flag decides whether init waits
     * for the privacy-agreement check.
     */
    @JvmField
    var SHOW_UI_ENABLED: Boolean = false
    @JvmField
    var LOGGING_ENABLED: Boolean = false

    const val FLAG_CLEAR: Int = 0

    /**
     * initInternal sets APP_ID and APP_KEY only after checking that both arguments are non-empty.
     */
    @JvmField
    var APP_KEY: String = ""
    @JvmField
    var APP_SECRET: String = ""
    @JvmField
    var APP_ID: String = ""
    @JvmField
    var SESSION_TOKEN: String = ""

    /**
     * Lowercase, hyphenated request header names. HTTP treats header names case-insensitively, so
     * servers may see them in another case.
     */
    object HeaderNames {
        const val BOOM_APP_ID: String = "boom-app-id"
        const val BOOM_C_MAC: String = "boom-c-mac"
        const val BOOM_C_IMEI: String = "boom-c-imei"
        const val BOOM_C_ANDROID_ID: String = "boom-c-android-id"
        const val BOOM_C_TOKEN: String = "boom-c-token"
        const val BOOM_C_NICKNAME: String = "boom-c-nickname"
        const val BOOM_CLIENT_PTYPE: String = "boom-client-ptype"
        const val BOOM_CLIENT_TOKEN: String = "boom-client-token"
        const val BOOM_CLIENT_UUID: String = "boom-client-uuid"
        const val BOOM_CLIENT_UA: String = "boom-client-ua"
        const val BOOM_CLIENT_MODEL: String = "boom-client-model"
        const val BOOM_NONCE: String = "boom-nonce"
        const val BOOM_SIGNATURE: String = "boom-signature"
        const val BOOM_SIGNATURE_METHOD: String = "boom-signature-method"
        const val BOOM_TIMESTAMP: String = "boom-timestamp"
        const val BOOM_VERSION: String = "boom-version"
        const val BOOM_CLIENT_BMC: String = "boom-client-bmc"
        const val BOOM_CLIENT_SOURCE: String = "boom-client-source"
    }


    /**
     * A Chinese user-facing text, shown when no WeChat client is detected on the device.
     */
    object WechatMessages {
        const val WECHAT_NOT_INSTALLED_MESSAGE: String = "未检测到微信客户端,请安装后重试"
    }

    /**
     * These are business-level result codes, separate from transport status: a response can carry
     * HttpStatus.HTTP_OK (200) in its status and still hold CODE_SERVER_ERROR (2000) in its body.
     */
    object ResultCodes {
        const val CODE_CLIENT_ERROR: Int = 1022
        const val CODE_SUCCESS: Int = 1000
        const val CODE_SERVER_ERROR: Int = 2000
    }

    object HttpStatus {
        const val HTTP_OK: Int = 200
    }

    /**
     * Uppercase strings that are compared exactly, so a lowercase "app" is not the same value as
     * TRADE_APP.
     */
    object TradeTypes {
        const val TRADE_APP: String = "APP"
        const val TRADE_MWEB: String = "MWEB"
        const val TRADE_NATIVE: String = "NATIVE"
    }

    object PayCodes {
        const val RESULT_SUCCESS_CODE: Int = 9000
    }

    object PayRequestKeys {
        const val PACKAGE_NAME: String = "packageName"
        const val SIGNATURE: String = "signature"
        const val OPEN_ID: String = "openId"
        const val ID_CARD_NUMBER: String = "idCardNumber"
        const val REAL_NAME: String = "realName"
        const val CHANNEL: String = "channel"
        const val VERIFICATION_CODE: String = "verificationCode"
        const val PHONE_NUMBER: String = "phoneNumber"
        const val OAID_MD5: String = "oaidMD5"
        const val IMEI_MD5: String = "imeiMD5"
        const val UNIQUE_ID: String = "uniqueId"
        const val UUID: String = "uuid"
        const val TOKEN: String = "token"
        const val CP_NOTIFY_URL: String = "cpNotifyUrl"
        const val CLIENT_IP: String = "clientIp"
        const val AMOUNT: String = "amount"
        const val BODY: String = "body"
        const val CP_ORDER_NO: String = "cpOrderNo"
        const val EXTRA: String = "extra"
        const val PURCHASE_CHANNEL: String = "purchaseChannel"
        const val PURCHASE_RESULT: String = "PurchaseResult"
        const val SUBJECT: String = "subject"
        const val TRADE_TYPE: String = "tradeType"
        const val COUNT: String = "count"
        const val INTERVAL: String = "interval"
    }

    object PayResultKeys {
        const val MWEB_URL: String = "mwebUrl"
        const val REDIRECT_URL: String = "redirectUrl"
        const val ORDER_STRING: String = "orderString"
    }

    /**
     * A two-state marker, 0 for idle and 1 for busy.
     */
    object RequestStatus {
        const val STATUS_IDLE: Int = 0
        const val STATUS_BUSY: Int = 1
    }


    object DialogParams {
        const val PROMPT_CODE: String = "promptCode"
        const val MESSAGE_TYPE: String = "messageType"
        const val MESSAGE_TITLE: String = "messageTitle"
        const val MESSAGE_CONTENT: String = "messageContent"
        const val POSITIVE_BUTTON_NAME: String = "positiveButtonName"
        const val NEGATIVE_BUTTON_NAME: String = "negativeButtonName"
        const val JUMP_URL: String = "jumpUrl"
        const val PROMPT_CALLBACK_CONTENT: String = "promptCallBackContent"
        const val REAL_NAME_VERIFY_SCENE: String = "realNameVerifyScene"
        const val PHONE_NUMBER: String = "phoneNumber"
        const val REGISTER_TYPE: String = "registerType"
        const val FROM_PAGE_TYPE: String = "fromPagetype"
        const val IS_GET_CHUANGLAN_INFO_SUCCESS: String = "isGetChuanglanInfoSuccess"
        const val RECHARGE_PROMPT_TOAST: String = "rechargePromptToast"
        const val PURCHASE_ORDER_BODY: String = "purchaseOrderBody"
    }

    object OptionFlags {
        const val OPTION_NONE: Int = 0
        const val OPTION_FIRST: Int = 1
        const val OPTION_SECOND: Int = 2
    }

    /**
     * These steps count from zero (0 to 3). StepFlagsTwo below reuses the same names but counts
     * from one, so STEP_ONE must always be qualified by its object.
     */
    object StepFlags {
        const val STEP_ONE: Int = 0
        const val STEP_TWO: Int = 1
        const val STEP_THREE: Int = 2
        const val STEP_FOUR: Int = 3
    }

    /**
     * ERROR_UNKNOWN is -100, outside the 0 to 5 lifecycle range, so it can never be mistaken for
     * one of the regular states.
     */
    object ErrorStates {
        const val NOT_STARTED: Int = 0
        const val RUNNING: Int = 1
        const val PAUSED: Int = 2
        const val DONE: Int = 3
        const val FAILED: Int = 4
        const val CANCELLED: Int = 5
        const val ERROR_UNKNOWN: Int = -100
    }

    object StateFlags {
        const val STATE_OFF: Int = 0
        const val STATE_ON: Int = 1
    }

    /**
     * Short single-word keys for payload fields: "t" for the type and "len" for the length.
     */
    object PayloadFields {
        const val TYPE_FIELD: String = "t"
        const val LENGTH_FIELD: String = "len"
    }

    object ModeFlags {
        const val MODE_SINGLE: Int = 0
        const val MODE_MULTI: Int = 1
    }

    object LevelFlags {
        const val LEVEL_LOW: Int = 0
        const val LEVEL_MID: Int = 1
        const val LEVEL_HIGH: Int = 2
    }

    object SwitchFlags {
        const val SWITCH_OFF: Int = 0
        const val SWITCH_ON: Int = 1
    }

    /**
     * STEP_ONE is 1 here, while StepFlags.STEP_ONE is 0.
     */
    object StepFlagsTwo {
        const val STEP_ONE: Int = 1
        const val STEP_TWO: Int = 2
        const val STEP_THREE: Int = 3
        const val STEP_FOUR: Int = 4
    }

    object PhaseFlags {
        const val PHASE_ONE: Int = 1
        const val PHASE_TWO: Int = 2
        const val PHASE_THREE: Int = 3
    }

    object ActionFlags {
        const val ACTION_CANCEL: Int = 0
        const val ACTION_CONFIRM: Int = 1
    }

    object ViewFlags {
        const val VIEW_HIDDEN: Int = 0
        const val VIEW_VISIBLE: Int = 1
    }

    object ChannelFlags {
        const val CHANNEL_PRIMARY: Int = 0
        const val CHANNEL_SECONDARY: Int = 1
    }

    object LaunchFlags {
        const val LAUNCH_DIRECT: Int = 0
        const val LAUNCH_DEFERRED: Int = 1
    }
}
