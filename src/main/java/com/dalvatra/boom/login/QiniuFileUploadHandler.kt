package com.dalvatra.boom.login

import com.dalvatra.lib.log.ILogger
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import org.json.JSONObject

internal class QiniuFileUploadHandler(
    val fileName: String,
    val callback: (result: Boolean, fileName: String) -> Unit
) : UpCompletionHandler {

    override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
        // A null info counts as failure; the callback always receives fileName rather than the key
        // from the upload.
        if (info?.isOK == true) {
            ILogger.getLogger("qiniu-business").info("upload $fileName success")
            callback.invoke(true, fileName)
        } else {
            ILogger.getLogger("qiniu-business").warn("upload $fileName failed, error: ${info?.error}")
            callback.invoke(false, fileName)
        }
    }

}
