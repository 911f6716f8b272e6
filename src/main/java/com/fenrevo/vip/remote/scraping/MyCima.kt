/*
 * Scrapes the "wecima" site with Jsoup and turns its HTML into Movie, Tag and MovieDetail objects
 * for the ScrapingService interface. Listing methods walk grid items by index and read the title,
 * link, poster, episode number and dubbed marker of each one. getMovieDetail is the composite
 * path. It fetches the page once for the title, story, poster, seasons, episodes and mp4 links,
 * then calls getLinksServer, getMoviesInPage and getAllTags, which each request the same URL
 * again. Most methods catch IOException themselves and return whatever they had collected, so one
 * failing sub-request does not abort the detail build.
 */
package com.fenrevo.vip.remote.scraping

import android.util.Log
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.presentation.extractor.utils.app
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import java.io.IOException
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * Uses the injected Preferences only to look up the base URL of the "wecima" entry when getMovies
 * receives a relative path.
 */
class MyCima @Inject constructor(private val dataStore: Preferences) : ScrapingService {

    val TAG = "MyCima"

    /**
     * Returns null when the fetch or parse throws IOException. Callers can tell a failed request
     * (null) from a page with no items (empty list).
     */
    override suspend fun getMovies(urlStart: String): List<Movie>? {
        val movies: MutableList<Movie> = mutableListOf()
        try {
            var url = urlStart
            // Relative paths are resolved against the configured "wecima" site
            if (!url.contains("http")) {
                url = dataStore.listSite?.find {
                    it.tag == "wecima"
                }?.url + url
            }

            // Fetches through the shared app client rather than Jsoup.connect, unlike most other
            // methods here.
            val document: Document = app.get(url).document
            val listItems = document.select(".Grid--WecimaPosts .GridItem")
            for (i in 0 until listItems.size) {
                val name = listItems.eq(i).select("a").attr("title")
                val urlMovie = listItems.eq(i).select(".Thumb--GridItem a").attr("href")

                // Prefers data-src and falls back to data-lazy-style when data-src is empty.
                // Lazy-loaded items carry the poster only inside a CSS custom property.
                var imgStyle = listItems.eq(i)
                        .select("a span.BG--GridItem")
                        .attr("data-src")
                if (imgStyle.isEmpty()) {
                    imgStyle = listItems.eq(i)
                        .select("a span.BG--GridItem")
                        .attr("data-lazy-style")
                }
                Log.e(TAG, "image: $imgStyle")
                // Strips the CSS wrapper, so "--image:url(P);" becomes "P". A plain data-src value
                // passes through unchanged because neither pattern occurs in it.
                val imageMovie = imgStyle
                    .replace("--image:url(", "")
                    .replace(");", "")
                var dateMovie = listItems.eq(i).select(".Episode--number span").text()

                // Any non-empty text in .modablaj replaces the tag with a fixed label. Items
                // without that element get an empty tag.
                var year = listItems.eq(i).select(".modablaj").text()
                if (year.isNotEmpty())
                    year = "مدبلجة"
                val movie = Movie(
                    name = name,
                    url = urlMovie,
                    tag = year,
                    webSite = "wecima",
                    page = url,
                    image = imageMovie,
                    Espo = dateMovie
                )
                movies.add(movie)
            }
        } catch (e: IOException) {
            Log.e("TAG", "Error fetching movies: ${e.message}", e)
            e.printStackTrace()
            return null
        }
        return movies
    }

    /**
     * Unlike getMovies, swallows IOException and returns the items gathered before the failure,
     * possibly none. getMovieDetail uses it on a detail page to collect related titles from every
     * .GridItem there.
     */
    override suspend fun getMoviesInPage(url: String): List<Movie> {
        val movies: MutableList<Movie> = mutableListOf()
        try {
            val document: Document = Jsoup.connect(url).get()
            val listItems = document.select(".GridItem")
            for (i in 0 until listItems.size) {
                val name = listItems.eq(i).select("a").attr("title")
                val urlMovie = listItems.eq(i).select("a").attr("href")

                Log.e(TAG, "getMovies: element ${listItems[i]}")
                // Same data-src then data-lazy-style fallback as getMovies, written with ifEmpty.
                val imageLink = listItems.eq(i)
                    .select("a span.BG--GridItem")
                    .attr("data-src").ifEmpty {

                        listItems.eq(i)
                            .select("a span.BG--GridItem")
                            .attr("data-lazy-style")
                    }
                Log.e(TAG, "image: $imageLink")
                val logo = imageLink
                    .replace("--image:url(", "")
                    .replace(");", "")

                var date = listItems.eq(i).select(".Episode--number span").text()

                var year = listItems.eq(i).select(".modablaj").text()
                if (year.isNotEmpty())
                    year = "مدبلجة"

                movies.add(
                    Movie(
                        name = name,
                        url = urlMovie,
                        tag = year,
                        webSite = "wecima",
                        page = url,
                        image = logo,
                        Espo = date
                    )
                )
            }
        } catch (e: IOException) {
            Log.e("TAG", "Error fetching movies: ${e.message}", e)
            e.printStackTrace()
        }
        return movies
    }

    /**
     * Reads the sub-menu under the fixed navigation entry #menu-item-135491 and turns each item
     * into a Tag of link text and href. If that id is absent, the list is empty.
     */
    override suspend fun getCategoryMovie(url: String): List<Tag> {
        val movies: MutableList<Tag> = mutableListOf()
        try {
            val document: Document = Jsoup.connect(url).get()
            val listItems =
                document
                    .select(".NavigationMenu")
                    .select("#menu-item-135491")
                    .select(".sub-menu")
                    .select("li.menu-item")
            for (i in 0 until listItems.size) {
                val name = listItems.eq(i).select("a").text()
                val category = listItems.eq(i).select("a").attr("href")
                movies.add(
                    Tag(
                        name = name,
                        link = category,
                    )
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return movies
    }

    /**
     * Same menu walk as getCategoryMovie but under #menu-item-135497. Any IOException is dropped
     * silently and yields an empty list.
     */
    override suspend fun getCategorySeries(url: String): List<Tag> {
        val movies: MutableList<Tag> = mutableListOf()
        try {
            val document: Document = Jsoup.connect(url).get()
            val listItems =
                document
                    .select(".NavigationMenu")
                    .select("#menu-item-135497")
                    .select(".sub-menu")
                    .select("li.menu-item")
            for (i in 0 until listItems.size) {
                val name = listItems.eq(i).select("a").text()
                val category = listItems.eq(i).select("a").attr("href")
                movies.add(
                    Tag(
                        name = name,
                        link = category,
                    )
                )
            }
        } catch (e: IOException) {
        }
        return movies
    }

    /**
     * Builds a flat Tag list from the term table of a detail page. Each li is expected to hold one
     * span label and one p value.
     */
    override suspend fun getAllTags(url: String): List<Tag> {
        val movies: MutableList<Tag> = mutableListOf()
        try {
            val document: Document = Jsoup.connect(url).get()
            val listItems =
                document
                    .select(".Terms--Content--Single-begin")
                    .select("li")

            for (i in 0 until listItems.size) {
                // Indexes spans and paragraphs across all li elements with the same i. Labels and
                // values only line up while every li has exactly one span and one p.
                val key = listItems.select(" li > span").eq(i).text()
                // Only the link-bearing branches add Tags, and each anchor inside the matching p
                // becomes one Tag. Labels that match no branch are ignored.
                when (key) {
                    "الإسم بالعربي" -> {
                        val tagMovie = listItems.select("p").eq(i).text()

                    }
                    "الجودة" -> {
                        val tagPelems =
                            listItems.select("p").eq(i).select("a")
                        for (t in 0 until tagPelems.size) {
                            val nameTag = tagPelems.eq(t).text()
                            val hrefTag = tagPelems.eq(t).attr("href")

                            movies.add(
                                Tag(
                                    name = nameTag,
                                    link = hrefTag
                                )
                            )
                        }
                    }
                    "التصنيف" -> {
                        val tagPelems =
                            listItems.select("p").eq(i).select("a")
                        for (t in 0 until tagPelems.size) {
                            val nameTag = tagPelems.eq(t).text()
                            val hrefTag = tagPelems.eq(t).attr("href")
                            movies.add(
                                Tag(
                                    name = nameTag,
                                    link = hrefTag
                                )
                            )
                        }
                    }
                    "البلد" -> {
                        val tagPelems =
                            listItems.select("p").eq(i).select("a")
                        for (t in 0 until tagPelems.size) {
                            val nameTag = tagPelems.eq(t).text()
                            val hrefTag = tagPelems.eq(t).attr("href")
                            movies.add(
                                Tag(
                                    name = nameTag,
                                    link = hrefTag
                                )
                            )
                        }
                    }
                    "المدة" -> {
                        var timeMovie = listItems.select("p").eq(i).text()


                    }
                    "النوع" -> {
                        val tagPelems =
                            listItems.select("p").eq(i).select("a")
                        for (t in 0 until tagPelems.size) {
                            val nameTag = tagPelems.eq(t).text()
                            val hrefTag = tagPelems.eq(t).attr("href")
                            movies.add(
                                Tag(
                                    name = nameTag,
                                    link = hrefTag
                                )
                            )
                        }
                    }
                    else -> {

                    }
                }

            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return movies
    }

    override suspend fun getLinksWatch(url: String): List<Tag> {
        return emptyList()
    }


    /**
     * Lists episode anchors inside .Episodes--Seasons--Episodes of a document already fetched by
     * the caller. The url argument is not read, so getMovieDetail passes an empty string.
     */
    override suspend fun getEpisodes(url: String, document: Document?): List<Tag> {
        val listLinks: MutableList<Tag> = mutableListOf()

        val listItems =
            document?.select(".Episodes--Seasons--Episodes")?.select("a")

        for (i in 0 until listItems!!.size) {
            // The title comes from an episodetitle element nested in the anchor. When that element
            // is missing, the Tag name is empty but the href is still kept.
            val name = listItems.select("a").eq(i).select("episodetitle").text()
            val urlTag = listItems.select("a").eq(i).attr("href")
            listLinks.add(Tag(name, urlTag))
        }
        return listLinks
    }

    /**
     * Lists season anchors inside .List--Seasons--Episodes of the caller's document, using the
     * anchor text as name. Like getEpisodes, it ignores url.
     */
    override suspend fun getSession(url: String, document: Document?): List<Tag> {
        val listLinks: MutableList<Tag> = mutableListOf()
        val listItems =
            document?.select(".List--Seasons--Episodes")?.select("a")

        for (i in 0 until listItems!!.size) {
            val name = listItems.eq(i).text()
            val urlTag = listItems.eq(i).attr("href")
            listLinks.add(Tag(name, urlTag))
        }
        return listLinks
    }

    /**
     * Takes the href of the last anchor in the pagination bar as the next page.
     */
    override suspend fun getNextPage(url: String): String {
        var pageLink = ""
        try {
            val document: Document = Jsoup.connect(url).get()

            // When no anchor exists, last() yields null and toString turns it into the string
            // "null". An IOException instead leaves the initial empty string.
            pageLink = document.select(".page-numbers")
                .select("a")
                .last()?.attr("href").toString()

        } catch (e: IOException) {
            e.printStackTrace()
        }
        Log.d(TAG, "getNextPage: $pageLink")
        return pageLink
    }


    /**
     * Starts from a default MovieDetail, so an IOException from the first fetch returns that
     * default rather than a partial result.
     */
    override suspend fun getMovieDetail(url: String): MovieDetail {

        var movieDetail: MovieDetail = MovieDetail()
        try {
            val document: Document = app.get(url).document
            val documentDetail =
                document.select(".AsideContext .StoryMovieContent")
            val story = documentDetail.text()

            // Tries data-lazy-style first and then the inline style attribute. The prefix stripped
            // here is "--img:url(", not the "--image:url(" used in listings.
            val documentImg =
                document.select(".separated--top").attr("data-lazy-style")
                    .ifEmpty {
                        document.select(".separated--top").attr("style")
                    }
            val logo = documentImg
                .replace("--img:url(", "")
                .replace(");", "")

            val documentTitle =
                document.select(".Title--Content--Single-begin")
            val title = documentTitle.select("h1").text()
            // Reuses the already parsed document, so seasons and episodes cost no extra request.
            val episodes = getEpisodes("", document)
            val seasons = getSession("", document)
            val tableWatch = document.select(".Download--Wecima--Single")
                .select(".List--Download--Wecima--Single")
                .select("li")

            val linkMovies: MutableList<Tag> = mutableListOf()
            // Pairs the i-th resolution label with the i-th anchor across the whole download list.
            // Only hrefs containing "mp4" are kept, so other download entries are dropped.
            for (i in 0 until tableWatch.size) {
                val tagLink = tableWatch.select("a resolution").eq(i).text()
                val hrefLink = tableWatch.select("a").eq(i).attr("href")
                Log.e(TAG, "getMovieDetail: mp4 $hrefLink")
                if (hrefLink.contains("mp4")) linkMovies.add(
                    Tag(
                        tagLink, hrefLink
                    )
                )
            }
            // These three calls run one after another and each fetches url again. Each catches its
            // own exceptions, so a failure there yields an empty list inside an otherwise complete
            // MovieDetail.
            val linksServers = getLinksServer(url)
            val relatedMovies = getMoviesInPage(url)
            val allTags =
                getAllTags(url)

            Log.e(TAG, "linkMovies: $linksServers")
            movieDetail = MovieDetail(
                name = title,
                image = logo,
                story = story,
                sessions = seasons,
                episodes = episodes,
                tags = allTags,
                movies = relatedMovies,
                links = linkMovies,
                server = linksServers,
            )
        } catch (e: IOException) {
            Log.e(TAG, "Error fetching movie details: ${e.message}", e)
            e.printStackTrace()
        }

        return movieDetail
    }

    /**
     * Requests the page with an HTTP POST and reads each li in .WatchServersList as a server name
     * from strong and a link from the data-url attribute of a btn element. It catches every
     * Exception, so it returns the servers parsed before any error.
     */
    private fun getLinksServer(url: String): List<Tag> {
        var link: MutableList<Tag> = mutableListOf()
        try {
            val document: Document = Jsoup.connect(url).post()

            val sourceServer =
                document.select(".WatchServersList")
            sourceServer.select("li").forEach { server ->
                val server_name = server.select("strong").text()
                val server_link = server.select("btn").attr("data-url")
                link.add(Tag(server_name, server_link))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return link
    }
}
