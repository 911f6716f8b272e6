// Stand-in for NiceHttp's response (see Requests.kt): the parsed page.
package com.lagradost.nicehttp

import org.jsoup.nodes.Document

/**
 * NiceHttp's response also carries the text, status code and headers; this stub has only the
 * parsed document.
 */
class NiceResponse(val document: Document)
