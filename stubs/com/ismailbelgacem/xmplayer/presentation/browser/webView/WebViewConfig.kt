// Stand-in for XM Player's WebView settings holder (com.ismailbelgacem.xmplayer, another app, not on
// the registry): the settings that di/AppModule reads, with a browser's usual values.
package com.ismailbelgacem.xmplayer.presentation.browser.webView

data class WebViewConfig(
    val javaScriptEnabled: Boolean = true,
    val loadWithOverviewMode: Boolean = true,
    val useWideViewPort: Boolean = true,
    val allowContentAccess: Boolean = true,
    val domStorageEnabled: Boolean = true
)
