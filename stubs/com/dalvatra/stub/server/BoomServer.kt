// A stand-in for the game's sign-in and billing server that the SDK calls (no registry serves it).
// A JDK HttpServer bound to 127.0.0.1 that keeps accounts, tokens, SMS codes, real-name state,
// orders, play time, events, feedback and uploads in memory and answers every BoomApi endpoint in
// the CommonRes shape ({code, message, result, messageStyle}), computed from the request and that
// state. Billing answers unpaid: an order is paid only after a test calls markPaid(orderNo).
// SMS codes are random per request, printed on the console and readable through lastCode(phone).
// A carrier one-key token has the form "shanyan:<phone>" (what the shanyan stand-in hands out);
// the server turns it back into the phone number. Qiniu uploads (feedback pictures and logs) go
// to this server too: upload tokens are Qiniu-shaped and POST / takes Qiniu's multipart form.
package com.dalvatra.stub.server

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import kotlin.random.Random

class BoomServer @JvmOverloads constructor(requestedPort: Int = Integer.getInteger(PORT_PROPERTY, 0)) {

    companion object {
        /** System property holding the port; 0 (the default) picks a free one. */
        const val PORT_PROPERTY = "boom.server.port"

        /** A carrier one-key token is this prefix followed by the phone number. */
        const val ONE_KEY_TOKEN_PREFIX = "shanyan:"

        // Server result codes (0 is success). The SDK passes them on to its caller unchanged.
        const val CODE_PARAMETER = 40001
        const val CODE_NOT_LOGGED_IN = 40101
        const val CODE_PHONE_INVALID = 40201
        const val CODE_SMS_CODE_WRONG = 40202
        const val CODE_PHONE_TAKEN = 40203
        const val CODE_ONE_KEY_TOKEN_INVALID = 40204
        const val CODE_ID_CARD_INVALID = 40301
        const val CODE_ALREADY_REAL_NAME = 40302

        /** Login-time reminder of the play time left to an account without real name (the SDK's code). */
        const val CODE_NON_REAL_NAME_REMAINING = 30010
        const val CODE_PLAY_TIME_USED_UP = 30011
        const val CODE_GOODS_NOT_FOUND = 40501
        const val CODE_ORDER_INVALID = 40502
        const val CODE_ORDER_DUPLICATE = 40503
        const val CODE_ORDER_NOT_FOUND = 40504
        const val CODE_UPLOAD_INVALID = 40601
        const val CODE_FEEDBACK_NOT_FOUND = 40701
        const val CODE_NOT_FOUND = 40400

        /** Order states answered by the order query. */
        const val ORDER_UNPAID = 0
        const val ORDER_PAID = 1

        /** registerType of accounts: by SMS code, as a guest, by carrier one-key. */
        const val REGISTER_PHONE = 0
        const val REGISTER_GUEST = 1
        const val REGISTER_ONE_KEY = 2

        private const val SMS_CODE_TTL_MS = 5 * 60 * 1000L

        /**
         * Runs the server on its own: port from the first argument or -Dboom.server.port (default
         * 18080, the address boom-config.properties and general-config.properties name), until
         * the process is stopped. Products come from -Dboom.server.goods (see start).
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: Integer.getInteger(PORT_PROPERTY, 18080)
            val server = BoomServer(port).start()
            println("[boom-server] listening on ${server.baseUrl}")
        }
    }

    // ---- state -------------------------------------------------------------------------------

    class Account(val openId: String, val registerType: Int, val deviceId: String?) {
        var phone: String? = null
        var nickName: String = ""
        var realName: String? = null
        var idCardNo: String? = null
        /** Play time reported today, in seconds; playDay is the day it counts for. */
        var playedSeconds: Long = 0
        var playDay: LocalDate = LocalDate.now()
        val isRealName: Boolean get() = idCardNo != null
    }

    class Order(
        val orderNo: String, val openId: String, val cpOrderNo: String, val amount: Int,
        val goodsId: String?, val goodsCount: Int, val purchaseChannel: Int, val subject: String,
        val body: String, val extra: String?, val createdOn: Long
    ) {
        @Volatile var status: Int = ORDER_UNPAID
        var paidOn: Long = 0
    }

    class Goods(val goodsId: String, val goodsName: String, val amount: Int)

    class Feedback(
        val feedbackId: Long, val owner: String, val issueType: Int, val issueTime: Long,
        val issue: String, val contact: String, val screenshots: List<String>, val logs: List<String>,
        val createdOn: Long
    ) {
        var reply: String? = null
        var replyOn: Long = 0
    }

    class Upload(val key: String, val fileName: String?, val mimeType: String?, val bytes: ByteArray, val hash: String)

    private class SmsCode(val code: String, val expiresAt: Long)

    private class UploadGrant(val key: String, val mimeType: String?, val deadline: Long)

    private val lock = Any()
    private val accounts = LinkedHashMap<String, Account>()
    private val tokens = HashMap<String, String>()
    private val guestDevices = HashMap<String, String>()
    private val smsCodes = HashMap<String, SmsCode>()
    private val lastCodes = HashMap<String, String>()
    private val orders = LinkedHashMap<String, Order>()
    private val goods = LinkedHashMap<String, Goods>()
    private val events = mutableListOf<JsonObject>()
    private val feedbacks = LinkedHashMap<Long, Feedback>()
    private val uploadGrants = HashMap<String, UploadGrant>()
    private val uploads = LinkedHashMap<String, Upload>()
    private val feedbackIds = AtomicLong(1000)
    private val orderSeq = AtomicLong(1)

    /**
     * The system config answered to every game (SystemConfigRes' fields). Tests change entries
     * to switch flows (real name at login or pay, guest phone binding, anti-addiction...).
     */
    val systemConfig: MutableMap<String, Any?> = linkedMapOf(
        "loginStyle" to listOf(1, 2),
        "loginRealNameVerify" to 0,
        "payRealNameVerify" to 0,
        "guestIdentity" to 0,
        "antiAddictionSwitch" to 0,
        "antiAddictionInterval" to 30,
        "yidunMode" to 0,
        "logoMark" to 0,
        "sandboxMark" to 0,
        "loginSwitchTime" to 3
    )

    /** The privacy policy text and version answered to the init. */
    @Volatile var privacyPolicy: String = "隐私政策：本游戏仅为登录、实名、防沉迷与充值收集必要的账号与设备信息，不向第三方出售。"
    @Volatile var privacyPolicyVersion: String = "1"

    /** Daily play time, in seconds, for accounts without real name and for minors. */
    @Volatile var guestPlaySeconds: Long = 60 * 60
    @Volatile var minorPlaySeconds: Long = 60 * 60

    // ---- lifecycle -----------------------------------------------------------------------------

    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0)
    private var executor: ExecutorService? = null

    val port: Int get() = http.address.port

    /** http://127.0.0.1:<port>, the domain the SDK's settings point at. */
    val baseUrl: String get() = "http://127.0.0.1:$port"

    /** host:port that Qiniu uploads go to (POST / on this server). */
    val uploadHost: String get() = "127.0.0.1:$port"

    init {
        http.createContext("/") { exchange ->
            try {
                route(ServerExchange(exchange))
            } catch (e: Exception) {
                log("${exchange.requestMethod} ${exchange.requestURI} failed: $e")
                // Answers 500 unless the answer had already started.
                runCatching { exchange.sendResponseHeaders(500, -1) }
            } finally {
                exchange.close()
            }
        }
    }

    /**
     * Starts answering. -Dboom.server.goods=p1:600,p2:3000 adds products (id and price in the
     * smallest currency unit), for the server run on its own and the one the example starts.
     */
    fun start(): BoomServer {
        System.getProperty("boom.server.goods")?.split(',')?.forEach { item ->
            val (id, amount) = item.split(':').map { it.trim() }.let { it[0] to it.getOrNull(1)?.toIntOrNull() }
            if (id.isNotEmpty() && amount != null) putGoods(id, id, amount)
        }
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "boom-server").apply { isDaemon = true } }
        executor = pool
        http.executor = pool
        http.start()
        return this
    }

    fun stop() {
        http.stop(0)
        executor?.shutdownNow()
    }

    // ---- test hooks --------------------------------------------------------------------------

    /** The latest SMS code sent to this phone (used or not), or null. */
    fun lastCode(phone: String): String? = synchronized(lock) { lastCodes[phone] }

    /** Marks an order paid (only a test does this); false if there is no such order. */
    fun markPaid(orderNo: String): Boolean = synchronized(lock) {
        val order = orders[orderNo] ?: return false
        order.status = ORDER_PAID
        order.paidOn = System.currentTimeMillis()
        true
    }

    fun order(orderNo: String): Order? = synchronized(lock) { orders[orderNo] }

    fun orders(): List<Order> = synchronized(lock) { orders.values.toList() }

    /** Adds or replaces a product of the goods config; amount in the smallest currency unit. */
    fun putGoods(goodsId: String, goodsName: String, amount: Int) = synchronized(lock) {
        goods[goodsId] = Goods(goodsId, goodsName, amount)
    }

    fun account(openId: String): Account? = synchronized(lock) { accounts[openId] }

    fun accountByPhone(phone: String): Account? = synchronized(lock) { accounts.values.firstOrNull { it.phone == phone } }

    fun feedbacks(): List<Feedback> = synchronized(lock) { feedbacks.values.toList() }

    fun upload(key: String): Upload? = synchronized(lock) { uploads[key] }

    fun uploadedKeys(): List<String> = synchronized(lock) { uploads.keys.toList() }

    // ---- routing -----------------------------------------------------------------------------

    private fun route(r: ServerExchange) {
        val key = "${r.method} ${r.path}"
        log(key + if (r.params.isEmpty()) "" else " ${r.params}")
        when {
            r.path == "/" && r.method == "POST" -> qiniuUpload(r)
            r.path == "/pay/h5" && r.method == "GET" -> payPage(r)
            r.path == "/files" && r.method == "GET" -> fileDownload(r)
            else -> {
                val handler = routes[key]
                if (handler == null) {
                    val known = routes.keys.any { it.substringAfter(' ') == r.path }
                    r.sendJson(if (known) 405 else 404, answer(CODE_NOT_FOUND, "no such endpoint: $key"))
                } else {
                    val reply = synchronized(lock) { handler(r) }
                    log("  -> ${ServerExchange.gson.toJson(reply)}")
                    r.sendJson(200, reply, mapOf("Cache-Control" to "no-store"))
                }
            }
        }
    }

    private val routes: Map<String, (ServerExchange) -> Map<String, Any?>> = mapOf(
        "POST /api/v1/init/android" to ::initAndroid,
        "POST /api/v1/init/channel" to ::channelLogin,
        "GET /api/v1/config/system" to { _: ServerExchange -> ok(systemConfig) },
        "GET /api/v1/config/privacy-policy" to ::privacyPolicyAnswer,
        "POST /api/v1/sms/code" to ::smsCode,
        "POST /api/v1/login/guest" to ::guestLogin,
        "POST /api/v1/login/phone" to ::phoneLogin,
        "POST /api/v1/login/one-key" to ::oneKeyLogin,
        "POST /api/v1/login/check" to ::loginCheck,
        "POST /api/v1/bind/phone" to ::bindPhone,
        "POST /api/v1/bind/one-key" to ::bindOneKey,
        "GET /api/v1/user/info" to ::userInfo,
        "POST /api/v1/user/close" to ::closeAccount,
        "POST /api/v1/real-name/verify" to ::realNameVerify,
        "GET /api/v1/real-name/status" to ::realNameStatus,
        "GET /api/v1/anti-addiction/status" to ::antiAddictionStatus,
        "POST /api/v1/anti-addiction/tick" to ::antiAddictionTick,
        "GET /api/v1/anti-addiction/remain-time" to ::remainTime,
        "GET /api/v1/recharge/limit" to ::rechargeLimit,
        "GET /api/v1/recharge/goods" to ::goodsConfig,
        "POST /api/v3/recharge/order/create" to ::createOrder,
        "GET /api/v1/recharge/order/query" to ::orderQuery,
        "GET /api/v1/upload/token" to ::uploadToken,
        "POST /api/v1/event/upload" to ::eventUpload,
        "POST /api/v1/feedback/submit" to ::feedbackSubmit,
        "GET /api/v1/feedback/history" to ::feedbackHistory,
        "GET /api/v1/feedback/detail" to ::feedbackDetail
    )

    // ---- answers -----------------------------------------------------------------------------

    /** The CommonRes shape. Failures carry a toast style so a UI client shows the message. */
    private fun answer(code: Int, message: String, result: Any? = null, style: Map<String, Any?>? = null): Map<String, Any?> =
        linkedMapOf(
            "code" to code,
            "message" to message,
            "result" to result,
            "messageStyle" to (style ?: if (code == 0) null else toast())
        )

    private fun ok(result: Any?) = answer(0, "success", result)

    private fun fail(code: Int, message: String, result: Any? = null) = answer(code, message, result)

    private fun toast() = linkedMapOf<String, Any?>("messageType" to 1, "messageTitle" to null, "buttonName" to null, "page" to 0)

    private fun promptDialog(title: String) =
        linkedMapOf<String, Any?>("messageType" to 3, "messageTitle" to title, "buttonName" to "确定", "page" to 0)

    /** The account whose token the request carries (boom-client-token header, or a token param). */
    private fun caller(r: ServerExchange): Account? {
        val token = r.header("boom-client-token") ?: r.param("clientToken") ?: return null
        return tokens[token]?.let { accounts[it] }
    }

    private fun notLoggedIn() = fail(CODE_NOT_LOGGED_IN, "未登录或登录已失效")

    // ---- init --------------------------------------------------------------------------------

    private fun initAndroid(r: ServerExchange): Map<String, Any?> {
        r.header("boom-app-id") ?: return fail(CODE_PARAMETER, "缺少应用ID", false)
        r.param("packageName") ?: return fail(CODE_PARAMETER, "缺少应用包名", false)
        return ok(true)
    }

    private fun channelLogin(r: ServerExchange): Map<String, Any?> {
        r.header("boom-app-id") ?: return fail(CODE_PARAMETER, "缺少应用ID", false)
        r.param("channel") ?: return fail(CODE_PARAMETER, "缺少渠道", false)
        return ok(true)
    }

    private fun privacyPolicyAnswer(r: ServerExchange): Map<String, Any?> =
        ok(linkedMapOf("privacyPolicy" to privacyPolicy, "privacyPolicyVersion" to privacyPolicyVersion))

    // ---- SMS and login -----------------------------------------------------------------------

    private fun isPhone(phone: String?) = phone != null && phone.matches(Regex("1\\d{10}"))

    private fun smsCode(r: ServerExchange): Map<String, Any?> {
        val phone = r.param("phone", "phoneNumber")
        if (!isPhone(phone)) return fail(CODE_PHONE_INVALID, "手机号格式不正确")
        val code = String.format("%06d", Random.nextInt(1_000_000))
        smsCodes[phone!!] = SmsCode(code, System.currentTimeMillis() + SMS_CODE_TTL_MS)
        lastCodes[phone] = code
        log("SMS code for $phone: $code")
        return ok(mask(phone))
    }

    /** Checks and uses up the code sent to the phone; null when it matches. */
    private fun consumeCode(phone: String?, code: String?): Map<String, Any?>? {
        if (!isPhone(phone)) return fail(CODE_PHONE_INVALID, "手机号格式不正确")
        val sent = smsCodes[phone!!]
        if (sent == null || code == null || sent.code != code || sent.expiresAt < System.currentTimeMillis()) {
            return fail(CODE_SMS_CODE_WRONG, "验证码错误或已过期")
        }
        smsCodes.remove(phone)
        return null
    }

    private fun newAccount(registerType: Int, deviceId: String?, phone: String?): Account {
        val openId = UUID.randomUUID().toString().replace("-", "")
        val account = Account(openId, registerType, deviceId)
        account.phone = phone
        account.nickName = if (phone != null) "玩家" + phone.takeLast(4) else "游客" + openId.take(6)
        accounts[openId] = account
        return account
    }

    /** A new token for the account; earlier tokens of the account stay valid until it closes. */
    private fun loginAnswer(account: Account, registered: Boolean): Map<String, Any?> {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = account.openId
        return ok(linkedMapOf("openId" to account.openId, "token" to token, "register" to registered))
    }

    private fun guestLogin(r: ServerExchange): Map<String, Any?> {
        val deviceId = r.param("deviceId") ?: r.header("boom-client-uuid")
            ?: return fail(CODE_PARAMETER, "缺少设备标识")
        val known = guestDevices[deviceId]?.let { accounts[it] }
        if (known != null) return loginAnswer(known, false)
        val account = newAccount(REGISTER_GUEST, deviceId, null)
        guestDevices[deviceId] = account.openId
        return loginAnswer(account, true)
    }

    private fun phoneLogin(r: ServerExchange): Map<String, Any?> {
        val phone = r.param("phone", "phoneNumber")
        consumeCode(phone, r.param("code", "verificationCode"))?.let { return it }
        return loginByPhone(phone!!, REGISTER_PHONE)
    }

    private fun loginByPhone(phone: String, registerType: Int): Map<String, Any?> {
        val known = accounts.values.firstOrNull { it.phone == phone }
        if (known != null) return loginAnswer(known, false)
        return loginAnswer(newAccount(registerType, null, phone), true)
    }

    /** The phone a carrier one-key token ("shanyan:<phone>") stands for, or null. */
    private fun oneKeyPhone(token: String?): String? =
        token?.takeIf { it.startsWith(ONE_KEY_TOKEN_PREFIX) }?.removePrefix(ONE_KEY_TOKEN_PREFIX)?.takeIf { isPhone(it) }

    private fun oneKeyLogin(r: ServerExchange): Map<String, Any?> {
        val phone = oneKeyPhone(r.param("token")) ?: return fail(CODE_ONE_KEY_TOKEN_INVALID, "一键登录凭证无效")
        return loginByPhone(phone, REGISTER_ONE_KEY)
    }

    /** Auto login: the stored token (header) is still valid; it is answered back as it is. */
    private fun loginCheck(r: ServerExchange): Map<String, Any?> {
        val token = r.header("boom-client-token") ?: r.param("clientToken") ?: return notLoggedIn()
        val account = tokens[token]?.let { accounts[it] } ?: return notLoggedIn()
        return ok(linkedMapOf("openId" to account.openId, "token" to token, "register" to false))
    }

    // ---- phone binding and account -----------------------------------------------------------

    /** Binds (or, for an account that has one, changes) the caller's phone. */
    private fun bindPhoneTo(account: Account, phone: String): Map<String, Any?> {
        val holder = accounts.values.firstOrNull { it.phone == phone }
        if (holder != null && holder !== account) return fail(CODE_PHONE_TAKEN, "该手机号已绑定其他账号")
        account.phone = phone
        return ok(mask(phone))
    }

    private fun bindPhone(r: ServerExchange): Map<String, Any?> {
        val account = caller(r) ?: return notLoggedIn()
        val phone = r.param("phone", "phoneNumber")
        consumeCode(phone, r.param("code", "verificationCode"))?.let { return it }
        return bindPhoneTo(account, phone!!)
    }

    private fun bindOneKey(r: ServerExchange): Map<String, Any?> {
        val account = caller(r) ?: return notLoggedIn()
        val phone = oneKeyPhone(r.param("token")) ?: return fail(CODE_ONE_KEY_TOKEN_INVALID, "一键登录凭证无效")
        return bindPhoneTo(account, phone)
    }

    private fun userInfo(r: ServerExchange): Map<String, Any?> {
        val account = caller(r) ?: return notLoggedIn()
        return ok(
            linkedMapOf(
                "openId" to account.openId,
                "nickName" to account.nickName,
                "registerType" to account.registerType,
                "phone" to account.phone?.let { mask(it) },
                "realName" to account.isRealName
            )
        )
    }

    /** Closes the caller's account: it, its tokens and its guest device link are gone. */
    private fun closeAccount(r: ServerExchange): Map<String, Any?> {
        val account = caller(r) ?: return notLoggedIn()
        accounts.remove(account.openId)
        tokens.values.removeAll { it == account.openId }
        guestDevices.values.removeAll { it == account.openId }
        return ok(true)
    }

    // ---- real name and anti-addiction --------------------------------------------------------

    private val birthFormat = DateTimeFormatter.ofPattern("yyyyMMdd")

    /** The birth date of a valid 18-digit ID card number (GB 11643 check digit), else null. */
    private fun birthDate(idCardNo: String): LocalDate? {
        if (!idCardNo.matches(Regex("\\d{17}[\\dXx]"))) return null
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = (0 until 17).sumOf { (idCardNo[it] - '0') * weights[it] }
        if ("10X98765432"[sum % 11] != idCardNo[17].uppercaseChar()) return null
        val birth = runCatching { LocalDate.parse(idCardNo.substring(6, 14), birthFormat) }.getOrNull() ?: return null
        return birth.takeIf { !it.isAfter(LocalDate.now()) }
    }

    private fun age(account: Account): Int? {
        val birth = account.idCardNo?.let { birthDate(it) } ?: return null
        return java.time.Period.between(birth, LocalDate.now()).years
    }

    private fun realNameVerify(r: ServerExchange): Map<String, Any?> {
        val account = caller(r) ?: return notLoggedIn()
        if (account.isRealName) return fail(CODE_ALREADY_REAL_NAME, "账号已实名认证")
        val name = r.param("realName")
        val idCardNo = r.param("idCardNo", "idCardNumber")
        if (name == null || name.isBlank() || name.length > 30) return fail(CODE_ID_CARD_INVALID, "请输入正确的姓名")
        if (idCardNo == null || birthDate(idCardNo) == null) return fail(CODE_ID_CARD_INVALID, "请输入正确的身份证号")
        account.realName = name
        account.idCardNo = idCardNo.uppercase()
        return ok(true)
    }

    private fun realNameStatus(r: ServerExchange): Map<String, Any?> {
        val account = caller(r) ?: return notLoggedIn()
        return ok(account.isRealName)
    }

    /** Seconds of play left today, or null when the account plays without limit (adult). */
    private fun remainingSeconds(account: Account): Long? {
        val today = LocalDate.now()
        if (account.playDay != today) {
            account.playDay = today
            account.playedSeconds = 0
        }
        val limit = when {
            !account.isRealName -> guestPlaySeconds
            (age(account) ?: 0) < 18 -> minorPlaySeconds
            else -> return null
        }
        return maxOf(0L, limit - account.playedSeconds)
    }

    /** Play is over for today: answered as a prompt dialog that ends the game. */
    private fun usedUp(account: Account) = answer(
        CODE_PLAY_TIME_USED_UP,
        if (account.isRealName) "您今日的游戏时长已用完，请注意休息" else "您的体验时长已用完，请完成实名认证后继续游戏",
        false, promptDialog("防沉迷提醒")
    )

    private fun antiAddictionStatus(r: ServerExchange): Map<String, Any?> {
        val account = caller(r) ?: return notLoggedIn()
        val left = remainingSeconds(account) ?: return ok(true)
        if (left <= 0) return usedUp(account)
        if (!account.isRealName) {
            return fail(CODE_NON_REAL_NAME_REMAINING, "您尚未实名认证，剩余体验时长${left / 60}分钟", true)
        }
        return ok(true)
    }

    private fun antiAddictionTick(r: ServerExchange): Map<String, Any?> {
        val account = caller(r) ?: return notLoggedIn()
        val ticks = r.intParam("playTime") ?: return fail(CODE_PARAMETER, "缺少游戏时长")
        val interval = r.intParam("interval") ?: return fail(CODE_PARAMETER, "缺少上报间隔")
        remainingSeconds(account)
        account.playedSeconds += ticks.toLong() * interval
        val left = remainingSeconds(account) ?: return ok(true)
        return if (left <= 0) usedUp(account) else ok(true)
    }

    /** Seconds of play left today; -1 for an account without limit. */
    private fun remainTime(r: ServerExchange): Map<String, Any?> {
        val account = caller(r) ?: return notLoggedIn()
        return ok(remainingSeconds(account) ?: -1L)
    }

    // ---- billing -----------------------------------------------------------------------------

    /**
     * Minors' recharge limits (smallest currency unit): under 8 none, 8 to 15 at most 5000 a time
     * and 20000 a month, 16 and 17 at most 10000 a time and 40000 a month. Adults and accounts
     * without real name (the pay real-name gate handles those) pass.
     */
    private fun rechargeLimit(r: ServerExchange): Map<String, Any?> {
        val account = caller(r) ?: return notLoggedIn()
        val amount = r.intParam("amount") ?: return fail(CODE_PARAMETER, "缺少充值金额")
        val age = age(account)
        fun limit(pass: Boolean, title: String = "", toast: String = "") =
            ok(linkedMapOf("limitSwitch" to 1, "pass" to pass, "title" to title, "toast" to toast))
        if (age == null || age >= 18) return limit(true)
        if (age < 8) return limit(false, "充值限制", "根据国家规定，未满8周岁的用户不能充值")
        val (single, monthly) = if (age < 16) 5000 to 20000 else 10000 to 40000
        val month = YearMonth.now()
        val spent = orders.values.filter {
            it.openId == account.openId && it.status == ORDER_PAID &&
                YearMonth.from(java.time.Instant.ofEpochMilli(it.paidOn).atZone(java.time.ZoneId.systemDefault())) == month
        }.sumOf { it.amount }
        if (amount > single) return limit(false, "充值限制", "根据国家规定，您单次充值不能超过${single / 100}元")
        if (spent + amount > monthly) return limit(false, "充值限制", "根据国家规定，您本月充值不能超过${monthly / 100}元")
        return limit(true)
    }

    private fun goodsConfig(r: ServerExchange): Map<String, Any?> {
        val goodsId = r.param("goodsId", "productId") ?: return fail(CODE_PARAMETER, "缺少商品ID")
        val item = goods[goodsId] ?: return fail(CODE_GOODS_NOT_FOUND, "商品不存在")
        return ok(linkedMapOf("goodsId" to item.goodsId, "goodsName" to item.goodsName, "amount" to item.amount))
    }

    private fun createOrder(r: ServerExchange): Map<String, Any?> {
        val account = caller(r) ?: return notLoggedIn()
        val amount = r.intParam("amount")
        val cpOrderNo = r.param("cpOrderNo")
        val subject = r.param("subject")
        if (amount == null || amount <= 0 || cpOrderNo == null || subject == null || r.param("sign") == null) {
            return fail(CODE_ORDER_INVALID, "订单参数错误")
        }
        val openId = r.param("openId")
        if (openId != null && openId != account.openId) return fail(CODE_ORDER_INVALID, "订单用户与登录用户不一致")
        if (orders.values.any { it.cpOrderNo == cpOrderNo && it.openId == account.openId }) {
            return fail(CODE_ORDER_DUPLICATE, "订单号重复")
        }
        val goodsId = r.param("goodsId")
        val count = r.intParam("goodsCount") ?: 1
        if (goodsId != null) {
            val item = goods[goodsId] ?: return fail(CODE_GOODS_NOT_FOUND, "商品不存在")
            if (item.amount * count != amount) return fail(CODE_ORDER_INVALID, "订单金额与商品价格不符")
        }
        val orderNo = "B" + System.currentTimeMillis() + String.format("%04d", orderSeq.getAndIncrement() % 10000)
        val order = Order(
            orderNo, account.openId, cpOrderNo, amount, goodsId, count, r.intParam("purchaseChannel") ?: -1,
            subject, r.param("body") ?: "", r.param("extra"), System.currentTimeMillis()
        )
        orders[orderNo] = order
        val orderString = "orderNo=$orderNo&amount=$amount&subject=${URLEncoder.encode(subject, "UTF-8")}"
        return ok(linkedMapOf("orderNo" to orderNo, "mwebUrl" to "$baseUrl/pay/h5?orderNo=$orderNo", "orderString" to orderString))
    }

    private fun orderQuery(r: ServerExchange): Map<String, Any?> {
        val account = caller(r) ?: return notLoggedIn()
        val orderNo = r.param("orderNo") ?: return fail(CODE_PARAMETER, "缺少订单号")
        val order = (orders[orderNo] ?: orders.values.firstOrNull { it.cpOrderNo == orderNo })?.takeIf { it.openId == account.openId } ?: return fail(CODE_ORDER_NOT_FOUND, "订单不存在")
        return ok(orderAnswer(order))
    }

    private fun orderAnswer(order: Order) = linkedMapOf(
        "orderNo" to order.orderNo, "cpOrderNo" to order.cpOrderNo, "amount" to order.amount,
        "status" to order.status, "paid" to (order.status == ORDER_PAID)
    )

    /** The H5 pay page of an order: it shows the order and its state; nothing here pays. */
    private fun payPage(r: ServerExchange) {
        val order = synchronized(lock) { r.param("orderNo")?.let { orders[it] } }
        val html = if (order == null) "<html><body><p>订单不存在</p></body></html>" else
            "<html><head><meta charset=\"utf-8\"><title>支付</title></head><body>" +
                "<p>订单 ${order.orderNo}</p><p>${escape(order.subject)}</p><p>金额 ${String.format("%.2f", order.amount / 100.0)} 元</p>" +
                "<p>${if (order.status == ORDER_PAID) "已支付" else "未支付"}</p></body></html>"
        r.send(if (order == null) 404 else 200, "text/html; charset=utf-8", html.toByteArray())
    }

    // ---- events ------------------------------------------------------------------------------

    private fun eventUpload(r: ServerExchange): Map<String, Any?> {
        val data = r.json?.get("data")?.takeIf { it.isJsonArray }?.asJsonArray
            ?: return fail(CODE_PARAMETER, "缺少事件数据")
        data.filter { it.isJsonObject }.forEach { events += it.asJsonObject }
        return ok(data.size())
    }

    // ---- uploads -----------------------------------------------------------------------------

    /**
     * A Qiniu upload token for one key: "<accessKey>:<sign>:<url-safe base64 put policy>", the
     * policy holding scope "<bucket>:<key>" and a deadline, as the Qiniu SDK parses it.
     */
    private fun uploadToken(r: ServerExchange): Map<String, Any?> {
        val fileName = r.param("fileName") ?: return fail(CODE_PARAMETER, "缺少文件名")
        val bucket = "bucket-" + (r.param("bucketType") ?: "1")
        val deadline = System.currentTimeMillis() / 1000 + 3600
        val policy = JsonObject().apply {
            addProperty("scope", "$bucket:$fileName")
            addProperty("deadline", deadline)
            r.param("mimeType")?.let { addProperty("mimeLimit", it) }
        }
        val encoder = Base64.getUrlEncoder()
        // Qiniu signs the encoded put policy with HMAC-SHA1 under the secret key and checks that
        // sign on upload; here the sign is random, and a token passes only because uploadGrants
        // holds it.
        val sign = encoder.encodeToString(UUID.randomUUID().toString().toByteArray()).take(27)
        val token = "boom-stub:$sign:" + encoder.encodeToString(policy.toString().toByteArray())
        uploadGrants[token] = UploadGrant(fileName, r.param("mimeType"), deadline)
        return ok(linkedMapOf("fileKey" to fileName, "uploadToken" to token, "uploadHost" to uploadHost))
    }

    /** Qiniu's form upload: token, key and file parts; answers {"key", "hash"} like Qiniu does. */
    private fun qiniuUpload(r: ServerExchange) {
        val token = r.param("token")
        val file = r.part("file")
        val reply: Pair<Int, Map<String, Any?>> = synchronized(lock) {
            val grant = token?.let { uploadGrants[it] }
            val key = r.param("key") ?: grant?.key
            when {
                grant == null || grant.deadline < System.currentTimeMillis() / 1000 -> 401 to mapOf("error" to "bad token")
                key != grant.key -> 403 to mapOf("error" to "key doesn't match with scope")
                file == null -> 400 to mapOf("error" to "file is required")
                r.param("crc32") != null && r.param("crc32") != crc32(file.bytes) -> 406 to mapOf("error" to "crc32 not match")
                else -> {
                    val hash = etag(file.bytes)
                    // The policy's mimeLimit is not checked here, whereas Qiniu rejects a file
                    // whose MIME type the mimeLimit does not allow.
                    uploads[key] = Upload(key, file.fileName, file.contentType ?: grant.mimeType, file.bytes, hash)
                    200 to mapOf("key" to key, "hash" to hash)
                }
            }
        }
        log("  upload -> ${reply.first} ${reply.second}")
        r.sendJson(reply.first, reply.second, mapOf("X-Reqid" to UUID.randomUUID().toString().replace("-", "")))
    }

    /** An uploaded file, as the feedback detail's picture URLs name it. */
    private fun fileDownload(r: ServerExchange) {
        val upload = synchronized(lock) { r.param("key")?.let { uploads[it] } }
        if (upload == null) r.send(404, "text/plain", "no such file".toByteArray())
        else r.send(200, upload.mimeType?.substringBefore(';') ?: "application/octet-stream", upload.bytes)
    }

    private fun crc32(bytes: ByteArray): String = java.util.zip.CRC32().apply { update(bytes) }.value.toString()

    /** Qiniu's etag: SHA-1 per 4 MB block, url-safe base64 with a 0x16 (one block) or 0x96 prefix. */
    private fun etag(bytes: ByteArray): String {
        val block = 4 * 1024 * 1024
        fun sha1(data: ByteArray, from: Int, to: Int) =
            java.security.MessageDigest.getInstance("SHA-1").apply { update(data, from, to - from) }.digest()
        val blocks = (0 until maxOf(1, (bytes.size + block - 1) / block)).map { i ->
            sha1(bytes, i * block, minOf(bytes.size, (i + 1) * block))
        }
        val digest = if (blocks.size == 1) byteArrayOf(0x16) + blocks[0]
        else byteArrayOf(0x96.toByte()) + blocks.reduce { a, b -> a + b }.let { sha1(it, 0, it.size) }
        return Base64.getUrlEncoder().encodeToString(digest)
    }

    // ---- feedback ----------------------------------------------------------------------------

    private fun strings(json: JsonObject?, name: String): List<String> =
        json?.get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { e -> e.takeIf { it.isJsonPrimitive }?.asString }
            ?: emptyList()

    /** Feedback belongs to the logged-in account, or else to the device that sent it. */
    private fun owner(r: ServerExchange): String =
        caller(r)?.openId ?: r.header("boom-client-uuid")?.let { "device:$it" } ?: "anonymous"

    private fun feedbackSubmit(r: ServerExchange): Map<String, Any?> {
        val issueType = r.intParam("issueType") ?: return fail(CODE_PARAMETER, "请选择问题类型")
        val issue = r.param("issue")
        if (issue == null || issue.length < 10) return fail(CODE_PARAMETER, "问题描述不低于10个字")
        val contact = r.param("contact") ?: return fail(CODE_PARAMETER, "请输入联系方式")
        val screenshots = strings(r.json, "screenshots")
        val logs = strings(r.json, "logs")
        val missing = (screenshots + logs).firstOrNull { it !in uploads }
        if (missing != null) return fail(CODE_UPLOAD_INVALID, "文件未上传：$missing")
        val feedback = Feedback(
            feedbackIds.incrementAndGet(), owner(r), issueType, r.longParam("issueTime") ?: System.currentTimeMillis(),
            issue, contact, screenshots, logs, System.currentTimeMillis()
        )
        feedbacks[feedback.feedbackId] = feedback
        return ok(feedback.feedbackId)
    }

    private fun issueTitle(type: Int) = when (type) {
        1 -> "意见反馈"
        2 -> "产品BUG"
        3 -> "性能问题"
        4 -> "登录问题"
        5 -> "充值问题"
        else -> "其他问题"
    }

    /** The caller's feedback, newest first, [size] per page, after the cursor feedbackId if given. */
    private fun feedbackHistory(r: ServerExchange): Map<String, Any?> {
        val size = (r.intParam("size") ?: 20).coerceIn(1, 100)
        val cursor = r.longParam("feedbackId")
        val page = feedbacks.values.reversed()
            .filter { it.owner == owner(r) && (cursor == null || it.feedbackId < cursor) }
            .take(size)
            .map {
                linkedMapOf(
                    "feedbackId" to it.feedbackId, "issueType" to it.issueType, "issueTitle" to issueTitle(it.issueType),
                    "replyStatus" to if (it.reply != null) 1 else 0, "createdOn" to it.createdOn
                )
            }
        return ok(page)
    }

    private fun feedbackDetail(r: ServerExchange): Map<String, Any?> {
        val id = r.longParam("feedbackId") ?: return fail(CODE_PARAMETER, "缺少反馈ID")
        val feedback = feedbacks[id]?.takeIf { it.owner == owner(r) } ?: return fail(CODE_FEEDBACK_NOT_FOUND, "反馈不存在")
        return ok(
            linkedMapOf(
                "feedbackId" to feedback.feedbackId, "issueType" to feedback.issueType, "issue" to feedback.issue, "issueTime" to feedback.issueTime,
                "contact" to feedback.contact, "screenshots" to feedback.screenshots.map { "$baseUrl/files?key=" + URLEncoder.encode(it, "UTF-8") },
                "logs" to feedback.logs, "replyRes" to feedback.reply?.let { linkedMapOf("content" to it, "createdOn" to feedback.replyOn) }
            )
        )
    }

    // ---- helpers -----------------------------------------------------------------------------

    private fun mask(phone: String) = if (phone.length == 11) phone.take(3) + "****" + phone.takeLast(4) else phone

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun log(line: String) = println("[boom-server] $line")
}
