/*
 * Scrapes an anime site's card listings, genre list, episode list, pagination and server links
 * into Movie, Tag and MovieDetail models for ScrapingService. Pages are fetched either with
 * Jsoup.connect or through app.get. getMovieDetail loads the page once and passes that document to
 * getEpisodes, getSession and getLinksServer. It then fetches the same url again through
 * getMoviesInPage and getAllTags, so one detail call makes three requests. Most IOException
 * failures become empty lists, an empty string or an empty MovieDetail; getLinksWatch has no catch
 * of its own.
 */
package com.fenrevo.vip.remote.scraping

import android.util.Base64
import android.util.Log
import com.fenrevo.vip.presentation.extractor.utils.app
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import java.io.IOException
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

class AnimeWait @Inject constructor() : ScrapingService {

    /**
     * An empty url returns an empty list without a request. Title, link and cover are indexed by i
     * across all containers together, so each card must yield exactly one h3, anchor and img for
     * the i-th values to belong to card i. Categories and badges are read inside card i only.
     */
    override suspend fun getMovies(url: String): List<Movie> {
        val listMovie = mutableListOf<Movie>()
        if (url.isNotEmpty()) {
            try {
                val doc = Jsoup.connect(url).get()

                val animeCardContainers = doc.select(".anime-card-container")

                for (i in 0 until animeCardContainers.size) {
                    val title = animeCardContainers.select(".anime-card-title").select("h3").eq(i).text()
                    val movieUrl = animeCardContainers.select(".hover.ehover6").select("a").eq(i).attr("href")
                    val cover = animeCardContainers.select("img").eq(i).attr("src")
                    val categories = animeCardContainers.eq(i).select(".episodes-card-title").select("h3").text()

                    val spans = animeCardContainers.eq(i).select(".badge.badge-pill.badge-light.ml-1")
                    // Takes the second badge's text when the card has two or more badges; with
                    // three badges the middle one is used. With zero or one badge it is null and
                    // an empty string is stored instead.
                    val bigCover = if (spans.size >= 2) spans.eq(1).text() else null

                    if (bigCover != null) {
                        listMovie.add(Movie(0, title, movieUrl, bigCover, "animewit", url, cover, categories))
                    } else {
                        listMovie.add(Movie(0, title, movieUrl, "", "animewit", url, cover, categories))
                    }
                }
            } catch (e: IOException) {
                Log.e("Akwam", " $e ")
                e.printStackTrace()
            }
        }
        return listMovie
    }

    /**
     * Works like getMovies but on episode cards, and the url is fetched even when empty. Both
     * title and categories come from the card's h3 text.
     */
    override suspend fun getMoviesInPage(url: String): List<Movie> {
        val listMovie = mutableListOf<Movie>();
        try {
            val doc: Document = Jsoup.connect(url).get()
            val movies: Elements = doc.select(".episodes-card-container");

            for (i in 0 until movies.size) {
                val title = movies.select(".episodes-card-title").select("h3").eq(i).text()
                // The link is the anchor nested inside each card's h3, indexed like the title.
                val movieUrl = movies.select(".episodes-card-title").select("h3").select("a").eq(i).attr("href")
                val cover = movies.select("img").eq(i).attr("src")
                val categories: String = movies.eq(i).select(".episodes-card-title").select("h3").text();
                val spans = movies.eq(i).select(".badge.badge-pill.badge-light.ml-1")
                val bigCover = if (spans.size >= 2) spans.eq(1).text() else null

                if (bigCover != null) {
                    listMovie.add(Movie(0, title, movieUrl, bigCover, "animewit", url, cover, categories))
                } else {
                    listMovie.add(Movie(0, title, movieUrl, "", "animewit", url, cover, categories))
                }
            }
            return listMovie
        } catch (e: IOException) {
            Log.e("Akwam", " $e ")
            e.printStackTrace()
            return emptyList();
        }
    }

    override suspend fun getCategoryMovie(url: String): List<Tag> {
        return emptyList();
    }

    override suspend fun getCategorySeries(url: String): List<Tag> {
        return emptyList();

    }

    /**
     * Has no catch of its own. When called from getMovieDetail, an IOException here makes that
     * call return an empty MovieDetail.
     */
    override suspend fun getAllTags(url: String): List<Tag> {
        val listCategories = mutableListOf<Tag>()
        val categories = app.get(url).document.select(".anime-genres").select("li")
        categories?.let {
            for (i in 0 until categories.size) {
                // Each anchor is indexed across all genre items, so this assumes one anchor per
                // li.
                val title = categories.select("a").eq(i).text()
                val url = categories.select("a").eq(i).attr("href")
                listCategories += Tag(title, url)
            }
        }
        return listCategories
    }

    /**
     * The page is parsed only for its server list; a failed fetch propagates to the caller.
     */
    override suspend fun getLinksWatch(url: String): List<Tag> {
        val doc = Jsoup.connect(url).get()
        return getLinksServer(doc)
    }

    /**
     * The url is ignored and only the given document is read; a null document gives an empty list.
     */
    override suspend fun getEpisodes(url: String, document: Document?): List<Tag> {
        val listEpisodes = mutableListOf<Tag>()

        val episodes = document?.select(".mCSB_container.mCS_y_hidden.mCS_no_scrollbar_y")?.select("li");

        episodes?.let {
            for (i in 0 until episodes.size) {
                val title = episodes.select("a").eq(i).text()
                val url = episodes.select("a").eq(i).attr("href")
                listEpisodes += Tag(title, url)
            }
        }
        return listEpisodes;
    }

    override suspend fun getSession(url: String, document: Document?): List<Tag> {
        return emptyList();
    }

    override suspend fun getNextPage(url: String): String {
        return try {
            val doc: Document = Jsoup.connect(url).get()
            // The last pagination anchor is taken as the next page. With no anchors, the null from
            // last() becomes "".
            val nextPageUrl: String = doc.select(".pagination").select("a").last()?.attr("href").orEmpty()
            nextPageUrl
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    override suspend fun getMovieDetail(url: String): MovieDetail {
        try {
            var doc: Document? = null;
            var doc2: Document? = null;

            Log.e("AnimeWait", "getMovieDetail: $url")
            // doc and doc2 point to the same parsed page, which all the selectors below read.
            doc = app.get(url).document;
            doc2 = doc;

            val desc: String = doc2?.select(".anime-story")?.text().toString()
            val image: String = doc2?.select("img.thumbnail")?.attr("src").toString()
            val name: String = doc?.select(".main-section")?.select(".container")?.select("h3")?.text().toString()
            val episodes: List<Tag> = getEpisodes("", doc2);
            val seasons: List<Tag> = getSession("", doc2);
            // Server links go into the server field; links is passed as null.
            val links: List<Tag> = getLinksServer(doc);
            val moviesInPage: List<Movie> = getMoviesInPage(url)
            val allTags: List<Tag> = getAllTags(url)

            val detailMovie = MovieDetail(name, image, desc, sessions = seasons,
                episodes = episodes, tags = allTags, movies = moviesInPage, links = null, server = links)
            Log.e("AnimeWait", "getMovieDetail: $detailMovie")
            return detailMovie;
        } catch (e: IOException) {
            Log.e("TAG", "getMovieDetail: ${e.message}")
            e.printStackTrace()
            return MovieDetail();
        }
    }

    /**
     * Each anchor under #episode-servers becomes a Tag of its visible text and decoded URL. Any
     * exception, such as invalid Base64, ends the loop and keeps the tags added so far.
     */
    private suspend fun getLinksServer(document: Document?): List<Tag> {
        val linksList = mutableListOf<Tag>()

        try {
            val elements = document?.select("#episode-servers")?.select("li")?.select("a")

            elements?.forEach { element ->
                val onClickValue = element.text()
                val onClickValue2 = element.attr("onclick")
                val url: String = getUrlDecode(onClickValue2)
                linksList += Tag(onClickValue, url)
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
        Log.e("TAG", "getLinksServer: $linksList")
        return linksList
    }

    // Pulls the Base64 argument out of loadIframe('...') and decodes it into a URL
    private fun getUrlDecode(input: String): String {
        // Captures everything between the quote after loadIframe( and the next single quote.
        val regex = Regex("loadIframe\\('([^']*)'")
        val matchResult = regex.find(input)

        if (matchResult != null) {
            val extractedValue = matchResult.groupValues[1]
            println(extractedValue)
            // Decodes with Android's Base64 DEFAULT flags; malformed input throws
            // IllegalArgumentException, which only the caller's catch handles.
            val decodedBytes = Base64.decode(extractedValue, Base64.DEFAULT)
            Log.e("TAG", "getUrlDecode: $extractedValue")
            val decodedString = String(decodedBytes, Charsets.UTF_8);
            Log.e("TAG", "getUrlDecode: $decodedString")
            if (decodedString.contains("https:")) {
                return decodedString;
            } else {
                return "https:$decodedString"
            }
        } else {
            // No loadIframe call in the onclick text gives an empty URL.
            return ""
        }
    }
}
