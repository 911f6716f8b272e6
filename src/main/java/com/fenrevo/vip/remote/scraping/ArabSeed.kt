/*
 * Scrapes one streaming site's listing, category, tag, season, episode and detail pages with Jsoup
 * and maps them to Movie, Tag and MovieDetail models for ScrapingService. Each public method
 * fetches its own page. getMovieDetail loads the detail page and then calls getAllTags,
 * getSession, getEpisodes and getMovies on the same url, so one detail view makes several
 * requests. Watch links pass through a chain: getUrlWatch reads the watch form, getLinks posts it,
 * and getCodeSource posts again, picks server links by quality and fetches each one for its video
 * source. Most methods catch IOException, print it and return what they collected or an empty
 * value.
 */
package com.fenrevo.vip.remote.scraping

import android.app.Application
import android.util.Log
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import java.io.IOException
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * dataStore supplies the site list whose "arab_seed" entry is the base url that getMovies prepends
 * to relative paths.
 */
class ArabSeed @Inject constructor(private val appContext: Application,

                                   private val dataStore: Preferences
) : ScrapingService{

    /**
     * Returns null when the request fails and an empty list when the page has no .MovieBlock
     * elements, so callers can tell an error from an empty page; items parsed before a failure are
     * dropped.
     */
    override suspend fun getMovies(urlStart: String): List<Movie>? {
        val movies = mutableListOf<Movie>()
        var url = urlStart
        // Relative paths are resolved against the configured site base url
        if (!urlStart.contains("http"))
            url= dataStore.listSite?.firstOrNull { it.tag=="arab_seed" }?.url + urlStart
        try {
            val doc = Jsoup.connect(url).userAgent("Mozilla").timeout(60000).get()
           val movies1 = doc.select(".MovieBlock")
               for (i in movies1.indices) {
                // The index runs over all .BlockName elements of every block, not within block i,
                // so names line up only while each block has exactly one .BlockName.
                val name = movies1.select(".BlockName").eq(i).select("h4").text()
                val linkUrl = movies1.eq(i).select("a").attr("href")
                val imgUrl = movies1.eq(i).select("img").attr("data-src")
                var episode = movies1.eq(i).select(".number").text()
                   // Strips the fixed label and its trailing space so only the episode number
                   // stays, e.g. a label followed by "12" becomes "12".
                   if (episode.contains("الحلقة"))
                       episode = episode.replace("الحلقة ", "")
                val category = movies1.eq(i).select(".category").text()
                // page keeps the resolved url, not urlStart, so a relative input is stored with
                // the base already prepended.
                movies.add(Movie(name = name, url = linkUrl, tag = category, webSite = "arab_seed",

                    page = url, image = imgUrl, Espo = episode))
            }
        }catch (e: IOException){
            e.printStackTrace()
            return null
        }
        return movies
    }

    override suspend fun getMoviesInPage(url: String): List<Movie>? {
        // Returns no items for any url.
        return emptyList()
    }

    override suspend fun getCategoryMovie(url: String): List<Tag> {
            val category = mutableListOf<Tag>()
            try {
                // Reads the menu under the fixed item id for movie categories on base url +
                // "/main/", e.g. "B" becomes "B/main/"; each li gives one Tag of link text and
                // href.
                val doc = Jsoup.connect("$url/main/").userAgent("Mozilla").get()
                Log.e("TAG", "getCategoryMovie: $url", )
                val categoryMain = doc.select(".SlideNavigationMenu").select("#menu-item-180") .select("ul").select("li.menu-item")
                for (i in categoryMain.indices) {
                    val name = categoryMain.eq(i).select("a").text()
                    val url = categoryMain.eq(i).select("a").attr("href")
                    category.add(Tag(name, url))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return category
        }

    override suspend fun getCategorySeries(url: String): List<Tag> {
            val category  = mutableListOf<Tag>()
            try {
                val doc = Jsoup.connect("$url/main/").userAgent("Mozilla").get()
                // Same parsing as getCategoryMovie, but under the series menu item id.
                val categoryMain = doc.select(".SlideNavigationMenu").select("#menu-item-438728").select("ul").select("li.menu-item")
                for (i in categoryMain.indices) {
                    val name = categoryMain.eq(i).select("a").text()
                    val url = categoryMain.eq(i).select("a").attr("href")
                    category.add(Tag(name, url))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return category
         }

    override suspend fun getAllTags(url: String) : List<Tag> {
            val tags = mutableListOf<Tag>()
            try {
                val doc = Jsoup.connect(url).userAgent("Mozilla").get()
                val tagsMain = doc.select(".MetaTermsInfo").select("a")
                for (i in 0 until tagsMain.size) {
                    val name = tagsMain.eq(i).text()
                    val url = tagsMain.eq(i).attr("href")
                    // Skips placeholder anchors whose href is a javascript no-op, so only real tag
                    // pages are returned.
                    if (!url.contains("javascript:void(0)"))
                        tags.add(Tag(name, url))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return tags
        }

        override suspend fun getLinksWatch(url: String): List<Tag> {
            return emptyList()
        }

    override suspend fun getEpisodes(url: String, doc :Document?): List<Tag> {
            val episodes = mutableListOf<Tag>()
            try {
                // This local doc shadows the parameter, so the page is always fetched again and a
                // passed Document is ignored.
                val doc = Jsoup.connect(url).userAgent("Mozilla").get()
                val episode = doc.select(".ContainerEpisodesList").select("a")
                for (i in episode.indices) {
                    val name = episode.eq(i).text()
                    val episodesUrl = episode.eq(i).attr("href")
                    episodes.add(Tag(name, episodesUrl))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return episodes
        }

    override suspend fun getSession(url: String, doc :Document?): List<Tag> {
        val sessions = mutableListOf<Tag>()
        try {
            val doc = Jsoup.connect(url).userAgent("Mozilla").get()
            val session = doc.select(".SeasonsListHolder").select("li")
            for (i in session.indices) {
                val name = session.eq(i).text()
                // Every season Tag gets the page url itself, so the seasons differ only by name.
                val sessionUrl = url
                sessions.add(Tag(name, sessionUrl))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return sessions
    }

    override suspend fun getNextPage(url: String) : String? {
        try {
            val doc = Jsoup.connect(url).userAgent("Mozilla").get()
            // Jsoup's attr gives "" when no next link exists, and the catch also returns "", so
            // callers get an empty string for both the last page and an error; null is never
            // returned.
            return doc.select("a.next.page-numbers").attr("href")
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
    }

    override suspend fun getMovieDetail(url: String): MovieDetail {
        var movieDetail = MovieDetail()
            try {
                var linkMoveis = url
                Log.e("ARABSEED", "linkMoveis: "+linkMoveis)
                var doc = Jsoup.connect(url).userAgent("Mozilla").get()
                val title = doc.select(".InfoPartOne").select("h2").text()
                // Takes the second p.descrip inside .StoryLine; with fewer than two, content is
                // "".
                val content = doc.select(".StoryLine").select("p.descrip").eq(1).text()
                // Exceptions from the watch chain land in the catch below, which discards every
                // field and returns the default MovieDetail.
                val watch = getUrlWatch(doc,url)
                val imgUrl = doc.select(".Poster").select("img").attr("data-src")
                // Each of these helpers refetches url on its own, so this method makes at least
                // five requests to the same page.
                val category = getAllTags(url)
                val sessions = getSession(url)
                val episodes = getEpisodes(url)
                val recommendations = getMovies(url)
                Log.e("ARABSEED", "linkMoveis: "+watch)
                movieDetail= MovieDetail(
                    title,
                    imgUrl,
                    content,
                    sessions = sessions,
                    episodes = episodes,
                    tags = category,
                    movies = recommendations,
                    links = watch
                )
            } catch (e: IOException) {
                e.printStackTrace()

            }
        return movieDetail
    }


    @Throws(IOException::class)
    fun getUrlWatch(document: Document, ref: String): List<Tag> {
        // An empty action attribute means the page has no watch form; the empty list then skips
        // both POST requests.
        if (document.select(".watch-form").attr("action").isEmpty()) return emptyList()
        val linksWatch = getLinks(document, ref)
        // Relies on getLinks' order: index 0 is the og:url of the posted page and index 1 is the
        // form value to post again.
        val urlCodes = getCodeSource(linksWatch[0], ref, linksWatch[1])
        return urlCodes
    }

    // Submits the watch form and returns the resolved page url and the posted form value
    @Throws(IOException::class)
    private fun getLinks(doc: Document, url: String): MutableList<String> {
        val linksWatch = mutableListOf<String>()
        // The form's action is the POST target and its input value is sent as the "wpost" field,
        // with the detail page as Referer.
        val wpost = doc.select(".watch-form").attr("action")
        val value = doc.select(".watch-form").select("input").attr("value")
        Log.e("TAG", "getLinks url form: $wpost")
        val doc2 = Jsoup.connect(wpost).userAgent("Mozilla")
            .header("Referer", url)
            .data("wpost", value)
            .post()
        Log.e("TAG", "getLinks: $doc2")
        // The og:url meta of the response becomes the server-list url; if the meta is missing,
        // this adds "" and the next request fails.
        linksWatch.add(doc2.select("meta[property=og:url]").attr("content"))
        Log.e("TAG", "getLinks: ${doc2.select("meta[property=og:url]").attr("content")}")
        linksWatch.add(value)
        return linksWatch
    }

    @Throws(IOException::class)
    private fun getCodeSourcePage(url: String, referer: String): Document {
        // The GET overload fetches one server page; getCodeSource uses it to read the video
        // source.
        val doc = Jsoup.connect(url).userAgent("Mozilla")
            .header("Referer", referer)
            .get()
        return doc
    }

    @Throws(IOException::class)
    private fun getCodeSourcePage(url: String, referer: String, value: String): Document {
        // The POST overload resends "wpost" to get the server list page.
        val doc = Jsoup.connect(url)
            .userAgent("Mozilla")
            .header("Referer", referer)
            .data("wpost", value)
            .post()
        return doc
    }

    // Collects the server links per quality and replaces each with the direct video source
    @Throws(IOException::class)
    fun getCodeSource(url: String, ref: String, value: String): List<Tag> {
        val codeSources = mutableListOf<Tag>()
        Log.e("TAG", "getCodeSource: $url $ref  $value")
        val doc = getCodeSourcePage(url, ref, value)
        val main = doc.select(".containerServers")
        Log.e("ArabSeed", "getCodeSource: $main", )
        // For each quality, a server li whose span names that quality is tried first; if none, the
        // first li[data-link] directly after an h3 heading with the matching text is used.
        var videoUrl720 = doc.select("li:has(span:contains(ٍسيرفر عرب سيد - 720p))").firstOrNull()?.attr("data-link")
            if(videoUrl720==null) videoUrl720 = doc.select("h3:contains(مشاهدة 720) + li[data-link]").firstOrNull()?.attr("data-link")
        var videoUrl480 = doc.select("li:has(span:contains(ٍسيرفر عرب سيد - 480p))").firstOrNull()?.attr("data-link")
        if(videoUrl480==null)videoUrl480 = doc.select("h3:contains(مشاهدة 480) + li[data-link]").firstOrNull()?.attr("data-link")
        var videoUrl1080 = doc.select("li:has(span:contains(ٍسيرفر عرب سيد - 1080p))").firstOrNull()?.attr("data-link")
           if (videoUrl1080 == null) videoUrl1080 = doc.select("h3:contains(مشاهدة 1080) + li[data-link]").firstOrNull()?.attr("data-link")
            // Tags are added in 720, 480, 1080 order, and any quality with no link is left out.
            if (!videoUrl720.isNullOrEmpty()) {
                codeSources.add(Tag("720", videoUrl720))
            }
            if (!videoUrl480.isNullOrEmpty()) {
                codeSources.add(Tag("480", videoUrl480))
            }
            if (!videoUrl1080.isNullOrEmpty()) {
                codeSources.add(Tag("1080", videoUrl1080))
            }
        // Each Tag's link is replaced in place with the src of the first matching source element
        // on its server page, or "" if there is none; one failed fetch throws and loses every
        // quality.
        codeSources.forEach {
           var video= getCodeSourcePage(it.link,url).select("source").attr("src")
           it.link=video

        }

        return codeSources
    }

}
