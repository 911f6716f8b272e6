// Stand-in for the content host https://content.example, which cannot be reached from here: a small
// HTTPS server on this machine that serves the files under stubs/content (app/config.json,
// app/website_v2.json, app/homePage.json, app/movies_slider.json). Nothing in the app names it:
// the JVM's hosts file (stubs/hosts, -Djdk.net.hosts.file) points content.example at 127.0.0.1, and
// the trust store target/stub.jks (made by scripts/prepare.sh) holds its certificate.
package com.fenrevo.vip.stubs

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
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
                val file = File(root, exchange.requestURI.path).canonicalFile
                val found = file.isFile && file.path.startsWith(root.canonicalPath)
                val body = if (found) file.readBytes() else "{}".toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(if (found) 200 else 404, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }
}
