/*
 * Records operation events. reportEvent caches upload-flagged events in SharedUtils under
 * "dataCollectionList" and posts every event to the registered listeners on the main thread.
 * Cached events are sent to BoomApi.POST_DATA when ten accumulate, when an event's cache_mode is
 * false, on each tick of a 90-second timer started by the first cached event, or when
 * stopUploadTimer runs. An upload removes the stored cache before the request is made.
 */
package com.dalvatra.boom.login

import com.blankj.utilcode.util.ThreadUtils
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.model.DataCollectionRequestRes
import com.dalvatra.boom.model.DataCollectionsRequestBodyRes
import com.dalvatra.boom.net.BoomApi
import com.dalvatra.boom.utils.SharedUtils
import com.dalvatra.lib.log.ILogger
import com.dalvatra.lib.net.NetClient
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * desc: 运营数据相关业务
 */
object OperationEventBusiness {

    internal const val OPERATION_TAG = "OperationEventBusiness"

    /**
     * Used both as the first delay and as the period of the upload timer.
     */
    private const val UPLOAD_INTERVAL_SECONDS = 90L

    private const val KEY_CODE = "code"
    private const val KEY_REASON = "reason"
    private const val KEY_EXTRA1 = "extra1"
    private const val KEY_EXSTR2 = "exStr2"
    private const val KEY_CACHE_MODE = "cache_mode"

    /**
     * Null means no timer is running. Set by startUploadTimer and cleared by stopUploadTimer and
     * the timer's error and complete actions, so the next cached event starts a new timer.
     */
    @JvmField
    internal var uploadSubscription: Subscription? = null

    /**
     * Changed only by runnables posted to the main handler, so it is read and written on the main
     * thread.
     */
    @JvmField
    internal val listeners: MutableList<OperationEventListener> = mutableListOf()

    /**
     * 定义运营数据统计收集接口
     */
    interface OperationEventListener {

        fun onEvent(event: OperationEvent, data: Map<String, Any>?)
    }

    /**
     * 通过状态上报事件
     */
    fun reportEvent(event: OperationEvent, data: Map<String, Any?>? = null) {
        ILogger.getLogger(OPERATION_TAG).info("receive operation event: $event, has argument: ${data != null && data.isNotEmpty()}")

        // 2. 缓存，缓存达到10条就直接上传
        if (event.uploadEvent) {
            // An upload-flagged event needs a non-null map, because cacheEvent reads its code and
            // cache mode.
            cacheEvent(event, data!!)
        }

        // Every event reaches the listeners, whether or not it is cached, and dispatch comes after
        // caching.
        dispatchEvent(event, data)
    }

    /**
     * 创建通用版本统计请求参数
     *
     * @param code 错误码
     * @param reason 描述
     * @param cacheMode 是否使用缓存模式，缓存模式下会积攒10条数据再上传，非缓存模式则会立即上传
     * @param extra1 额外描述1
     * @param exStr2 额外描述2
     */
    fun buildEventMap(code: Int, reason: String?, cacheMode: Boolean = true, extra1: String? = null, exStr2: String? = null) =
            mutableMapOf<String, Any?>().apply {
                // cacheEvent casts code to Int and cache_mode to Boolean, so maps for
                // upload-flagged events should come from here.
                put(KEY_CODE, code)
                put(KEY_REASON, reason)
                put(KEY_CACHE_MODE, cacheMode)
                put(KEY_EXTRA1, extra1)
                put(KEY_EXSTR2, exStr2)
            }

    /**
     * 注册事件监听
     */
    fun addListener(listener: OperationEventListener) {
        ThreadUtils.getMainHandler().post(RegisterListenerRunnable(listener))
    }

    /**
     * 取消注册事件监听
     */
    fun removeListener(listener: OperationEventListener) {
        ThreadUtils.getMainHandler().post(UnregisterListenerRunnable(listener))
    }

    private fun dispatchEvent(event: OperationEvent, data: Map<String, Any?>?) {
        // 3. 通知接口使用者事件
        ThreadUtils.getMainHandler().post(NotifyListenersRunnable(event, data))
    }

    /**
     * 上传缓存中的全部事件
     */
    fun uploadCachedEvents() {
        uploadEvents(loadCachedEvents())
    }

    /**
     * 停止上传
     */
    fun stopUploadTimer() {
        // 先上传一次
        uploadCachedEvents()
        // 停止定时器
        uploadSubscription?.unsubscribe()
        uploadSubscription = null
    }

    private fun startUploadTimer() {
        // The first tick comes after 90 s and then every 90 s. Ticks are observed on the main
        // thread, so timed uploads run there.
        uploadSubscription = Observable.interval(UPLOAD_INTERVAL_SECONDS, UPLOAD_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UploadTimeCheckAction, UploadTimeCheckErrorAction, UploadTimeCheckCompleteAction)
    }

    /**
     * 每次打点都先缓存起来，然后达到10条一次上传
     */
    private fun cacheEvent(event: OperationEvent, data: Map<String, Any?>) {
        if (uploadSubscription == null) {
            startUploadTimer()
        }

        // The stored list is read whole, extended by one entry, and then either uploaded or
        // written back.
        val dataCollectionList = loadCachedEvents()

        dataCollectionList.add(DataCollectionRequestRes(data[KEY_CODE] as Int, event.eventId, data[KEY_REASON] as String?,
                System.currentTimeMillis()).apply {
            exStr1 = data[KEY_EXTRA1]?.toString()
            exStr2 = data[KEY_EXSTR2]?.toString()
        })

        // For example, nine stored events plus this one makes ten and triggers an upload.
        // cache_mode false uploads even a single entry.
        if (dataCollectionList.size >= 10 || data[KEY_CACHE_MODE] as Boolean == false) {
            uploadEvents(dataCollectionList)
        } else {
            ILogger.getLogger(OPERATION_TAG).warn("upload in cache mode and cache size is less than 10,cache this upload")
            // 缓存
            SharedUtils.putObject("dataCollectionList", dataCollectionList)
        }
    }

    private fun uploadEvents(dataCollectionList: MutableList<DataCollectionRequestRes>) {
        // Timer ticks with nothing cached stop here without a request.
        if (dataCollectionList.isEmpty()) {
            ILogger.getLogger(OPERATION_TAG).warn("no cached event")
            return
        }

        ILogger.getLogger(OPERATION_TAG).info("upload event")

        val postRequest = DataCollectionsRequestBodyRes().apply { data = dataCollectionList }

        // 清空缓存
        SharedUtils.remove("dataCollectionList")

        NetClient.requestWithBody(BoomApi.POST_DATA, postRequest, UploadEventsCallback(dataCollectionList))
    }

    /**
     * When nothing is stored, a new empty list is returned, so callers can always add to the
     * result.
     */
    private fun loadCachedEvents() =
            (SharedUtils.getObject("dataCollectionList") as MutableList<DataCollectionRequestRes>?)
                    ?: mutableListOf()
}
