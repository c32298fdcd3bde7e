/*
 * Holds a single Qiniu UploadManager and sends file paths or content URIs to it. requestToken only
 * asks the server for a token through QiniuTokenResponse, and the caller passes that token into
 * uploadFile or uploadUri. Both upload methods go through getUploadManager, which throws until
 * init has run, so init must come first. Each upload reports through QiniuUploadHandler with its
 * file key.
 */
package com.dalvatra.boom.login

import android.net.Uri
import com.blankj.utilcode.util.Utils
import com.dalvatra.boom.BoomConstants
import com.dalvatra.boom.callback.CommonListener
import com.dalvatra.boom.enums.BucketType
import com.dalvatra.boom.enums.SceneType
import com.dalvatra.boom.net.BoomApi
import com.dalvatra.lib.log.ILogger
import com.dalvatra.lib.net.NetClient
import com.dalvatra.lib.net.request.RequestParams
import com.dalvatra.lib.util.IOUtils
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions

internal object QiniuUploader {

    /**
     * This flag guards init against running twice and uploads against running before init.
     */
    private var isInit = false

    private var uploadManager: UploadManager? = null

    private var uploadOptions: UploadOptions? = null

    const val logTag = "qiniu-business"

    fun init() {
        if (isInit) {
            ILogger.getLogger(logTag).warn("already initialized")
            return
        }
        // Uploads go to the host of the configured server domain (boom.domain / boom.sandbox).
        val domain = Uri.parse(BoomConstants.DOMAIN_URL)
        // One fixed zone points at the domain's authority (host plus any port). HTTPS is used only
        // when the domain's scheme is exactly https.
        uploadManager = UploadManager(Configuration.Builder().zone(FixedZone(arrayOf(domain.authority)))
            .useHttps(domain.scheme == "https").build())
        uploadOptions =
            UploadOptions(mapOf<String, String>(), null, false, null, null)
        isInit = true
    }

    fun isInitialized(): Boolean{
        return isInit
    }

    fun getUploadManager() : UploadManager {
        if (!isInit) {
            throw IllegalAccessException("not init sdk")
        } else {
            return uploadManager!!
        }
    }

    /**
     * This changes only the flag, not the manager: false lets a later init build a new manager,
     * and true skips init without creating one.
     */
    fun setInitialized(isInitialized: Boolean){
        isInit = isInitialized
    }

    /**
     * Requests an upload token for the given file.
     */
    fun <T> requestToken(
        fileName: String,
        sceneType: SceneType,
        mimeType: String,
        bucketType: BucketType = BucketType.FEED_BACK,
        listener: CommonListener<T>
    ) {
        val requestParams = RequestParams()
        requestParams.put("bucketType", bucketType.code)
        requestParams.put("fileName", fileName)
        requestParams.put("mimeType", mimeType)
        requestParams.put("sceneType", sceneType.code)
        NetClient.request(BoomApi.TOKEN, requestParams, QiniuTokenResponse(listener))
    }

    fun uploadFile(filePath: String, fileKey: String, token: String, callback: (Boolean, String?) -> Unit) {
        getUploadManager().put(filePath, fileKey, token, QiniuUploadHandler(fileKey, callback), uploadOptions)
    }

    fun uploadUri(fileUri: Uri, fileKey: String, token: String, callback: (Boolean, String?) -> Unit) {
        val context = Utils.getApp()
        val stream = context.contentResolver.openInputStream(fileUri)
        // A URI that yields no stream reports failure with the key and never reaches the upload
        // manager.
        if (stream == null) {
            ILogger.getLogger(logTag).warn("upload $fileKey failed, error: get file input stream is null")
            callback.invoke(false, fileKey)
            return
        }
        // The whole content is read into memory and the stream closed before the upload starts.
        val bytes = IOUtils.readBytes(stream)
        IOUtils.close(stream)
        getUploadManager().put(bytes, fileKey, token, QiniuUploadHandler(fileKey, callback), uploadOptions)
    }
}
