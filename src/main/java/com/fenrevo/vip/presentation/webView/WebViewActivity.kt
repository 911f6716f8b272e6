/*
 * Shows a web page whose address comes from the launching intent's "url" extra, in a zoomable
 * WebView with JavaScript and DOM storage enabled. onCreate sets up the view, starts the load,
 * then picks a cache mode from current connectivity. An inner client checks each resource request
 * and answers with an empty text response when its host appears in the adservers text.
 */
package com.fenrevo.vip.presentation.webView

import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.fenrevo.vip.core.utils.setStartUi
import com.fenrevo.vip.databinding.ActivityWebViewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayInputStream

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {

    lateinit var binding: ActivityWebViewBinding

    /**
     * Host list held as one string, each entry preceded by ":::::"; the client reads it only once
     * it has been initialized.
     */
    private lateinit var adservers:StringBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStartUi()
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        binding.webView.isScrollbarFadingEnabled = true
        binding.webView.isLongClickable = true
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.webViewClient = MyWebViewClient()
        registerForContextMenu(binding.webView)
        val settings = binding.webView.settings
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        // Enable responsive layout
        settings.loadWithOverviewMode = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Calling toString on a missing extra gives the text "null", so a launch without "url"
        // loads that string instead of throwing.
        binding.webView.loadUrl(intent.getStringExtra("url").toString())

        val connMgr =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        // A null networkInfo counts as offline and takes the else branch.
        if (networkInfo != null && networkInfo.isConnected) {
            settings.cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            // Offline: prefer cached content, use the network only if nothing is cached
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        settings.allowFileAccess = true
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.mediaPlaybackRequiresUserGesture = true
    }

    inner class MyWebViewClient : WebViewClient() {
        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            // Built for every request, including those that are passed through.
            val empty = ByteArrayInputStream("".toByteArray())
            // Block requests to hosts on the ad server list with an empty response
            if (::adservers.isInitialized && adservers.toString()
                    .contains(":::::" + request.url.host)
            ) {
                return WebResourceResponse("text/plain", "utf-8", empty)
            }
            // Returning the default result lets WebView fetch the resource normally.
            return super.shouldInterceptRequest(view, request)
        }
    }
}
