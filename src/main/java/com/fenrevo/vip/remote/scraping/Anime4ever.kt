/*
 * Scrapes one anime website's HTML into Movie, Tag and MovieDetail values for ScrapingService.
 * List and pagination pages are fetched with Jsoup, while detail, genre and server pages go
 * through the shared app client. getMovieDetail drives the rest: it picks a page, reads episodes,
 * sessions, tags and related cards, then follows the page's watch form through getLinksWatch and
 * getLinksServer. Most failures end in null, an empty string, an empty list or a default
 * MovieDetail instead of an exception, but getAllTags and getLinksWatch have no catch of their
 * own.
 */
package com.fenrevo.vip.remote.scraping

import android.util.Log
import com.lagradost.nicehttp.NiceResponse
import com.fenrevo.vip.presentation.extractor.utils.app
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import java.io.IOException
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

/**
 * Holds no fields, so every call fetches its pages again and no state is shared between calls.
 */
class Anime4ever @Inject constructor() : ScrapingService {


    override suspend fun getMovies(url: String): List<Movie>? {
        Log.e("TAG", "getMovies: Anime4ever",)
        val movies = mutableListOf<Movie>()

        try {
            val doc = Jsoup.connect(url).get()
            val all: Elements = doc.select(".anime-card-container")

            // Title, link and image are selected across all cards and then picked by index, so the
            // i-th value matches the i-th card only while each card has exactly one match for each
            // selector.
            for (i in 0 until all.size) {
                val title = all.select(".anime-card-title").select("h3").eq(i).text()
                val urlMovie = all.select(".hover.ehover6").select("a").eq(i).attr("href")
                val img = all.select("img").eq(i).attr("src")
                // Scoped to card i alone, so the text of every h3 in that card is joined.
                val category = all.eq(i).select(".episodes-card-title").select("h3").text()
                val listQ = all.eq(i).select(".badge.badge-pill.badge-light.ml-1")

                // The second badge is used as the tag; with badges "TV" and "HD" the tag is "HD",
                // and with fewer than two badges no tag is set.
                val quality = if (listQ.size >= 2) {
                    listQ.eq(1).text()
                } else {
                    null
                }
                if (quality != null){
                    movies.add(
                        Movie(
                            name = title,
                            url = urlMovie,
                            tag = quality,
                            webSite = "anime4ever",
                            page =url,
                            image = img,
                            Espo = category,
                        )
                    )
                }else{
                    // Leaves tag at the Movie default.
                    movies.add(
                        Movie(
                            name = title,
                            url = urlMovie,
                            webSite = "anime4ever",
                            page =url,
                            image = img,
                            Espo = category,
                        )
                    )
                }

            }
            // A page with no cards gives an empty list; null is returned only after an
            // IOException.
            return movies
        } catch (e: IOException) {
            Log.e("Akwam", " ${e} ")

            e.printStackTrace()
        }
        return null
    }

    override suspend fun getMoviesInPage(url: String): List<Movie>? {
        val movies = mutableListOf<Movie>()

        try {
            val doc = Jsoup.connect(url).get()
            val all: Elements = doc.select(".episodes-card-container")

            for (i in 0 until all.size) {
                val title = all.select(".episodes-card-title").select("h3").eq(i).text()
                // The link comes from the anchor inside the title h3 rather than from a hover
                // overlay.
                val urlMovie = all.select(".episodes-card-title").select("h3").select("a").eq(i).attr("href")
                val img = all.select("img").eq(i).attr("src")
                // Uses the same selector as the title, so for a card with one h3, name and Espo
                // hold the same text.
                val category = all.eq(i).select(".episodes-card-title").select("h3").text()
                val listQ = all.eq(i).select(".badge.badge-pill.badge-light.ml-1")

                val quality = if (listQ.size >= 2) {
                    listQ.eq(1).text()
                } else {
                    null
                }
                if (quality != null){
                    movies.add(
                        Movie(
                            name = title,
                            url = urlMovie,
                            tag = quality,
                            webSite = "anime4ever",
                            page =url,
                            image = img,
                            Espo = category,
                        )
                    )
                }else{
                    movies.add(
                        Movie(
                            name = title,
                            url = urlMovie,
                            webSite = "anime4ever",
                            page =url,
                            image = img,
                            Espo = category,
                        )
                    )
                }

            }
            return movies
        } catch (e: IOException) {
            Log.e("Akwam", " ${e} ")

            e.printStackTrace()
        }
        return null
    }

    /**
     * Always empty for this site, as are getCategorySeries and getSession.
     */
    override suspend fun getCategoryMovie(url: String): List<Tag> {
        return emptyList()
    }

    override suspend fun getCategorySeries(url: String): List<Tag> {
        return emptyList()
    }

    override suspend fun getAllTags(url: String): List<Tag> {
        val tags = mutableListOf<Tag>()

        val home: NiceResponse = app.get(url)
        // Jsoup's select returns an empty Elements rather than null, so the block always runs and
        // a page with no genres gives an empty list.
        val resultCategory: Elements? = home.document.select(".anime-genres").select("li")

        resultCategory?.let { list ->

            for (i in 0 until list.size) {
                val title = list.select("a").eq(i).text()
                val href = list.select("a").eq(i).attr("href")
                tags.add(Tag(title, href))
            }
        }
        return tags
    }

    override suspend fun getLinksWatch(url: String): List<Tag> {
        val doc = Jsoup.connect(url).get()

        // The form's inputs are read by position and passed on in this order, where getLinksServer
        // names them ur, wl, dl and submit; a missing input gives an empty value.
        val action = doc.select(".watchForm").select("form").attr("action")
        val ur = doc.select(".watchForm").select("input").eq(0).attr("value")
        val wl = doc.select(".watchForm").select("input").eq(1).attr("value")
        val dl = doc.select(".watchForm").select("input").eq(2).attr("value")
        val submit = doc.select(".watchForm").select("input").eq(3).attr("value")

        return getLinksServer(action,ur, wl, dl, submit )
    }


    override suspend fun getEpisodes(url: String, document: Document?): List<Tag> {
        val episodes: MutableList<Tag> = mutableListOf()
        // The url argument is unused; a null document gives an empty list.
        val surah: Elements? = document?.select(".mCSB_container.mCS_y_hidden.mCS_no_scrollbar_y")
        document?.let {
            val listSurah = surah?.select("li")
            listSurah?.let { list ->
                for (x in 0 until list.size) {
                    val title = list.select("a").eq(x).text()
                    val href = list.select("a").eq(x).attr("href")
                    episodes.add(Tag(title, href))
                }
            }
        }
        return episodes
    }

    override suspend fun getSession(url: String, document: Document?): List<Tag> {
        return emptyList()
    }

    override suspend fun getNextPage(url: String): String {
        try {
            val doc = Jsoup.connect(url).get()
            // The last pagination anchor is taken as the next page; with none, or on an
            // IOException, the result is an empty string.
            val pageUrl: Element? = doc.select(".pagination").select("a").last()
            return pageUrl?.attr("href").orEmpty()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    override suspend fun getMovieDetail(url: String): MovieDetail {
        var movieDetail =  MovieDetail()
        try {
            // For a url containing "/anime/", the first episode card's link is loaded instead,
            // falling back to the url itself when no card is found.
            val document: org.jsoup.nodes.Document = if (!url.contains("/anime/")){
                app.get(url).document
            }else{
                val list = getMoviesInPage(url)
                val url1 = list?.firstOrNull()?.url ?: url
                app.get(url1).document
            }

            val description= document.select(".anime-story").text()
            val poster = document.select("img.thumbnail").attr("src")
            val title = document.select(".main-section").select(".container").select("h3").text()
            val episodes = getEpisodes("",document)
            val session = getSession("",document)
            // location() gives the URL of the loaded page, so the watch form is read from the
            // episode page when one was chosen, at the cost of a second fetch.
            val links = getLinksWatch(document.location())
            // Related cards and tags are read from the original url, so an "/anime/" url is
            // scraped for episode cards twice.
            val anime = getMoviesInPage(url)
            val category = getAllTags(url)

            // Assigned only after every call above returns, so an IOException leaves the default
            // MovieDetail in place.
            movieDetail = MovieDetail(
                name = title,
                image = poster,
                story = description,
                sessions = session,
                episodes = episodes,
                tags = category,
                movies = anime,
                server = links,

            )
            Log.e("Anime4ever", "getMovieDetail: $movieDetail")
            return movieDetail
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return movieDetail
    }

    /**
     * data1 is the form action URL; data2 to data5 are the form values in document order.
     */
    private suspend fun getLinksServer(
        data1: String,
        data2: String,
        data3: String,
        data4: String,
        data5: String
    ): List<Tag> {
        val qualities: MutableList<Tag> = mutableListOf()
        try {
            val r = mapOf(
                "ur" to data2,
                "wl" to data3,
                "dl" to data4,
                "submit" to data5
            )
            Log.e("TAG", "getLinksServer: $data2" )
            Log.e("TAG", "getLinksServer: $data3" )
            Log.e("TAG", "getLinksServer: $data4" )
            Log.e("TAG", "getLinksServer: $data5" )
            Log.e("TAG", "getLinksServer: $data1" )
            // The four values are posted to the action URL, and the returned page is parsed for
            // server entries.
            val doc = app.post(data1, data = r).document

            Log.e("TAG", "getLinksServer: ${doc.select("li")}" )


            // Each item yields a Tag of its visible text and its anchor's data-ep-url attribute.
            val serverLink: Elements = doc.select(".hardsub-content").select("li")


            for (element in serverLink) {
                val quality = element.text()
                val linkUrl = element.select("a").attr("data-ep-url")
                qualities.add(Tag(quality, linkUrl))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.e("TAG", "getLinksServer: $qualities", )
        // Because every Exception is caught above, this returns whatever entries were collected
        // before a failure, possibly none.
        return qualities
    }
}
