/*
 * Lists every server endpoint as a relative path with its HTTP method. Each entry implements
 * HttpInterface, so a request is made by passing the entry itself to NetClient.request together
 * with the parameters. Because isFullUrl answers false, every entry depends on the client's
 * configured host; moving the SDK to another server needs only a new domain and no change here.
 */
package com.dalvatra.boom.net

import com.dalvatra.lib.net.enums.NetRequestEnum
import com.dalvatra.lib.net.model.HttpInterface

/**
 * The SDK's server endpoints. Paths are relative to the configured domain (BoomConstants.DOMAIN_URL,
 * which carries no trailing slash).
 */
enum class BoomApi(private val path: String, private val method: NetRequestEnum) : HttpInterface {
    /** 包名签名校验 */
    INIT_ANDROID("/api/v1/init/android", NetRequestEnum.POST),
    /** 渠道登记 */
    CHANNEL_LOGIN("/api/v1/init/channel", NetRequestEnum.POST),
    /**
     * Read-only lookups such as config, policy, user info and statuses use GET; every call that
     * changes state on the server uses POST.
     */
    SYSTEM_CONFIG("/api/v1/config/system", NetRequestEnum.GET),
    PRIVACY_POLICY("/api/v1/config/privacy-policy", NetRequestEnum.GET),
    /** 发送短信验证码 */
    SMS_CODE("/api/v1/sms/code", NetRequestEnum.POST),
    LOGIN_GUEST("/api/v1/login/guest", NetRequestEnum.POST),
    LOGIN_PHONE("/api/v1/login/phone", NetRequestEnum.POST),
    /** 运营商一键登录 */
    LOGIN_ONE_KEY("/api/v1/login/one-key", NetRequestEnum.POST),
    /** 校验已保存的 token */
    LOGIN_CHECK("/api/v1/login/check", NetRequestEnum.POST),
    /** 游客绑定手机号（验证码） */
    BIND_PHONE("/api/v1/bind/phone", NetRequestEnum.POST),
    /** 游客绑定手机号（一键） */
    BIND_ONE_KEY("/api/v1/bind/one-key", NetRequestEnum.POST),
    USER_INFO("/api/v1/user/info", NetRequestEnum.GET),
    ACCOUNT_CLOSE("/api/v1/user/close", NetRequestEnum.POST),
    REAL_NAME_VERIFY("/api/v1/real-name/verify", NetRequestEnum.POST),
    REAL_NAME_STATUS("/api/v1/real-name/status", NetRequestEnum.GET),
    ANTI_ADDICTION_STATUS("/api/v1/anti-addiction/status", NetRequestEnum.GET),
    /** 在线时长上报 */
    ANTI_ADDICTION_TICK("/api/v1/anti-addiction/tick", NetRequestEnum.POST),
    ANTI_ADDICTION_REMAIN_TIME("/api/v1/anti-addiction/remain-time", NetRequestEnum.GET),
    RECHARGE_LIMIT("/api/v1/recharge/limit", NetRequestEnum.GET),
    GOODS_CONFIG("/api/v1/recharge/goods", NetRequestEnum.GET),
    /**
     * The only entry on the v3 path; the others all sit under /api/v1.
     */
    RECHARGE_ORDER_CREATE_V3("/api/v3/recharge/order/create", NetRequestEnum.POST),
    ORDER_QUERY("/api/v1/recharge/order/query", NetRequestEnum.GET),
    /** 七牛上传 token */
    TOKEN("/api/v1/upload/token", NetRequestEnum.GET),
    /** 运营事件上报 */
    POST_DATA("/api/v1/event/upload", NetRequestEnum.POST),
    FEEDBACK("/api/v1/feedback/submit", NetRequestEnum.POST),
    FEEDBACK_HISTORY("/api/v1/feedback/history", NetRequestEnum.GET),
    FEEDBACK_DETAILS("/api/v1/feedback/detail", NetRequestEnum.GET);

    /**
     * Returns only the relative path, which the client joins to the host.
     */
    override fun getUrl(): String = path

    /**
     * False marks getUrl as a path to be joined to the host, not a complete address.
     */
    override fun isFullUrl(): Boolean = false

    /**
     * Each entry's method is fixed at declaration, so callers never choose GET or POST themselves.
     */
    override fun getRequestMethod(): NetRequestEnum = method
}
