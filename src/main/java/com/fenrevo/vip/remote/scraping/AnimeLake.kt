/*
 * Scrapes an anime site's HTML with Jsoup, and with the client from getApp(), to fill the app's
 * Movie, Tag and MovieDetail models behind the ScrapingService interface. Listing pages are read
 * card by card from ".episodes-card-container" elements. getMovieDetail loads one title page and
 * then reuses getEpisodes, getSession, getMoviesInPage and getAllTags on that page or its url.
 * Watch links take two steps: the page's ".watchForm" gives a form action and four input values,
 * and getLinksServer posts them to that action to read the server list. No state is kept between
 * calls, and each method makes its own requests.
 */
package com.fenrevo.vip.remote.scraping

import android.util.Log
import com.fenrevo.vip.presentation.extractor.utils.getApp
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import java.io.IOException
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class AnimeLake @Inject constructor() : ScrapingService {


    /**
     * Builds one Movie per card on a listing page, with typeMovie "animelek" and the page url as
     * header, and returns null if the page fetch throws IOException.
     */
    override suspend fun getMovies(url: String): List<Movie>? {
        val data = mutableListOf<Movie>()
        try {
            val res = Jsoup.connect(url).get()
            val doc = res.select(".episodes-card-container")
            for (i in 0 until doc.size) {
                // Each field is found by selecting across all cards and taking the i-th match, so
                // pairing holds only while every card has exactly one h3, one h4 link and one img;
                // for example, with three cards, eq(1) reads the second card's title.
                val title = doc.select("h3").eq(i).text()
                val videoUrl = doc.select("h4").select("a").eq(i).attr("href")
                val poster = doc.select("img").eq(i).attr("src")
                val year = doc.select("h4").select("a").eq(i).text()
                val dataRating = doc.eq(i).select(".badge.badge-pill.badge-light.ml-1")
                // The rating is this card's second badge: badges "TV" and "8.5" give rate "8.5",
                // while a card with zero or one badge gets a Movie without rate.
                if (dataRating.size >= 2) {
                    val rating = dataRating.eq(1).text()
                    data.add(
                        Movie(
                            title = title,
                            url = videoUrl,
                            imgUrl = poster,
                            header = url,
                            typeMovie = "animelek",
                            year = year,
                            rate = rating,
                        )
                    )
                } else {
                    data.add(
                        Movie(
                            title = title,
                            url = videoUrl,
                            imgUrl = poster,
                            header = url,
                            typeMovie = "animelek",
                            year = year,
                        )
                    )
                }

            }
        } catch (e: IOException) {
            Log.e("ANIMELEKE", " $e ")
            e.printStackTrace()
            return null
        }
        return data
    }

    /**
     * Walks the cards as getMovies does, but reads title and link from ".episodes-card-title" and
     * tags items "anime4ever"; getMovieDetail also calls it to resolve an "/anime/" url and to
     * fill the similar list.
     */
    override suspend fun getMoviesInPage(url: String): List<Movie>? {
        val data = mutableListOf<Movie>()
        try {
            val res = Jsoup.connect(url).get()
            val doc = res.select(".episodes-card-container")
            for (i in 0 until doc.size) {
                val title = doc.select(".episodes-card-title").select("h3").eq(i).text()
                val videoUrl =
                    doc.select(".episodes-card-title").select("h3").select("a").eq(i).attr("href")
                val poster = doc.select("img").eq(i).attr("src")
                // Unlike title, year is read from this card alone, so it carries the text of the
                // card's own h3.
                val year = doc.eq(i).select(".episodes-card-title").select("h3").text()
                val dataRating = doc.eq(i).select(".badge.badge-pill.badge-light.ml-1")
                if (dataRating.size >= 2) {
                    val rating = dataRating.eq(1).text()
                    data.add(
                        Movie(
                            title = title,
                            url = videoUrl,
                            imgUrl = poster,
                            header = url,
                            typeMovie = "anime4ever",
                            year = year,
                            rate = rating
                        )
                    )
                } else {
                    data.add(
                        Movie(
                            title = title,
                            url = videoUrl,
                            imgUrl = poster,
                            header = url,
                            typeMovie = "anime4ever",
                            year = year,
                        )
                    )
                }
            }
        } catch (e: IOException) {
            Log.e("Akwam", " $e ")
            e.printStackTrace()
            return null
        }
        return data
    }

    /**
     * Categories are not scraped here: both category methods return an empty list, never null.
     */
    override suspend fun getCategoryMovie(url: String): List<Tag>? {
        return emptyList()
    }

    override suspend fun getCategorySeries(url: String): List<Tag>? {
        return emptyList()
    }

    /**
     * Collects genre name and link pairs from ".anime-genres" li items through the getApp()
     * client; there is no try, so a failure of that request reaches the caller.
     */
    override suspend fun getAllTags(url: String): List<Tag>? {
        val data = mutableListOf<Tag>()
        val res = getApp().get(url)
        val doc = res.document
        val docs = doc.select(".anime-genres").select("li")
        if (docs != null) {
            for (i in 0 until docs.size) {
                val tagName = docs.select("a").eq(i).text()
                val tagUrl = docs.select("a").eq(i).attr("href")
                data.add(Tag(name = tagName, url = tagUrl))
            }
        }
        return data
    }

    /**
     * Reads the watch form's action and its first four inputs, in the order ur, wl, dl and submit,
     * then passes them to getLinksServer; a Jsoup fetch failure here is not caught.
     */
    override suspend fun getLinksWatch(url: String): List<Tag>? {
        val res = Jsoup.connect(url).get()
        var d = res.select(".watchForm").select("form")
        val urlFrame = d.attr("action")
        d = res.select(".watchForm").select("input")
        // Inputs are matched by position, so an absent input at a position gives an empty string
        // for that field.
        val ur = d.eq(0).attr("value")
        val wl = d.eq(1).attr("value")
        val dl = d.eq(2).attr("value")
        val submit = d.eq(3).attr("value")

        return getLinksServer(urlFrame, ur, wl, dl, submit)
    }

    /**
     * Reads episode name and link pairs from the li items of the scroll container in resDoc; a
     * null resDoc gives an empty list.
     */
    override suspend fun getEpisodes(url: String, resDoc: Document?): List<Tag>? {
        val data = mutableListOf<Tag>()
        var doc = resDoc?.select(".mCSB_container.mCS_y_hidden.mCS_no_scrollbar_y")
        doc = doc?.select("li")
        if (doc != null) {
            for (i in 0 until doc.size) {
                val epName = doc.select("a").eq(i).text()
                val epUrl = doc.select("a").eq(i).attr("href")
                data.add(Tag(name = epName, url = epUrl))
            }
        }
        return data
    }

    override suspend fun getSession(url: String, doc: Document?): List<Tag>? {
        return emptyList()
    }

    /**
     * Returns the href of the last ".pagination" link, or an empty string when there are no links
     * or the fetch throws IOException.
     */
    override suspend fun getNextPage(url: String): String? {
        var response: String = ""
        try {
            val res = Jsoup.connect(url).get()
            val doc = res.select(".pagination").select("a").last()
            response = doc?.attr("href").orEmpty()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return response
    }

    /**
     * Returns a fully built MovieDetail, or an empty MovieDetail() when an IOException occurs
     * anywhere in the steps below.
     */
    override suspend fun getMovieDetail(url: String): MovieDetail? {
        val movieData = MovieDetail()
        val doc: Document
        try {
            // A url without "/anime/" is fetched as the detail page itself; otherwise the first
            // card on that page is followed, and the url itself is used when no card is found.
            if (!url.contains("/anime/")) {
                val res = getApp().get(url)
                doc = res.document
            } else {
                val movie = getMoviesInPage(url)?.firstOrNull()
                val res = getApp().get(movie?.url ?: url)
                doc = res.document
            }
            val title = doc.select(".anime-story").text()
            val poster = doc.select("img.thumbnail").attr("src")
            val story = doc.select(".main-section").select(".container").select("h3").text()
            // Episodes and seasons are read from the doc already loaded, so no url is passed.
            val episodes = getEpisodes(url = "", resDoc = doc)
            val session = getSession(url = "", doc = doc)
            var urlFrame: String
            var ur: String
            var wl: String
            var dl: String
            var submit: String
            // Reads the watch form the same way getLinksWatch does, but from this doc, so the page
            // is not fetched again.
            var d = doc.select(".watchForm").select("form")
            urlFrame = d.attr("action")
            d = doc.select(".watchForm").select("input")
            ur = d.eq(0).attr("value")
            wl = d.eq(1).attr("value")
            dl = d.eq(2).attr("value")
            submit = d.eq(3).attr("value")

            val links = getLinksServer(urlFrame, ur, wl, dl, submit)
            // similar and tags each fetch url again, so one detail load can make several requests.
            val similar = getMoviesInPage(url)
            val tags = getAllTags(url)
            return MovieDetail(
                title = story, imgCover = poster, story = title,
                session = session, // قائمة المواسم
                episode = episodes, // قائمة الحلقات
                tags = tags, // قائمة التصنيفات
                similar = similar, // قائمة الأعمال المشابهة
                linksDownload = links // قائمة خيارات السيرفرات
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return movieData
    }

    /**
     * Posts ur, wl, dl and submit as form fields to urlFrame, and turns each ".hardsub-content" li
     * into a Tag holding its text and its link's data-ep-url.
     */
    private suspend fun getLinksServer(
        urlFrame: String,
        ur: String,
        wl: String,
        dl: String,
        submit: String
    ): List<Tag> {
        val dataLinks = mutableListOf<Tag>()
        try {
            val data: Map<String, String> = emptyMap<String, String>() + ("ur" to ur) +
                    ("wl" to wl) + ("dl" to dl) + ("submit" to submit)
            Log.e("TAG", "getLinksServer: $ur")
            Log.e("TAG", "getLinksServer: $wl")
            Log.e("TAG", "getLinksServer: $dl")
            Log.e("TAG", "getLinksServer: $submit")
            Log.e("TAG", "getLinksServer: $urlFrame")
            val doc = getApp().post(
                url = urlFrame,
                data = data,
            ).document
            Log.e("TAG", "getLinksServer: ${doc.select("li")}")
            val es = doc.select(".hardsub-content").select("li")
            es.forEach {
                val serverName = it.text()
                val hrefServer = it.select("a").attr("data-ep-url")
                dataLinks.add(
                    Tag(
                        name = serverName,
                        url = hrefServer
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception is caught here, so the caller gets the links collected before the
            // failure, which may be none.
            e.printStackTrace()
        }
        Log.e("TAG", "getLinksServer: $dataLinks")
        return dataLinks
    }
}
