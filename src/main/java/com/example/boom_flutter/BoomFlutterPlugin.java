package com.example.boom_flutter;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.dalvatra.boom.BoomManager;
import com.dalvatra.boom.callback.CommonListener;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * BoomFlutterPlugin
 */
public class BoomFlutterPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private MethodChannel channel;
    /**
     * Set in onAttachedToEngine. registerApp passes null if it runs before that.
     */
    private Application application;

    /**
     * Null or empty data is replaced by an ApiResponse JSON holding code and message. Non-empty
     * data is returned unchanged, so code and message are dropped in that case.
     */
    private String toResultJson(String data, int code, String message) {
        if (TextUtils.isEmpty(data)) {
            return GsonUtils.toJson(new ApiResponse(code, message));
        }
        return data;
    }

    /**
     * 注册SDK
     *
     * @param appId     在 Boom 项目中创建的游戏 ID
     * @param secretKey 在 Boom 项目中创建的游戏 Key
     * @param sandbox   是否 debug
     * @param result    初始化结果回调
     */
    private void registerApp(Application application, String appId, String secretKey, Boolean
            sandbox, @NonNull MethodChannel.Result result) {
        BoomManager.getInstance().init(application, appId, secretKey, sandbox, new CommonResultListener(result));
    }

    private void guestLogin(MethodChannel.Result result) {
        BoomManager.getInstance().guestLogin(new CommonResultListener(result));
    }

    private void oneKeyLogin(MethodChannel.Result result) {
        BoomManager.getInstance().oneKeyLogin(new CommonResultListener(result));
    }

    /**
     * Each instance wraps one Flutter Result, and a Result may be answered only once. The SDK must
     * therefore call onResult exactly once for each request.
     */
    private class CommonResultListener implements CommonListener<String> {
        private final MethodChannel.Result result;

        public CommonResultListener(MethodChannel.Result result) {
            this.result = result;
        }

        @Override
        public void onResult(String data, int code, String message) {
            result.success(toResultJson(data, code, message));
        }
    }

    /**
     * 订阅 Android原生事件
     */
    private void subscribeNotification(MethodChannel.Result result) {
        // The listener stays registered with the SDK. Its events go to Dart through invokeMethod,
        // not through this result.
        BoomManager.getInstance().registerCommonEventListener((data, code, message) ->
                pushNotification(data, code, message));
        // Replies at once with code 0 and does not wait for any event.
        result.success(toResultJson(null, 0, "success"));
    }

    /**
     * Android原生事件通知到Flutter
     */
    private void pushNotification(String data, int code, String message) {
        // Dart receives these events under the name "notification", in the same JSON shape as
        // method replies. Flutter requires invokeMethod on the platform main thread, and this call
        // does not switch threads.
        channel.invokeMethod("notification", toResultJson(data, code, message));
    }

    /**
     * 手机号登录
     */
    private void phoneLogin(String phoneNumber, String verificationCode, MethodChannel.Result result) {
        BoomManager.getInstance().phoneLogin(phoneNumber, verificationCode, new CommonResultListener(result));
    }

    /**
     * 游客 一键绑定
     */
    private void guestOneKeyBound(MethodChannel.Result result) {
        BoomManager.getInstance().guestOneKeyBound(new CommonResultListener(result));
    }

    /**
     * 游客 手机绑定
     *
     * @param phoneNumber      手机号
     * @param verificationCode 验证码
     */
    private void guestPhoneBound(String phoneNumber, String verificationCode, MethodChannel.Result result) {
        BoomManager.getInstance().guestPhoneBound(phoneNumber, verificationCode, new CommonResultListener(result));
    }

    /**
     * 手机登录 发送验证码
     *
     * @param phoneNumber 手机号
     */
    private void getVerificationCode(String phoneNumber, @NonNull MethodChannel.Result result) {
        BoomManager.getInstance().getVerificationCode(phoneNumber, new CommonResultListener(result));
    }

    /**
     * 游戏内充值
     *
     * @param amount  道具数量
     * @param body    充值描述
     * @param orderNo 游戏订单号
     * @param subject 商品名称
     * @param channel 支付渠道
     */
    private void rechargeAmount(Integer amount, String body, String orderNo, String subject, Integer channel,
                                MethodChannel.Result result) {
        BoomManager.getInstance().purchase(amount, body, orderNo, subject, channel, new CommonResultListener(result));
    }

    /**
     * 获取手机信息
     */
    private void getPhoneInfo(@NonNull MethodChannel.Result result) {
        BoomManager.getInstance().getPhoneInfo(new CommonResultListener(result));
    }

    /**
     * 退出登录
     */
    private void logout(MethodChannel.Result result) {
        BoomManager.getInstance().logout();
        // logout takes no callback, so success is reported straight away. The JSON matches
        // toResultJson(null, 0, "success").
        result.success(GsonUtils.toJson(new ApiResponse(0, "success")));
    }

    /**
     * 本地充值
     *
     * @param productId  产品ID
     * @param count      购买数量
     * @param gameUserId 充值描述
     * @param orderNo    订单号
     * @param subject    商品名称
     * @param channel    支付渠道
     */
    private void rechargeId(String productId, Integer count, String gameUserId, String orderNo, String subject,
                            Integer channel, MethodChannel.Result result) {
        BoomManager.getInstance().purchase(productId, count, gameUserId, orderNo, subject, channel, new CommonResultListener(result));
    }

    /**
     * 更换手机号码
     */
    private void phoneChange(MethodChannel.Result result) {
        BoomManager.getInstance().phoneChange(new CommonResultListener(result));
    }

    /**
     * 自动登录
     */
    private void autoLogin(MethodChannel.Result result) {
        BoomManager.getInstance().login(new CommonResultListener(result));
    }

    /**
     * 微信H5支付
     *
     * @param orderNo     厂商订单号
     * @param mwebUrl     支付的url
     * @param redirectUrl 支付完之后 要 跳转的路由
     */
    private void payWxH5(String orderNo, String mwebUrl, String redirectUrl, MethodChannel.Result result) {
        BoomManager.getInstance().wxH5Pay(orderNo, mwebUrl, redirectUrl, new CommonResultListener(result));
    }

    /**
     * 支付宝支付
     *
     * @param orderNo   厂商订单号
     * @param orderInfo 订单信息
     */
    private void aliPay(String orderNo, String orderInfo, MethodChannel.Result result) {
        BoomManager.getInstance().aliPay(orderNo, orderInfo, new CommonResultListener(result));
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(MethodChannel.Result result) {
        BoomManager.getInstance().getUserInfo(new CommonResultListener(result));
    }

    /**
     * 实名认证
     */
    private void identityVerify(String idCardNumber, String realName, MethodChannel.Result result) {
        BoomManager.getInstance().identityVerify(idCardNumber, realName, new CommonResultListener(result));
    }

    /**
     * 获取实名状态
     */
    private void identityStatus(MethodChannel.Result result) {
        BoomManager.getInstance().identityStatus(new CommonResultListener(result));
    }

    /**
     * 账号注销（账户注销）
     */
    private void closeAccount(MethodChannel.Result result) {
        BoomManager.getInstance().closeAccount(new CommonResultListener(result));
    }

    /**
     * 防沉迷 剩余时间
     */
    private void antiAddictionRemainTime(MethodChannel.Result result) {
        BoomManager.getInstance().antiAddictionRemainTime(new CommonResultListener(result));
    }

    /**
     * 上报 防沉迷 统计
     */
    private void antiAddictionStatistics(MethodChannel.Result result) {
        BoomManager.getInstance().antiAddictionStatistics();
        // antiAddictionStatistics takes no callback, so this replies at once with the same fixed
        // success JSON.
        result.success(GsonUtils.toJson(new ApiResponse(0, "success")));
    }

    /**
     * 查询充值订单
     *
     * @param orderNo 游戏商户订单号
     */
    private void queryRechargeOrder(String orderNo, MethodChannel.Result result) {
        BoomManager.getInstance().rechargeOrderQuery(orderNo, new CommonResultListener(result));
    }

    /**
     * 获取渠道
     */
    private void getChannel(@NonNull MethodChannel.Result result) {
        // getChannel returns synchronously. A null or empty channel is replaced by the envelope
        // with code 0 and message "成功".
        result.success(toResultJson(BoomManager.getInstance().getChannel(), 0, "成功"));
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        // This name must match the channel name used on the Dart side.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "boom_flutter");
        channel.setMethodCallHandler(this);
        // The application context is cast to Application and kept for registerApp.
        application=(Application) flutterPluginBinding.getApplicationContext();
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        String method = call.method;
        switch (method) {
            case "getPlatformVersion":
                // Replies with a plain string, not JSON, for example "Android 13".
                result.success("Android " + Build.VERSION.RELEASE);
                break;
            case "registerApp":
                // call.argument returns null for a missing key, and every value is passed on
                // unchecked. A value of another type fails with ClassCastException when passed to
                // the typed parameter.
                registerApp(application, call.argument("appId"), call.argument("secretKey"), call.argument("sandbox"), result);
                break;
            case "quickLogin":
                // Dart method names differ from the native method names. Renaming either side
                // breaks this mapping.
                oneKeyLogin(result);
                break;
            case "verificationCode":
                getVerificationCode(call.argument("phoneNumber"), result);
                break;
            case "phoneLogin":
                phoneLogin(call.argument("phoneNumber"), call.argument("verificationCode"), result);
                break;
            case "quickGuestBound":
                guestOneKeyBound(result);
                break;
            case "guestBound":
                guestPhoneBound(call.argument("phoneNumber"), call.argument("verificationCode"), result);
                break;
            case "autoLogin":
                autoLogin(result);
                break;
            case "guestLogin":
                guestLogin(result);
                break;
            case "rechargeAmount":
                // amount and channel must arrive as Integer. A Dart int beyond 32 bits arrives as
                // Long and fails the cast.
                rechargeAmount(call.argument("amount"), call.argument("body"), call.argument("orderNo"), call.argument("subject"), call.argument("channel"), result);
                break;
            case "rechargeId":
                // The Dart keys differ from the parameter names: "productCount" feeds count and
                // "body" feeds gameUserId.
                rechargeId(call.argument("productId"), call.argument("productCount"), call.argument("body"), call.argument("orderNo"),
                        call.argument("subject"), call.argument("channel"), result);
                break;
            case "orderQuery":
                queryRechargeOrder(call.argument("orderNo"), result);
                break;
            case "logout":
                logout(result);
                break;
            case "phoneChange":
                phoneChange(result);
                break;
            case "wxH5Pay":
                payWxH5(call.argument("orderNo"), call.argument("mwebUrl"), call.argument("redirectUrl"), result);
                break;
            case "aliPay":
                aliPay(call.argument("orderNo"), call.argument("orderInfo"), result);
                break;
            case "subscribeNotification":
                subscribeNotification(result);
                break;
            case "phoneInfo":
                getPhoneInfo(result);
                break;
            case "userInfo":
                getUserInfo(result);
                break;
            case "identityVerify":
                identityVerify(call.argument("idCardNumber"), call.argument("realName"), result);
                break;
            case "identityStatus":
                identityStatus(result);
                break;
            case "accountClosing":
                closeAccount(result);
                break;
            case "antiAddictionRemainTime":
                antiAddictionRemainTime(result);
                break;
            case "antiAddictionStatistics":
                antiAddictionStatistics(result);
                break;
            case "getChannel":
                getChannel(result);
                break;
            default:
                // Unknown names surface on the Dart side as MissingPluginException.
                result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Unhooks this handler so no further calls reach onMethodCall.
        channel.setMethodCallHandler(null);
    }
}
