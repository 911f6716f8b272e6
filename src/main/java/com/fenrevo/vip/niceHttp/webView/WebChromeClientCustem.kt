/*
 * Keeps pages in the WebView from opening JavaScript dialogs. Alert, prompt and confirm each
 * cancel the pending result and return true, so WebView shows no dialog of its own. The script
 * then sees confirm give false and prompt give null.
 */
package com.fenrevo.vip.niceHttp.webView

import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import javax.inject.Inject

class WebChromeClientCustem @Inject constructor() : WebChromeClient() {
    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // When result is null there is nothing to cancel, but true is still returned, so no dialog
        // appears.
        result?.cancel()
        return true
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        result?.cancel()
        return true
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        result?.cancel()
        return true
    }
}
