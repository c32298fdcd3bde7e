/*
 * Lists every event passed through OperationEventBusiness. These include requests from dialogs to
 * flows, such as START_REAL_NAME or DISPATCH_VERIFICATION_CODE, and outcomes from flows to
 * dialogs, such as REAL_NAME_SUCCESS. Ids group by thousands: 1000s init, 2000s login, 3000s
 * binding, 4000s real name, 5000s purchase, 6000s prompts and 7000s feedback. Only the upload
 * flag, not the group, decides whether an event leaves the device.
 */
package com.dalvatra.boom.enums

/**
 * SDK operation events. eventId is the id sent to the server's event endpoint; only events with
 * uploadEvent are cached and uploaded, and they must be reported with a map from buildEventMap.
 */
enum class OperationEvent(val eventId: Int, val uploadEvent: Boolean) {
    // 初始化
    AGREE_POLICY(1001, true),
    INIT_SUCCESS(1002, true),
    INIT_FAILURE(1003, true),
    DEVICE_INFO_GET_ERROR(1004, true),
    YI_DUN_INIT_ERROR(1005, true),
    /**
     * Not uploaded, unlike the rest of the init group.
     */
    RETRY_REQUEST_CONFIG(1006, false),

    // 登录
    LOGIN_ENTER_PHONE(2001, true),
    LOGIN_SUCCESS(2002, true),
    REGISTER_SUCCESS(2003, true),
    /**
     * Uploaded although dialogs also listen for it, so every report of it needs a map from
     * buildEventMap.
     */
    PHONE_LOGIN_FAILED(2004, true),
    /**
     * The success counterparts the dialogs wait on are local only.
     */
    PHONE_LOGIN_SUCCESS(2005, false),
    ONE_KEY_LOGIN_SUCCESS(2006, false),
    ONE_KEY_LOGIN_FAILED(2007, false),
    GUEST_LOGIN_SUCCESS(2008, false),
    GUEST_LOGIN_FAILED(2009, false),
    SELECT_GUEST_LOGIN(2010, false),
    CLOSE_PHONE_LOGIN(2011, false),
    AUTO_LOGIN_CLICK_CHANGE_ACCOUNT(2012, true),
    SHOW_USER_INFO_COMPLETE_AFTER_LOGIN(2013, false),
    GET_USER_INFO_FAILED_AFTER_LOGIN(2014, false),
    SELECT_ONE_KEY_LOGIN(2015, false),

    // 绑定手机
    BINDING_PHONE(3001, true),
    /**
     * Also uploaded and also heard by the code dialog, so its reports need buildEventMap maps too.
     */
    CODE_BIND_PHONE_FAILED(3002, true),
    ONE_KEY_BIND_PHONE_FAILED(3003, false),
    BIND_PHONE_SUCCESS(3004, false),
    ROUTE_TO_BIND_PHONE_PAGE(3005, false),
    DISPATCH_VERIFICATION_CODE(3006, false),
    SELECT_ONE_KEY_BIND_PHONE(3007, false),
    CLOSE_BIND_PHONE(3008, false),
    PHONE_CHANGE_SUCCESS(3009, false),

    // 实名认证
    START_REAL_NAME(4001, false),
    REAL_NAME_SUCCESS(4002, false),
    REAL_NAME_FAILED(4003, false),
    /**
     * No real-name event is uploaded.
     */
    CLOSE_REAL_NAME(4004, false),

    // 充值
    CREATE_ORDER_SUCCESS(5001, true),
    CREATE_ORDER_FAILURE(5002, true),
    ORDER_PURCHASE_SUCCESS(5003, false),
    ORDER_PURCHASE_FAILED(5004, false),
    CLOSE_CASHIER_DIALOG(5005, false),
    SELECT_PURCHASE_CHANNEL(5007, false),
    /**
     * Declared after 5007, so declaration order differs from id order; never use ordinal in place
     * of eventId.
     */
    CLOSE_WX_H5_PAY_WEB(5006, false),

    // 弹窗
    PROMPT_DIALOG_CLICK_CONFIRM(6001, false),
    PROMPT_DIALOG_CLICK_CANCEL(6002, false),

    // 反馈
    FEED_BACK_SUCCESS(7001, false),
    SELECT_FEED_TYPE_CANCEL(7002, false),
    SELECT_FEED_TYPE(7003, false),
    SELECT_FEED_TIME(7004, false),
    SELECT_FEED_IMAGES(7005, false);
}
