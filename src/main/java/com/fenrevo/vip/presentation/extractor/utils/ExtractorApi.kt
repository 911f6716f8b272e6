/*
 * Finds a playable video on an embed page. loadExtractor fetches the page on the IO dispatcher
 * through the shared Requests, tries the HTML video elements first and then the regex, and reports
 * a hit through callback.
 */
package com.fenrevo.vip.presentation.extractor.utils

import android.content.Context
import com.lagradost.nicehttp.Requests
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

val app = Requests()

data class ExtractorLink(val name: String, val url: String, val referer: String)

data class SubtitleFile(val lang: String, val url: String)

/**
 * Matches an http or https address ending in .mp4 or .m3u8 plus any trailing query, such as ?t=1.
 * It stops at a quote, whitespace or angle bracket.
 */
private val videoUrl = Regex("""https?://[^"'\s<>]+\.(?:mp4|m3u8)[^"'\s<>]*""")

// Opens a server's embed page as the site links it and reports the video that the page plays
suspend fun loadExtractor(
    url: String,
    referer: String?,
    webSite: String,
    context: Context,
    subtitleCallback: (SubtitleFile) -> Unit,
    callback: (ExtractorLink) -> Unit
): Boolean {
    val page = withContext(Dispatchers.IO) { app.get(url, referer = referer).document }
    // absUrl resolves a relative src against the page URL. If no element matches, the raw HTML is
    // scanned, and if that finds nothing the function returns false without calling callback.
    val video = page.select("video[src], source[src]").firstOrNull()?.absUrl("src")
        ?: videoUrl.find(page.html())?.value
        ?: return false
    // The link's name is the embed URL's host, or webSite when the URI has no host. The referer is
    // the embed page itself. A malformed url throws URISyntaxException.
    callback(ExtractorLink(URI(url).host ?: webSite, video, url))
    return true
}
