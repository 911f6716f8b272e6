/*
 * Matches WebView traffic by host against two strings and logs media URLs. On every call,
 * shouldInterceptRequest and shouldOverrideUrlLoading read the strings from readAdServer1 and
 * readAdServer2. They match the request host in the forms ":::::host" and "||host^". A match
 * answers a subresource with an empty text/plain body or drops a navigation. Requests that pass
 * through shouldInterceptRequest or onLoadResource are logged by processURL. The class is open so
 * WebViewManager can subclass it to add onPageFinished.
 */
package com.fenrevo.vip.niceHttp.webView

import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayInputStream
import javax.inject.Inject

open class MyWebViewClient  @Inject constructor(): WebViewClient() {
    private fun processURL(uri: String) {
        // This is a plain substring test, so a URL with ".mp4" anywhere, such as inside a query
        // parameter, also matches.
        if (uri.contains(".m3u8") || uri.contains(".mp4")|| uri.contains(".mkv")) {
            Log.e("TAG", "processURL: media $uri")
        }
    }

    fun readAdServer1(): StringBuilder  = StringBuilder("")

    fun readAdServer2(): StringBuilder =StringBuilder("")


    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // Both blocking branches use this same empty stream, and at most one of them returns per
        // call.
        val inputStream = ByteArrayInputStream("".toByteArray(Charsets.UTF_8))

        val adsString1 = readAdServer1().toString()
        val adsString2 = readAdServer2().toString()

        // Handle ads filtering
        if (adsString1.contains(":::::${request.url.host}")) {
            // This form has no end marker, so a list holding ":::::ad.example.com" also matches
            // the shorter host "ad.example".
            Log.e("TAG", "shouldInterceptRequest: is ads ${request.url.host}")
            return WebResourceResponse("text/plain", "utf-8", inputStream)
        }

        // The "||" before the host and the "^" after it bound the host on both sides, so this form
        // matches only the exact host.
        if (adsString2.contains("||${request.url.host}^")) {
            Log.e("TAG", "shouldInterceptRequest2: is ads ${request.url.host}")
            return WebResourceResponse("text/plain", "utf-8", inputStream)
        }

        // Process media URLs
        val uri = request.url.toString()
        processURL(uri)

        // Continue with default behavior for non-ad requests
        return super.shouldInterceptRequest(view, request)
    }

    override fun onLoadResource(view: WebView?, url: String) {
        // Subresources can also reach processURL through shouldInterceptRequest, so one media URL
        // may be logged twice.
        processURL(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        val uri = request.url.toString()
        val adsString1 = readAdServer1().toString()
        val adsString2 = readAdServer2().toString()

        // Check if URL is not intent or ads
        if (!uri.contains("intent://") && !adsString2.contains("||${request.url.host}^") &&
            !adsString1.contains(":::::${request.url.host}")
        ) {
            Log.e("TAG", "shouldOverrideUrlLoading: $uri")
            view?.loadUrl(request.url.toString())
        }

        // Return true to indicate the WebView has handled the request
        return true
    }

}
