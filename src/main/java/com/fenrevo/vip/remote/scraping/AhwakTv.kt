/*
 * Implements ScrapingService for one site by fetching pages with Jsoup and turning listing cards,
 * menu links, episode links, pagination and server embeds into Movie, Tag and MovieDetail values.
 * Most methods catch exceptions, print the stack trace and return what they collected so far, so
 * callers get empty or partial results instead of errors, but getLinksWatch lets failures
 * propagate. Watch links take two hops: getLinksWatch reads the link to a server page, then
 * getLinksServer fetches that page with the first page as referer and pulls each player URL out of
 * embedded HTML. getMovieDetail reuses the episode, session, tag and listing methods on one page.
 */
package com.fenrevo.vip.remote.scraping

import android.app.Application
import com.fenrevo.vip.core.utils.getBaseUrl
import com.fenrevo.vip.presentation.extractor.utils.app
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

/**
 * appContext is used only to resolve the site's base URL when the next-page link is relative.
 */
class AhwakTv @Inject constructor(private val appContext: Application): ScrapingService {


    override suspend fun getMovies(url: String): List<Movie> {
        val listMovie = ArrayList<Movie>()
        try {
            // Each matched list item is one card. Title, link and cover are read by position from
            // selections across all cards, while the type label is read inside the card itself.
            val elements: Elements = Jsoup.connect(url).get().select("li.col-xs-6.col-sm-4.col-md-3")
            repeat(elements.size) { index ->
                val title = elements.select(".caption").select("a").eq(index).text()
                val urlMovie = elements.select(".caption").select("a").eq(index).attr("href")
                // The cover comes from the data-echo attribute, not src.
                var coverMovie = elements.select("img.img-responsive").eq(index).attr("data-echo")
                // Only titles containing the Arabic word for episode get a number: the first digit
                // run is parsed to Int and back, so a title ending in "الحلقة 05" gives "5".
                val nbEpisode = if (title.contains("الحلقة")){
                                        val regex = Regex("\\d+")
                                        title.let { regex.find(it)?.value?.toInt().toString() }
                                    }else{
                                        ""
                                    }
                val type = elements.eq(index).select("span.label.label-pop").text()
                // Each card is tagged with the fixed source key "ahwaktv" and the listing URL it
                // was scraped from.
                val scrapeMovieItem = Movie(0,title,urlMovie,type,"ahwaktv",url, coverMovie,nbEpisode,false
                )
                listMovie.add(scrapeMovieItem)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return listMovie
    }

    /**
     * Paged listings use the same card selectors as the first page.
     */
    override suspend fun getMoviesInPage(url: String): List<Movie> {
        return getMovies(url)
    }

    override suspend fun getCategoryMovie(url: String): List<Tag> {
        val listTags = ArrayList<Tag>()
        try {
            val doc: Document = Jsoup.connect(url).get()
            // Categories come from the second list-unstyled menu inside the nav slide, and each
            // item becomes a Tag of link text and href.
            val elements: Elements = doc.select(".navslide-wrap").select("ul.list-unstyled")
                .eq(1).select("li")
            repeat(elements.size) { index ->
                val titleResult = elements.eq(index).select("a").text()
                val hrefResult = elements.eq(index).select("a").attr("href")

                listTags.add(Tag(
                    titleResult,
                    hrefResult
                ))
            }


        }catch (e: Exception){
            e.printStackTrace()
        }
        return listTags
    }

    /**
     * Selects exactly the same menu as getCategoryMovie, so only the URL passed in makes the
     * results differ.
     */
    override suspend fun getCategorySeries(url: String): List<Tag> {
        val listTags = ArrayList<Tag>()
        try {
            val doc: Document = Jsoup.connect(url).get()
            val elements: Elements = doc.select(".navslide-wrap").select("ul.list-unstyled")
                .eq(1).select("li")
            repeat(elements.size) { index ->
                val titleResult = elements.eq(index).select("a").text()
                val hrefResult = elements.eq(index).select("a").attr("href")

                listTags.add(Tag(
                    titleResult,
                    hrefResult
                ))
            }


        }catch (e: Exception){
            e.printStackTrace()
        }
        return listTags
    }

    override suspend fun getAllTags(url: String): List<Tag> {
        return emptyList()
    }

    /**
     * There is no try here, so network or parse errors reach the caller.
     */
    override suspend fun getLinksWatch(url: String): List<Tag> {
        val doc: Document = Jsoup.connect(url).get()
        val urlFrame = doc.select("a.xtgo").attr("href")
        return getLinksServer(urlFrame,url)
    }

    /**
     * Reads the already parsed page instead of fetching, ignores url, and returns an empty list
     * when document is null.
     */
    override suspend fun getEpisodes(url: String, document: Document?): List<Tag> {
        val listEpi = ArrayList<Tag>()
        if (document != null) {
            val elements: Elements = document.select(".Episode--Lists").select(".JsutNumber")
            repeat(elements.size) { index ->
                val episodeTitle = elements.select("a").eq(index).text()
                val episodeHref = elements.select("a").eq(index).attr("href")
                listEpi.add(Tag(episodeTitle, episodeHref))
            }
        }
        return listEpi
    }

    override suspend fun getSession(url: String, document: Document?): List<Tag> {
        return emptyList()
    }

    /**
     * The last pagination anchor is taken as the next page, so five anchors give index 4. With no
     * anchors the result stays empty.
     */
    override suspend fun getNextPage(url: String): String {
        var nextPageResult = ""

        try {
            val elements: Elements = Jsoup.connect(url).get()
                .select(".pagination.pagination-sm.pagination-arrows").select("li").select("a")
            val page = elements.size - 1
            nextPageResult = elements.eq(page).attr("href")

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A relative href such as "page/2" becomes base URL + "/page/2". Any href containing
        // "http" is returned unchanged.
        return if (nextPageResult.isNotEmpty() && !nextPageResult.contains("http"))
            appContext.getBaseUrl("ahwaktv") + "/" + nextPageResult
        else
            nextPageResult
    }

    /**
     * One fetched document feeds episodes and sessions, while getMovies fetches the same URL again
     * to fill the related movies. Servers are left empty because watch links come from
     * getLinksWatch. Any exception returns a default MovieDetail, dropping fields already read.
     */
    override suspend fun getMovieDetail(url: String): MovieDetail {
        var movieDetail = MovieDetail()
        try {
            val doc: Document = Jsoup.connect(url).get()
            val title = doc.select("h1").first()?.text()
            val description=doc.select(".description").select("p").text()
            val rate = doc.select(".Roots--Rating").select("span").eq(1).text()
            val imageUrl = doc.select(".pm-series-brief")
                .select("img").attr("src")
            val tags= getAllTags(url)
            val session= getSession(document = doc)
            val episodes= getEpisodes(document = doc)
            val listSimMovie= getMovies(url)
            val servers = emptyList<Tag>()
            movieDetail = MovieDetail(
                name = title.toString(),
                image = imageUrl,
                story = description,
                episodes = episodes,
                sessions = session,
                tags = tags,
                movies = listSimMovie,
                server = servers,
             )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return movieDetail
    }

    /**
     * Fetches through app.get with the referer set, and each list item yields a server name from
     * its strong text and a URL from its iframe.
     */
    private suspend fun getLinksServer(urlFrame: String,referer: String): List<Tag> {
        val tagLinks = ArrayList<Tag>()
        try {
            val doc = app.get(urlFrame,referer = referer).document
            val elements: Elements = doc.select(".list_servers.list_embedded").select("li")
            repeat(elements.size) { index ->
                val titleResult = elements.eq(index).select("strong").text()
                // each server entry carries its player as embedded iframe HTML
                val data = elements.eq(index).attr("data-embed")
                val hrefResult = getIframeUrl(data)
                tagLinks.add(Tag(titleResult, hrefResult))
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
        return tagLinks

    }
    /**
     * Parses the HTML fragment and returns the iframe's src, or an empty string when parsing
     * throws.
     */
    private fun getIframeUrl(textHtml: String): String {
        return try {
            Jsoup.parse(textHtml).select("iframe").attr("src")
        }catch (_:Exception){
            ""
        }
    }

}
