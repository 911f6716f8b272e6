// Stand-in for NiceHttp (com.lagradost.nicehttp, published on JitPack only, not on the registry):
// the GET and POST that the scrapers and the file-host link call, handed on to jsoup.
package com.lagradost.nicehttp

import org.jsoup.Connection
import org.jsoup.Jsoup

class Requests {

    fun get(url: String, referer: String? = null): NiceResponse =
        NiceResponse(connect(url, referer).get())

    fun post(url: String, data: Map<String, String> = emptyMap(), referer: String? = null): NiceResponse =
        NiceResponse(connect(url, referer).data(data).post())

    private fun connect(url: String, referer: String?): Connection =
        Jsoup.connect(url).ignoreContentType(true).also { connection -> referer?.let { connection.referrer(it) } }
}
