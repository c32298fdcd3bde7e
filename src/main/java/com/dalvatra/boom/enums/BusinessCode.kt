/*
 * Defines the result codes the caller's listener sees, grouped by hundreds: 100s for init, 200s
 * for login, 300s for binding and real name, and 400s for purchase. The server code 30010 stays at
 * its server value. jsonResult serialises a code with linkedMapOf, so "code" always precedes
 * "message" in the reply text handed to String listeners.
 */
package com.dalvatra.boom.enums

import com.blankj.utilcode.util.GsonUtils

/**
 * SDK result codes reported to the caller's listener. 0 is success; server codes keep their own
 * values and reach the caller unchanged.
 */
enum class BusinessCode(val code: Int, val message: String) {
    /**
     * 0 is the only success value; every other constant reports a failure or a user action.
     */
    SUCCESS_CODE(0, "成功"),

    // 初始化
    INIT_DUPLICATE(100, "SDK已初始化，请勿重复初始化"),
    PARAMETER_INVALID(101, "参数错误"),
    INIT_FAILED_PACKAGE_SIGNATURE(102, "初始化失败：应用包校验未通过"),
    INIT_FAILED_GET_CONFIG(103, "初始化失败：获取配置失败"),
    INIT_FAILED_FETCH_POLICY(104, "初始化失败：获取隐私政策失败"),
    INIT_FAILED_NOT_AGREE_POLICY(105, "初始化失败：未同意隐私政策"),
    GET_WATCHMAN_TOKEN_ERROR(106, "获取设备凭证失败"),
    /**
     * ListenerNotifier also uses this code when a response is null or a request fails.
     */
    RETURN_DATA_ERROR(107, "返回数据错误"),

    // 登录
    LOGIN_FAILED_EMPTY_TOKEN(200, "登录失败：没有登录凭证"),
    USER_ABANDON_LOGIN(201, "用户放弃登录"),
    /**
     * 200s cover login outcomes, including the user giving up or logging out.
     */
    USER_LOGOUT(202, "用户已退出登录"),

    // 绑定手机与实名
    USER_CLOSE_BIND_PHONE_PAGE(300, "用户关闭绑定手机页面"),
    BIND_PHONE_SUCCESS(301, "绑定手机成功"),
    USER_CLOSE_REAL_NAME_PAGE(302, "用户关闭实名认证页面"),
    REAL_NAME_SUCCESS(303, "实名认证成功"),
    /**
     * 300s mix results and user closes of the binding and real-name pages.
     */
    ACCOUNT_ALREADY_REAL_NAME(304, "账号已实名认证"),

    // 充值
    PURCHASE_ORDER_CHECK_ERROR(400, "订单校验失败"),
    PURCHASE_ORDER_CHECK_LIMIT(401, "充值超出限额"),
    /**
     * 400s cover purchase checks and the user closing payment.
     */
    USER_CLOSE_PURCHASE(402, "用户关闭支付"),

    // 服务端防沉迷提醒：未实名用户的剩余游戏时长
    NON_REAL_NAME_USER_REMAINING_TIME_REMINDER(30010, "未实名用户剩余游戏时长提醒");

    /**
     * The reply JSON the caller receives: {"code":..,"message":".."}.
     */
    fun jsonResult(): String = GsonUtils.toJson(linkedMapOf("code" to code, "message" to message))
}
