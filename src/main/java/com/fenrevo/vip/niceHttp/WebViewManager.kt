/*
 * Loads a URL in the injected WebView, waits for the page to finish, and returns its rendered DOM
 * as a Jsoup Document. getCodeSource posts to the main looper, installs a new MyWebViewClient
 * subclass on the shared WebView and starts the load. When the page finishes, that client runs
 * JavaScript that returns the outerHTML, decodes it and resumes the caller. The client is replaced
 * on every call, so overlapping calls on the same WebView all use whichever client was set last.
 */
package com.fenrevo.vip.niceHttp

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import com.fenrevo.vip.niceHttp.webView.MyWebViewClient
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONTokener
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class WebViewManager @Inject constructor(
    private val webView: WebView
) {

    suspend fun getCodeSource(url: String): Document {
        return suspendCancellableCoroutine { continuation ->
            Handler(Looper.getMainLooper()).post {
                // WebView methods must run on the main thread, so the client is set and the load
                // is started inside the posted block.
                webView.webViewClient = object : MyWebViewClient() {
                    override fun onPageFinished(view: WebView?, urlP: String?) {
                        super.onPageFinished(view, urlP)
                        // evaluateJavascript returns its result as a JSON value, so the HTML
                        // arrives as a quoted, escaped string; JSONTokener.nextValue unwraps it to
                        // raw markup before Jsoup parses it.
                        view?.evaluateJavascript(
                            "(function() { return document.documentElement.outerHTML; })();"
                        ) { htmlSource ->
                            try {
                                // Parse the HTML source using Jsoup
                                val body = Jsoup.parse(JSONTokener(htmlSource).nextValue().toString())
                                Log.e("NiceHttp", "onPageFinished: $htmlSource" )
                                // onPageFinished can fire more than once, for example on
                                // redirects, and the isActive check stops a later callback from
                                // resuming an already resumed continuation.
                                if (continuation.isActive) continuation.resume(body)
                            } catch (e: Exception) {
                                Log.e("WebViewManager", "خطأ في تحليل HTML: ${e.message}")
                                // If parsing fails, the caller still receives a Document, built
                                // from an empty string, instead of an exception.
                                if (continuation.isActive) continuation.resume(Jsoup.parse(""))
                            }
                        }
                    }
                }
                webView.loadUrl(url)
            }
        }
    }
}
