/*
 * Collects a feedback form, validates it and submits it: type, an hour-rounded time, a
 * description, images ending in a placeholder, contact details and a log-upload switch.
 * commitFeedback builds feedbackRequest and then starts image token requests, passing
 * FeedbackCommitCallback as the continuation. The upload and post methods read feedbackRequest
 * with !!, so they need commitFeedback to have run first. Each token or upload batch shares one
 * mapping and Ref counters across all of its callbacks, and the continuation is left to those
 * callbacks.
 */
package com.dalvatra.boom.viewmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.TimeUtils
import com.dalvatra.boom.enums.BoomMime
import com.dalvatra.boom.enums.FeedType
import com.dalvatra.boom.enums.OperationEvent
import com.dalvatra.boom.enums.SceneType
import com.dalvatra.boom.library.BoomRuntimeConfig
import com.dalvatra.boom.login.OperationEventBusiness
import com.dalvatra.boom.login.QiniuUploader
import com.dalvatra.boom.model.FeedbackRequest
import com.dalvatra.boom.model.FeedbackResult
import com.dalvatra.boom.model.ImageItemModel
import com.dalvatra.boom.model.QiniuTokenRes
import com.dalvatra.boom.net.BoomApi
import com.dalvatra.boom.ext.ErrorReporter
import com.dalvatra.boom.utils.LoadingPopup
import com.dalvatra.boom.view.FeedbackView
import com.dalvatra.lib.log.ILogger
import com.dalvatra.lib.log.Log4jConfigure
import com.dalvatra.lib.net.NetClient
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.random.Random

class FeedbackViewModel: BaseDialogViewModel() {

    val loading = ObservableBoolean(false)

    // 问题类型
    val issueType = ObservableField<FeedType>()
    // 时间戳
    val createTime = ObservableLong(System.currentTimeMillis() / ONE_HOUR_MS * ONE_HOUR_MS)
    // 问题描述
    val comment = ObservableField("")
    // 附加图片
    val images: MutableList<ImageItemModel> = ArrayList()
    // 联系方式
    val contact = ObservableField("")
    // 日志上传控制
    val logUploadEnabled = ObservableBoolean(true)

    // 当前提交的反馈请求
    internal var feedbackRequest: FeedbackRequest? = null

    /**
     * createTime divides the current millis by 3,600,000 and multiplies back, so 7,205,000 becomes
     * 7,200,000, the start of that hour.
     */
    companion object {
        // 时间戳按小时取整
        private const val ONE_HOUR_MS = 1000 * 60 * 60L

        /**
         * Both patterns print a literal 00 for minutes, so any time shows as the top of its hour,
         * prefixed with 今天 only when it falls today.
         */
        fun friendlyTime(timeStamp: Long): String {
            return if (TimeUtils.isToday(timeStamp)) {
                TimeUtils.millis2String(timeStamp, "今天 HH:00")
            } else {
                TimeUtils.millis2String(timeStamp, "yyyy年MM月dd日 HH:00")
            }
        }
    }

    init {
        // 如果七牛还没有初始化，则进行初始化
        if (!QiniuUploader.isInitialized()) {
            // Runs in every instance's init but initializes the uploader only when isInitialized
            // reports false.
            QiniuUploader.init()
        }
    }

    /**
     * 添加占位图片
     */
    fun addPlaceholderImage() {
        // 每次需要添加占位符的时候，添加一个路径为空的 ImageItemModel
        images.add(ImageItemModel(-1, "", -1, "", -1, -1, BoomMime.JPG))
    }

    /**
     * 开启日志上传时，为日志目录下的每个文件获取上传凭证
     */
    internal fun fetchLogTokens(function: () -> Unit) {
        // With the switch off, the continuation runs at once and no logs are sent.
        if (!logUploadEnabled.get()) {
            function.invoke()
            return
        }
        // Flushes buffered log output before the directory is listed, so the newest lines can be
        // part of the upload.
        ILogger.forceFlushToFile()
        val fileFolder = Log4jConfigure.logConfigurator.fileFolder
        val logDir = File(fileFolder)
        if (logDir.isDirectory && logDir.exists()) {
            // length is handed to every LogTokenCallback as the total number of token replies the
            // batch expects.
            val length = logDir.listFiles().size
            if (length == 0) {
                ILogger.getLogger("BOOM").info("no log files upload, next")
                function.invoke()
                return
            }
            val logTokenMapping = LinkedHashMap<File, QiniuTokenRes>()
            val tokenCounter = Ref.IntRef()
            tokenCounter.element = 0
            val resultCounter = Ref.IntRef()
            resultCounter.element = 0
            for (file in logDir.listFiles()) {
                // Each key combines createTime's hour, the file name and a random int, so the same
                // file uploaded twice in one hour gets distinct keys.
                val fileName = "boom/log/${TimeUtils.millis2String(createTime.get(), "yyyy-MM-dd-HH:00")}_${file.name}_${Random.nextInt(Int.MAX_VALUE)}"
                QiniuUploader.requestToken(fileName, SceneType.LOG_FILE, BoomMime.TXT.content + ";" + BoomMime.NONE_TYPE.content,
                    listener = LogTokenCallback(this, tokenCounter, logTokenMapping, file, resultCounter, length, function))
            }
            // Returns without calling function, because the token callbacks now hold the
            // continuation.
            return
        }
        // A missing log directory, or a path that is not a directory, also continues without logs.
        function.invoke()
    }

    fun awaitIssueTime() {
        // Each call registers a new listener instance; nothing here prevents duplicates from
        // repeated calls.
        OperationEventBusiness.addListener(SubmitWithLogsListener(this))
    }

    fun awaitIssueType() {
        OperationEventBusiness.addListener(SubmitWithImagesListener(this))
    }

    fun awaitPickedImages(block: () -> Unit) {
        OperationEventBusiness.addListener(SubmitFeedbackListener(this, block))
    }

    internal fun reportFeedbackSuccess() {
        // This needs feedbackRequest, which commitFeedback builds. openId is replaced by an empty
        // string when the config is not ready.
        OperationEventBusiness.reportEvent(
            OperationEvent.FEED_BACK_SUCCESS, mutableMapOf<String, Any>(
                FeedbackView.FEED_BACK_RESULT_KEY to FeedbackResult(
                    if (BoomRuntimeConfig.require().ready) BoomRuntimeConfig.require().openId else "",
                    feedbackRequest!!.issueTime,
                    feedbackRequest!!.issueType,
                    feedbackRequest!!.issue
            )
        ))
    }

    /**
     * 移除图片
     */
    fun removeImage(index: Int) {
        images.removeAt(index)
        // 始终尝试保留一个占位图
        if (images.size < FeedbackView.MAX_PIC_COUNT) {
            // A placeholder is appended only when the list has room and its last item is a real
            // image. With MAX_PIC_COUNT 3 and three real images, removing one leaves two real
            // images and adds a placeholder; if a placeholder already ends the list, nothing is
            // added.
            if (images[images.lastIndex].filePath.isNotEmpty()) {
                addPlaceholderImage()
            }
        }
    }

    /**
     * 校验并提交反馈
     */
    fun commitFeedback(
            rootView: View,
            callback: (Boolean) -> Unit
    ) {
        // 防抖
        if (!DebouncingUtils.isValid("feed-commit", 1000)) {
            // A second tap within 1000 ms returns without invoking callback at all.
            ILogger.getLogger("BOOM").warn("commit too much in same time")
            return
        }
        // 校验问题类型
        if (issueType.get() == null) {
            // Checks run in the order type, description, contact; the first failure shows its
            // message and reports false.
            ErrorReporter.showMessage("请选择问题类型")
            callback.invoke(false)
            return
        }
        // 校验问题描述
        if (comment.get().isNullOrEmpty() || comment.get()!!.length < 10) {
            // Nine characters are rejected and ten are accepted.
            ErrorReporter.showMessage("问题描述不低于10个字")
            callback.invoke(false)
            return
        }
        if (contact.get().isNullOrEmpty()) {
            ErrorReporter.showMessage("请输入联系方式")
            callback.invoke(false)
            return
        }
        // The loading popup appears only after every check has passed.
        LoadingPopup.showLoadingOn(rootView)
        // 构建请求实体
        feedbackRequest = FeedbackRequest(
            contact.get()!!, comment.get()!!, createTime.get(), issueType.get()!!.type
        )
        // feedbackRequest must be set before this call, because later steps of the chain
        // dereference it.
        fetchImageTokens(FeedbackCommitCallback(this, callback))
    }

    /**
     * 提交反馈
     */
    internal fun postFeedback(callback: (Boolean) -> Unit) {
        // Sends feedbackRequest as the request body, with FeedbackPostCallback receiving the
        // caller's result callback.
        NetClient.requestWithBody(BoomApi.FEEDBACK, feedbackRequest, FeedbackPostCallback(this, callback))
    }

    private fun fetchImageTokens(function: () -> Unit) {
        val mime = BoomMime.IMAGE_TOTAL
        // 预计上传的图片数量
        val expect = Ref.IntRef()
        expect.element = images.size
        // 占位的图，必须减去
        if (images[images.lastIndex].filePath.isEmpty()) {
            // Only the last item is checked for the placeholder: two real images plus a trailing
            // placeholder gives an expect of 2.
            expect.element -= 1
        }
        // 没有图片则透传结果
        if (expect.element == 0) {
            // With no real images, token fetching and upload are skipped and the continuation runs
            // directly.
            ILogger.getLogger("BOOM").info("no pics get token, next")
            // 直接透传提交反馈
            function.invoke()
            return
        }
        // 缓存全部的imageItem与其token的结果
        val imageItemTokenMapping: MutableMap<ImageItemModel, QiniuTokenRes> = mutableMapOf()
        // 计数上传凭证回调的已获取到的数量
        val fetchCounter = Ref.IntRef()
        fetchCounter.element = 0
        val expectUploadCounter = Ref.IntRef()
        expectUploadCounter.element = 0
        images.forEach {
            // 跳过占位图
            if (it.filePath.isEmpty()) {
                // Placeholders get no token request.
                return@forEach
            }
            val fileName = "boom/image/${TimeUtils.millis2String(createTime.get(), "yyyy-MM-dd-HH:00")}_${it.name}_${Random.nextInt(Int.MAX_VALUE)}"
            // Every ImageTokenCallback shares the same mapping, counters and expect, so together
            // they can tell when the whole batch has answered.
            QiniuUploader.requestToken(fileName, SceneType.SCREEN_SHOTS, mime.content,
                listener = ImageTokenCallback(this, imageItemTokenMapping, it, fetchCounter, expectUploadCounter, expect, function))
        }
    }

    internal fun uploadImageFiles(imageItemTokenMapping: MutableMap<ImageItemModel, QiniuTokenRes>, function: () -> Unit) {
        // An empty mapping passes straight on to the continuation.
        if (imageItemTokenMapping.isEmpty()) {
            // 直接透传提交反馈
            ILogger.getLogger("BOOM").info("no pics upload, next")
            function.invoke()
            return
        }
        // Screenshots are cleared so a repeated upload does not append duplicates.
        // 先清空已有的截图
        feedbackRequest!!.screenshots.clear()
        // 计数上传的已完成个数
        val uploadCounter = Ref.IntRef()
        uploadCounter.element = 0
        // 逐个上传已获取到凭证的图片
        for (entry in imageItemTokenMapping) {
            // Each image is uploaded from its uri with the key and token stored for it, and all
            // uploads share one uploadCounter.
            QiniuUploader.uploadUri(entry.key.uri(), entry.value.fileKey, entry.value.uploadToken, callback = ImageUploadCallback(this, uploadCounter, imageItemTokenMapping, function))
        }
    }

    internal fun uploadLogFiles(logTokenMapping: MutableMap<File, QiniuTokenRes>, function: () -> Unit) {
        if (logTokenMapping.isEmpty()) {
            // 直接透传提交反馈
            ILogger.getLogger("BOOM").info("no log upload, next")
            function.invoke()
            return
        }
        // 标记上传失败
        val fail = Ref.BooleanRef()
        // fail and reason are shared by every LogUploadCallback in this batch, starting at false
        // and an empty reason.
        fail.element = false
        // 标记最后的一个失败原因
        val reason = Ref.ObjectRef<String>()
        reason.element = ""
        // 计数上传的已完成个数
        val uploadCounter = Ref.IntRef()
        uploadCounter.element = 0
        // 逐个上传日志文件
        for (entry in logTokenMapping) {
            // Uploads each file from its absolute path, and every callback also receives its own
            // mapping entry.
            QiniuUploader.uploadFile(entry.key.absolutePath, entry.value.fileKey, entry.value.uploadToken, callback = LogUploadCallback(this, uploadCounter, entry, fail, reason, logTokenMapping, function))
        }
    }


}
