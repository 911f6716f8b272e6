/*
 * Checks ApiServicesImpl using the app's own HTTP client and ApiManager from AppModule, with
 * ContentServer answering requests. The site-list, config and home-layout calls must save their
 * results into Preferences, and the tests read them back from there. The last test bypasses
 * ContentServer and points makeRequest at a throwaway server, where the path sets the status and
 * the query is the body, to see which replies reach the failure callback.
 */
package com.fenrevo.vip.remote.api

import com.fenrevo.vip.core.utils.JsonResponses
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.di.AppModule
import com.fenrevo.vip.stubs.ContentServer
import com.sun.net.httpserver.HttpServer
import io.ktor.http.HttpMethod
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiServicesImplTest {

    @Before
    fun content() = ContentServer.start()

    private val context = RuntimeEnvironment.getApplication()
    private val dataStore = Preferences(context)
    private val apiManager = AppModule.providesClientApiManager(AppModule.provideHttpClient(), JsonResponses(context), dataStore, context)
    private val api = ApiServicesImpl(apiManager, dataStore)

    @Test
    fun siteListKeepsTheAskedPlatformAndIsSaved() = runBlocking {
        val tv = api.getListWebSite(isTv = true).single().data!!
        assertEquals(listOf("wecima"), tv.map { it.tag })
        // The TV list is saved as returned, so listSite equals it.
        assertEquals(tv, dataStore.listSite)

        val phone = api.getListWebSite(isTv = false).single().data!!
        assertEquals(listOf("wecima", "egydead", "cimaclub"), phone.map { it.tag }.take(3))
        // After the phone fetch, getBaseUrlUsingTag finds a tag from that saved list and returns
        // its local URL.
        assertEquals("http://127.0.0.1:8089/egydead", dataStore.getBaseUrlUsingTag("egydead")?.url)
    }

    @Test
    fun configAndHomeLayoutAreSaved() = runBlocking {
        api.getConfigAds().single()
        // The saved remote config must hold the served version, 1.
        assertEquals(1, dataStore.configRemote.versionMycima)
        api.getListHomePage().single()
        // first { } fails when no saved page has that tag.
        assertEquals(listOf("/movies", "/series"), dataStore.homePage!!.first { it.tag == "wecima" }.itemHome.map { it.sousUrl })
    }

    // a reply that is no JSON object, a 400 and a 4xx without JSON reach the failure callback
    @Test
    fun aReplyThatIsNoJsonObjectOrA4xxIsAFailure() = runBlocking {
        // answers /<status>?<body>
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // A request to /404?not gets status 404 with the body "not". Port 0 lets the system
            // pick a free port.
            createContext("/") { exchange ->
                val body = exchange.requestURI.query.orEmpty().toByteArray()
                exchange.sendResponseHeaders(exchange.requestURI.path.drop(1).toInt(), body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        val failures = listOf("200?{", "400?{\"message\":\"bad\"}", "404?not").map { reply ->
            var failure: String? = null
            // makeRequest reports only through its callbacks, so failure stays null unless
            // failureCallback ran.
            apiManager.makeRequest("http://127.0.0.1:${server.address.port}/$reply", HttpMethod.Get,
                progressCallback = { _, _ -> }, successCallback = {}, failureCallback = { failure = it.message })
            failure
        }
        server.stop(0)
        // A 400 with a JSON message passes that message through unchanged.
        assertEquals("bad", failures[1])
        // A 200 whose body is an unfinished JSON object still fails with a non-empty message, and
        // a 404 that is not JSON mentions its status.
        assertTrue(failures[0]!!.isNotEmpty() && failures[2]!!.contains("404"))
    }
}
