package com.fenrevo.vip.remote

import android.os.Looper
import android.webkit.ValueCallback
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.core.utils.toSearchUrl
import com.fenrevo.vip.di.AppModule
import com.fenrevo.vip.niceHttp.WebViewManager
import com.fenrevo.vip.niceHttp.webView.MyWebViewClient
import com.fenrevo.vip.niceHttp.webView.WebChromeClientCustem
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Site
import com.fenrevo.vip.remote.scraping.*
import com.fenrevo.vip.stubs.ContentServer
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Each site's scraper as the app reaches it: ApiManger -> UseCase -> scraper, over the site stand-in
@RunWith(RobolectricTestRunner::class)
class UseCaseTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Base of every URL the tests build. Each site's pages live under /<tag>.
     */
    private val sites = "http://127.0.0.1:8089"
    /**
     * Saved when the test instance is built, before any api call. Only these six tags get a Site
     * entry, and its url is the local base plus the tag.
     */
    private val dataStore = Preferences(app).apply {
        saveListWebSite(listOf("wecima", "egydead", "cimaclub", "faselHd", "ahwaktv", "dramaCafe").map { Site(it, it, "$sites/$it") })
    }
    /**
     * One WebView is shared by FaselHd's WebViewManager, by throughWebView, and by the reload
     * test, which all drive loads on it.
     */
    private val webView = AppModule.provideWebView(app, MyWebViewClient(), WebChromeClientCustem())
    private val api = ApiManger(
        UseCase(
            MyCima(dataStore), Akwam(), ArabSeed(app, dataStore), Egydead(), ArabLionz(app), Lodynet(), CimaTokTok(),
            FaselHd(app, WebViewManager(webView)), Qiste3icheq(), Cima4u(app), ArabDrama(), CimaNow(), DramaCafe(app), AhwakTv(app),
            Anime4ever(), AnimeWait(), Fajer(), CimaClub(), TopCinema()
        )
    )

    @Before
    fun content() = ContentServer.start()

    /**
     * single() fails if the flow emits zero or several values, and data!! fails when the one
     * emission carries no data, as an error does.
     */
    private suspend fun <T> Flow<Resource<T>>.get(): T = single().data!!

    private val movieMenu = listOf("أفلام أجنبية", "أفلام عربية")
    /**
     * oneMenu is for sites whose movie and series menus list the same three entries.
     */
    private val oneMenu = movieMenu + "مسلسلات أجنبية"

    // list, search (where the site has one), next page and categories; the list's titles
    private suspend fun listJobs(
        tag: String, list: String, search: Boolean = true,
        menus: Pair<List<String>, List<String>> = movieMenu to listOf("مسلسلات أجنبية")
    ): List<Movie> {
        val base = "$sites/$tag"
        val titles = api.getMovies(tag, base + list).get()
        // details relies on this order: index 0 is the film and index 1 is the series.
        assertEquals(listOf("The Stand-in", "Second Take"), titles.map { it.name })
        assertEquals(listOf(tag, tag), titles.map { it.webSite })
        // ContentServer answers a search with the list page minus the cards that do not contain
        // the words, so "Second" leaves only the second title.
        if (search) assertEquals(listOf("Second Take"), api.getMovies(tag, base.toSearchUrl(tag, "Second")).get().map { it.name })
        val next = api.getNextPage(tag, base + list).get()
        // The next-page link is read from the first list page, and that second page holds only the
        // third title.
        assertEquals(listOf("Third Act"), api.getMovies(tag, next).get().map { it.name })
        val categories = listOf(api.getCategoryMovies(tag, base).get(), api.getCategorySeries(tag, base).get())
        // menus.toList() turns the pair into [movie names, series names] to match the order of
        // categories.
        assertEquals(menus.toList(), categories.map { menu -> menu.map { it.name } })
        // explore opens on the first category of each menu
        categories.mapNotNull { it.firstOrNull() }.forEach { assertTrue(api.getMovies(tag, it.link).get().isNotEmpty()) }
        return titles
    }

    // the film's name and story, the series' episodes and (where the site has them) seasons
    private suspend fun details(tag: String, titles: List<Movie>, seasons: Boolean = true): Pair<MovieDetail, MovieDetail> {
        val film = api.getMovieDetail(tag, titles[0].url).get()
        assertEquals("The Stand-in" to "A stand-in takes the lead.", film.name to film.story)
        val series = api.getMovieDetail(tag, titles[1].url).get()
        // With seasons = false the seasons are never read, so a null list passes.
        if (seasons) assertEquals(listOf("الموسم 1", "الموسم 2"), series.sessions!!.map { it.name })
        assertEquals(listOf("الحلقة 1", "الحلقة 2"), series.episodes!!.map { it.name })
        return film to series
    }

    // the list jobs, and the detail of a film (with its tags and links) and of a series; the film
    private fun siteJobs(tag: String, list: String) = runBlocking {
        // .first keeps the film. The series was already checked inside details.
        val film = details(tag, listJobs(tag, list)).first
        assertEquals("دراما", film.tags!!.first().name)
        // orEmpty treats a null list as empty, so the check passes when either links or server
        // holds at least one entry.
        assertTrue((film.links.orEmpty() + film.server.orEmpty()).isNotEmpty())
        film
    }

    // Under Robolectric a WebView loads nothing: while the job runs, hand FaselHd's WebView each page it
    // loads, from the stand-in, as evaluateJavascript hands back document.documentElement.outerHTML
    private fun <T> throughWebView(job: suspend () -> T): T {
        // Makes the shadow WebView run the client's page-load callbacks on each load, which the
        // scraper waits for before it asks for the page's HTML.
        val page = shadowOf(webView).apply { performSuccessfulPageLoadClientCallbacks() }
        // The job runs on IO so that this thread stays free to idle the main looper and answer
        // callbacks.
        val run = CoroutineScope(Dispatchers.IO).async { job() }
        var answered: ValueCallback<String>? = null
        while (!run.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            // The identity check against answered means each callback is answered once, even
            // though it stays the last one across several rounds.
            page.lastEvaluatedJavascriptCallback?.takeIf { it !== answered }?.let {
                answered = it
                it.onReceiveValue(JSONObject.quote(URL(page.lastLoadedUrl).readText()).replace("<", "\\u003C"))
            }
            Thread.sleep(10)
        }
        // run has already completed, so await returns its result at once or rethrows its failure.
        return runBlocking { run.await() }
    }

    @Test
    fun egydead() {
        // single() demands exactly one server on the film's detail.
        assertEquals("$sites/egydead/embed/1", siteJobs("egydead", "/category/movies").server!!.single().link)
    }

    // a title that is not up yet (no watch page, watch form or episodes) keeps its detail
    private fun comingSoon(tag: String, path: String) = runBlocking { api.getMovieDetail(tag, "$sites/$tag/$path").get() }
        .also { assertEquals("Coming Soon", it.name) }

    @Test
    fun cimaclub() {
        assertEquals(listOf("1080", "720"), siteJobs("cimaclub", "/movies").links!!.map { it.name })
        comingSoon("cimaclub", "movie/coming-soon")
    }

    @Test
    fun wecima() {
        assertEquals(listOf("1080p", "720p"), siteJobs("wecima", "/movies").links!!.map { it.name })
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
    fun cima4u() = runBlocking {
        // An empty list path means the site's root page is its list.
        val film = details("cima4u", listJobs("cima4u", "")).first
        assertEquals(listOf("$sites/cima4u/embed/1", "$sites/cima4u/embed/2"), film.server!!.map { it.link })
        // a page with no watch button lists its episodes from the page itself
        assertEquals(listOf("الحلقة 1", "الحلقة 2"), comingSoon("cima4u", "movie/coming-soon").episodes!!.map { it.name })
    }

    @Test
    fun faselHd() {
        // Both the list jobs and the details run inside throughWebView, because this scraper reads
        // its pages through the WebView.
        val (film, series) = throughWebView { details("faselHd", listJobs("faselHd", "")) }
        assertEquals("دراما", film.tags!!.single().name)
        assertEquals(listOf("$sites/faselHd/movies/the-stand-in"), film.server!!.map { it.link })
        assertEquals(listOf("Second Take"), film.movies!!.map { it.name })
        // This site's season links are bare ids rather than URLs.
        assertEquals(listOf("101", "102"), series.sessions!!.map { it.link })
    }

    // a page whose load finishes twice (as after a redirect) is read once
    @Test
    fun aPageThatFinishesLoadingTwiceIsReadOnce() {
        // getCodeSource runs on IO while this thread drives the shadow WebView by hand. The loop
        // below waits until it has called loadUrl.
        val run = CoroutineScope(Dispatchers.IO).async { WebViewManager(webView).getCodeSource("$sites/faselHd") }
        val page = shadowOf(webView)
        while (page.lastLoadedUrl == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // Two rounds, each with a finish and an answer to the evaluateJavascript callback, stand
        // for a load that reports finishing twice.
        repeat(2) {
            page.webViewClient.onPageFinished(webView, page.lastLoadedUrl)
            page.lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote("<p>read</p>"))
        }
        // The result must be exactly "read", so the two answers cannot have been joined into one
        // text.
        assertEquals("read", runBlocking { run.await() }.text())
    }

    @Test
    fun ahwaktv() = runBlocking {
        // search = false skips the search check. Both of this site's menus are the three-entry
        // oneMenu.
        details("ahwaktv", listJobs("ahwaktv", "", search = false, menus = oneMenu to oneMenu), seasons = false)
        // getListLinkWatch reads a watch page into named server links, kept in page order.
        val servers = api.getListLinkWatch("ahwaktv", "$sites/ahwaktv/watch/the-stand-in").get()
        assertEquals(listOf("Ahwak Server" to "$sites/ahwaktv/embed/1", "Backup" to "$sites/ahwaktv/embed/2"), servers.map { it.name to it.link })
    }

    @Test
    fun dramaCafe() = runBlocking {
        val film = details("dramaCafe", listJobs("dramaCafe", "", menus = oneMenu to oneMenu), seasons = false).first
        assertEquals(listOf("$sites/dramaCafe/embed/1", "$sites/dramaCafe/embed/2"), film.server!!.map { it.link })
    }

    @Test
    fun animewit() = runBlocking {
        // Both menus are empty, so listJobs opens no category for this site.
        val titles = listJobs("animewit", "", search = false, menus = emptyList<String>() to emptyList())
        val (anime, _) = details("animewit", titles, seasons = false)
        assertEquals("دراما", anime.tags!!.single().name)
        // The episode's own page is fetched with getMovieDetail. Its expected server links use
        // https on port 8089, unlike the http base.
        val episode = api.getMovieDetail("animewit", anime.episodes!![0].link).get()
        assertEquals(listOf("https://127.0.0.1:8089/animewit/embed/1", "https://127.0.0.1:8089/animewit/embed/2"), episode.server!!.map { it.link })
    }

    @Test
    fun ardrama() = runBlocking {
        val film = details("ardrama", listJobs("ardrama", "", menus = oneMenu to oneMenu), seasons = false).first
        assertEquals(listOf("ArDrama Server" to "$sites/ardrama/embed/1", "Backup" to "$sites/ardrama/embed/2"), film.server!!.map { it.name to it.link })
        assertEquals(listOf("Third Act"), film.movies!!.map { it.name })
        // a page with no watch button has no servers
        assertEquals(emptyList<Any>(), api.getListLinkWatch("ardrama", "$sites/ardrama/list/the-stand-in").get())
    }

    @Test
    fun akwam() = runBlocking {
        val film = details("akwam", listJobs("akwam", "")).first
        assertEquals(listOf("1080p", "720p"), film.links!!.map { it.name })
        assertEquals(listOf("Third Act"), film.movies!!.map { it.name })
        // the detail screen turns a download page into the file's own link
        assertEquals("$sites/akwam/files/the-stand-in-1080.mp4", Akwam().getLinkLast(film.links!![0].link))
    }

    @Test
    fun qiste() {
        // The first list is the movie menu and the second is the series menu.
        val menus = listOf("جميع الافلام") to listOf("جميع المسلسلات", "جميع المسلسلات المدبلجة")
        runBlocking { details("qiste", listJobs("qiste", "", menus = menus), seasons = false) }
    }

    @Test
    fun anime4ever() = runBlocking {
        val titles = listJobs("anime4ever", "", menus = emptyList<String>() to emptyList())
        val anime = details("anime4ever", titles, seasons = false).first
        assertEquals("دراما", anime.tags!!.single().name)
        // an anime's servers are read from its first episode's page; an anime with no episodes keeps its page
        comingSoon("anime4ever", "anime/coming-soon")
        assertEquals(listOf("1080p" to "$sites/anime4ever/embed/the-stand-in-1080", "720p" to "$sites/anime4ever/embed/the-stand-in-720"), anime.server!!.map { it.name to it.link })
    }

    @Test
    fun cimaTokTok() {
        val film = siteJobs("cimaTokTok", "")
        assertEquals("$sites/cimaTokTok/embed/1", film.server!!.single().link)
        // The related title's image must resolve to the local site under /img.
        assertEquals("$sites/cimaTokTok/img/3.jpg", film.movies!!.single().image)
    }

    @Test
    fun arabLionz() {
        val film = siteJobs("arabLionz", "")
        assertEquals(listOf("1080p" to "$sites/arabLionz/embed/7-1", "720p" to "$sites/arabLionz/embed/7-2"), film.server!!.map { it.name to it.link })
    }

    @Test
    fun arab_seed() {
        val film = siteJobs("arab_seed", "")
        assertEquals(listOf("720" to "$sites/arab_seed/files/the-stand-in-720.mp4", "1080" to "$sites/arab_seed/files/the-stand-in-1080.mp4"), film.links!!.map { it.name to it.link })
        // A page with no links yields an empty list, not null.
        assertEquals(emptyList<Any>(), comingSoon("arab_seed", "coming-soon").links)
    }

    @Test
    fun cimaNow() = runBlocking {
        val (film, series) = details("cimaNow", listJobs("cimaNow", "", search = false, menus = oneMenu to oneMenu))
        assertEquals(listOf("1080p" to "$sites/cimaNow/files/the-stand-in-1080.mp4", "720p" to "$sites/cimaNow/files/the-stand-in-720.mp4"), film.links!!.map { it.name to it.link })
        assertEquals("$sites/cimaNow/files/second-take-1-1080.mp4", series.links!!.first().link)
        assertEquals(listOf("Third Act"), film.movies!!.map { it.name })
    }

    @Test
    fun topCinema() {
        val film = siteJobs("TopCinema", "")
        // single() requires exactly one server, and its name and link are compared as a pair.
        assertEquals("متعدد الجودات" to "$sites/TopCinema/embed/11-2", film.server!!.single().let { it.name to it.link })
        assertEquals(listOf("Third Act"), film.movies!!.map { it.name })
        comingSoon("TopCinema", "movie/coming-soon")
    }

    @Test
    fun fajer() = runBlocking {
        // There are no list jobs for this site: the detail is fetched straight from a known movie
        // path.
        val film = api.getMovieDetail("fajer", "$sites/fajer/movie/the-stand-in").get()
        assertEquals("The Stand-in" to "A stand-in takes the lead.", film.name to film.story)
        assertEquals(listOf("Fajer Server", "Backup"), film.server!!.map { it.name })
        // Related titles must carry the site's tag in webSite.
        assertEquals(listOf("fajer"), film.movies!!.map { it.webSite })
    }

    @Test
    fun theLastPageHasNoNextPage() = runBlocking {
        // For each of these tags page 2 is the last page, so asking for its next page gives a
        // Resource.Error. The tag is passed as the assertion message, naming the site that failed.
        listOf("ahwaktv", "dramaCafe", "anime4ever", "animewit", "ardrama").forEach { tag ->
            assertEquals(tag, "error scraping", (api.getNextPage(tag, "$sites/$tag/page/2").single() as Resource.Error).message)
        }
    }

    @Test
    fun aPageThatFailsToLoadComesBackAsAnError() {
        // No file answers this path, so ContentServer replies 404 with its not-found body.
        // getMovies then emits an error instead of throwing.
        val result = runBlocking { api.getMovies("wecima", "$sites/wecima/no-such-page").single() }
        assertEquals("error scraping", (result as Resource.Error).message)
    }
}
