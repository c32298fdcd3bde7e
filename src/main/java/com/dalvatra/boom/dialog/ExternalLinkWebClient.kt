/*
 * Web view client that keeps http and https pages inside the web view and hands every other scheme
 * to whichever app handles it.
 */
package com.dalvatra.boom.dialog

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalvatra.lib.log.ILogger

/**
 * Web pages stay in the web view; other schemes (a pay app's own links) go to the app that
 * handles them.
 */
internal class ExternalLinkWebClient : WebViewClient() {
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // false lets the web view load the page itself.
            return false
        }
        try {
            // NEW_TASK is added because the web view's context may not be an activity.
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            // When no app handles the link, it is only logged. The method still returns true, so
            // the web view does not try to load the scheme.
            ILogger.getLogger("BOOM").warn("no app opens $url")
        }
        return true
    }
}
