package com.fenrevo.vip.remote

import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.core.utils.toSearchUrl
import com.fenrevo.vip.di.AppModule
import com.fenrevo.vip.niceHttp.WebViewManager
import com.fenrevo.vip.niceHttp.webView.MyWebViewClient
import com.fenrevo.vip.niceHttp.webView.WebChromeClientCustem
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.Site
import com.fenrevo.vip.remote.scraping.*
import com.fenrevo.vip.stubs.ContentServer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Each site's scraper as the app reaches it: ApiManger -> UseCase -> scraper, over the site stand-in
@RunWith(RobolectricTestRunner::class)
class UseCaseTest {

    private val app = RuntimeEnvironment.getApplication()
    private val sites = "http://127.0.0.1:8089"
    private val dataStore = Preferences(app).apply {
        saveListWebSite(listOf("wecima", "egydead", "cimaclub").map { Site(it, it, "$sites/$it") })
    }
    private val webView = WebViewManager(AppModule.provideWebView(app, MyWebViewClient(), WebChromeClientCustem()))
    private val api = ApiManger(
        UseCase(
            MyCima(dataStore), Akwam(), ArabSeed(app, dataStore), Egydead(), ArabLionz(app), Lodynet(), CimaTokTok(),
            FaselHd(app, webView), Qiste3icheq(), Cima4u(app), ArabDrama(), CimaNow(), DramaCafe(app), AhwakTv(app),
            Anime4ever(), AnimeWait(), Fajer(), CimaClub(), TopCinema()
        )
    )

    @Before
    fun content() = ContentServer.start()

    private suspend fun <T> Flow<Resource<T>>.get(): T = single().data!!

    // list, search, next page and categories; the list's titles
    private suspend fun listJobs(tag: String, list: String): List<Movie> {
        val base = "$sites/$tag"
        val titles = api.getMovies(tag, base + list).get()
        assertEquals(listOf("The Stand-in", "Second Take"), titles.map { it.name })
        assertEquals(listOf(tag, tag), titles.map { it.webSite })
        assertEquals(listOf("Second Take"), api.getMovies(tag, base.toSearchUrl(tag, "Second")).get().map { it.name })
        val next = api.getNextPage(tag, base + list).get()
        assertEquals(listOf("Third Act"), api.getMovies(tag, next).get().map { it.name })
        assertEquals(listOf("أفلام أجنبية", "أفلام عربية"), api.getCategoryMovies(tag, base).get().map { it.name })
        assertEquals(listOf("مسلسلات أجنبية"), api.getCategorySeries(tag, base).get().map { it.name })
        return titles
    }

    // the list jobs, and the detail of a film and of a series
    private fun siteJobs(tag: String, list: String) = runBlocking {
        val titles = listJobs(tag, list)

        val film = api.getMovieDetail(tag, titles[0].url).get()
        assertEquals("The Stand-in" to "A stand-in takes the lead.", film.name to film.story)
        assertEquals("دراما", film.tags!!.first().name)
        assertTrue((film.links.orEmpty() + film.server.orEmpty()).isNotEmpty())
        val series = api.getMovieDetail(tag, titles[1].url).get()
        assertEquals(listOf("الموسم 1", "الموسم 2"), series.sessions!!.map { it.name })
        assertEquals(listOf("الحلقة 1", "الحلقة 2"), series.episodes!!.map { it.name })
    }

    @Test
    fun egydead() = runBlocking {
        siteJobs("egydead", "/category/movies")
        assertEquals("$sites/egydead/embed/1", api.getMovieDetail("egydead", "$sites/egydead/movie/the-stand-in").get().server!!.single().link)
    }

    @Test
    fun cimaclub() = runBlocking {
        siteJobs("cimaclub", "/movies")
        assertEquals(listOf("1080", "720"), api.getMovieDetail("cimaclub", "$sites/cimaclub/movie/the-stand-in").get().links!!.map { it.name })
    }

    @Test
    fun wecima() = runBlocking {
        siteJobs("wecima", "/movies")
        val film = api.getMovieDetail("wecima", "$sites/wecima/watch/the-stand-in").get()
        assertEquals(listOf("1080p", "720p"), film.links!!.map { it.name })
    }

    @Test
    fun lodyNet() = runBlocking {
        val titles = listJobs("lodyNet", "/movies")
        val film = api.getMovieDetail("lodyNet", titles[0].url).get()
        assertEquals("The Stand-in" to "A stand-in takes the lead.", film.name to film.story)
        assertEquals("$sites/lodyNet/embed/1", film.server!!.single().link)
        assertEquals(listOf("الحلقة 1", "الحلقة 2"), api.getMovieDetail("lodyNet", titles[1].url).get().episodes!!.map { it.name })
    }

    @Test
    fun aPageThatFailsToLoadComesBackAsAnError() {
        val result = runBlocking { api.getMovies("wecima", "$sites/wecima/no-such-page").single() }
        assertEquals("error scraping", (result as Resource.Error).message)
    }
}
