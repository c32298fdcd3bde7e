/*
 * Reports the outcome of one Qiniu upload to the callback and logs it under QiniuUploader.logTag.
 * A null ResponseInfo counts as a failure. The callback always receives the constructor's
 * fileName, and the SDK's key is unused.
 */
package com.dalvatra.boom.login

import com.dalvatra.lib.log.ILogger
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import org.json.JSONObject

internal class QiniuUploadHandler(
    val fileName: String,
    val callback: (result: Boolean, fileName: String) -> Unit
) : UpCompletionHandler {

    override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
        if (info?.isOK == true) {
            ILogger.getLogger(QiniuUploader.logTag).info("upload $fileName success")
            callback.invoke(true, fileName)
        } else {
            ILogger.getLogger(QiniuUploader.logTag).warn("upload $fileName failed, error: ${info?.error}")
            callback.invoke(false, fileName)
        }
    }

}
