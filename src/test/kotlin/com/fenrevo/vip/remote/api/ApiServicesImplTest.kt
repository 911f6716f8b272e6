package com.fenrevo.vip.remote.api

import com.fenrevo.vip.core.utils.JsonResponses
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.di.AppModule
import com.fenrevo.vip.stubs.ContentServer
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
    private val api = ApiServicesImpl(
        AppModule.providesClientApiManager(AppModule.provideHttpClient(), JsonResponses(context), dataStore, context), dataStore
    )

    @Test
    fun siteListKeepsTheAskedPlatformAndIsSaved() = runBlocking {
        val tv = api.getListWebSite(isTv = true).single().data!!
        assertEquals(listOf("wecima"), tv.map { it.tag })
        assertEquals(tv, dataStore.listSite)

        val phone = api.getListWebSite(isTv = false).single().data!!
        assertEquals(listOf("wecima", "egydead", "cimaclub"), phone.map { it.tag }.take(3))
        assertEquals("http://127.0.0.1:8089/egydead", dataStore.getBaseUrlUsingTag("egydead")?.url)
    }

    @Test
    fun configAndHomeLayoutAreSaved() = runBlocking {
        api.getConfigAds().single()
        assertEquals(1, dataStore.configRemote.versionMycima)
        api.getListHomePage().single()
        assertEquals(listOf("/movies", "/series"), dataStore.homePage!!.first { it.tag == "wecima" }.itemHome.map { it.sousUrl })
    }
}
