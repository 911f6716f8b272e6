// Stand-in for the content host https://content.example and the scraped sites, which cannot be
// reached from here: a small server on this machine.
// - HTTPS on 127.0.0.1:443 serves the files under stubs/content (app/config.json,
//   app/website_v2.json, app/homePage.json, app/movies_slider.json). Nothing in the app names it:
//   the JVM's hosts file (stubs/hosts, -Djdk.net.hosts.file) points content.example at 127.0.0.1,
//   and the trust store target/stub.jks (made by scripts/prepare.sh) holds its certificate.
// - HTTP on 127.0.0.1:8089, the base of each site in website_v2.json, serves each site's pages
//   under stubs/sites/<tag>: a path is looked up, for a POST, as <path>.<v>.post.html for each posted
//   value v (where a value picks the reply) and <path>.post.html, then as <path>,
//   <path>.html and <path>/index.html. A search (a query of the site's search form, or /search/<q>)
//   gets the site's list page less the <!--card-->...<!--/card--> blocks without the query.
//   An image (a path ending in .jpg) that has no file gets the one blank placeholder,
//   stubs/placeholder.png, so the pages and JSON keep their image URLs.
// - The HTTPS listener answers the hosts that scrapers name in their code (arablionztv.com,
//   web2.topcinema.cam; stubs/hosts points them here) from stubs/sites/<host> in the same way.
package com.fenrevo.vip.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object ContentServer {

    private var server: HttpsServer? = null

    @Synchronized
    fun start(root: File = File("stubs/content"), keyStore: File = File("target/stub.jks"), port: Int = 443) {
        if (server != null) return
        val password = "changeit".toCharArray()
        val keys = KeyStore.getInstance("JKS").apply { FileInputStream(keyStore).use { load(it, password) } }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keys, password) }.keyManagers
        val tls = SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            httpsConfigurator = HttpsConfigurator(tls)
            createContext("/") { exchange ->
                val host = exchange.requestHeaders.getFirst("Host").orEmpty().substringBefore(':')
                if (host != "content.example")
                    return@createContext exchange.replySite(File(root.parentFile, "sites"), "/$host")
                val file = File(root, exchange.requestURI.path).canonicalFile
                val found = file.isFile && file.path.startsWith(root.canonicalPath)
                exchange.reply(if (found) file.readText() else null, "application/json", "{}")
            }
            start()
        }
        HttpServer.create(InetSocketAddress("127.0.0.1", 8089), 0).apply {
            createContext("/") { exchange ->
                exchange.replySite(File(root.parentFile, "sites"))
            }
            start()
        }
    }

    private val searchKeys = listOf("s", "q", "find", "keywords", "query")
    private val card = Regex("<!--card-->(.*?)<!--/card-->", RegexOption.DOT_MATCHES_ALL)

    private fun sitePage(sites: File, exchange: HttpExchange, host: String = ""): String? {
        val path = host + exchange.requestURI.path.trimEnd('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').map { it.split('=', limit = 2) }
            .firstOrNull { it.size == 2 && it[0] in searchKeys }?.get(1)
            ?: Regex("/search/([^/]+)$").find(path)?.groupValues?.get(1)
        if (query != null) {
            val words = URLDecoder.decode(query, "UTF-8")
            val list = File(sites, path.split('/')[1] + "/index.html").takeIf { it.isFile }?.readText() ?: return null
            return card.replace(list) { if (it.value.contains(words, ignoreCase = true)) it.value else "" }
        }
        // a POST's reply: <path>.<a posted value>.post.html where a value picks it, else <path>.post.html
        val post = if (exchange.requestMethod != "POST") emptyList()
            else exchange.requestBody.reader().readText().split('&')
                .map { "$path.${URLDecoder.decode(it.substringAfter('='), "UTF-8")}.post.html" } + "$path.post.html"
        return (post + listOf(path, "$path.html", "$path/index.html")).map { File(sites, it) }
            .firstOrNull { it.isFile && it.canonicalPath.startsWith(sites.canonicalPath) }?.readText()
    }

    // A site's page, or for an image that has no file the placeholder beside the sites' folder
    private fun HttpExchange.replySite(sites: File, host: String = "") {
        val page = sitePage(sites, this, host)
        if (page == null && requestURI.path.endsWith(".jpg"))
            send(200, "image/png", File(sites.parentFile, "placeholder.png").readBytes())
        else reply(page, "text/html; charset=utf-8", "not found")
    }

    // The page with 200, or the stand-in's not-found body with 404
    private fun HttpExchange.reply(page: String?, type: String, notFound: String) =
        send(if (page != null) 200 else 404, type, (page ?: notFound).toByteArray())

    private fun HttpExchange.send(code: Int, type: String, body: ByteArray) {
        responseHeaders.add("Content-Type", type)
        sendResponseHeaders(code, body.size.toLong())
        responseBody.use { it.write(body) }
    }
}
