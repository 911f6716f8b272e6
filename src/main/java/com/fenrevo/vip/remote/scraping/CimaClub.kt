/*
 * Scrapes a movie site's HTML with Jsoup and turns it into Movie, Tag and MovieDetail objects for
 * ScrapingService. Most methods fetch a page with a blocking Jsoup GET, read it with CSS
 * selectors, and catch failures to return an empty list, an empty string or a blank MovieDetail.
 * getMovieDetail makes two fetches, the page itself through getDetailMovies and its url plus
 * "/watch" through getServerLink, and merges them into a new MovieDetail. getEpisodes and
 * getSession fetch nothing and only read a Document the caller passes in. No state is kept between
 * calls.
 */
package com.fenrevo.vip.remote.scraping

import android.util.Log
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import java.io.IOException
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class CimaClub @Inject constructor() : ScrapingService {
    override suspend fun getMovies(url: String): List<Movie> {
        val movies: MutableList<Movie> = mutableListOf()
        try {
            // If the fetch fails, the catch returns an empty list; a failure partway through the
            // loop returns the movies added so far.
            val doc = Jsoup.connect(url).get()
            val results = doc.select(".Small--Box")

            // Each .Small--Box is one card, and every field is read only from that card; a missing
            // element gives an empty string rather than null.
            for (i in 0 until results.size) {
                val name = results.eq(i).select(".inner--title").select("h2").text()
                val link = results.eq(i).select("a").attr("href")
                val image = results.eq(i).select(".Poster").select("img").attr("data-src")
                val rate = results.eq(i).select(".number").select("em").text()
                val category = results.eq(i).select(".category").text()

                // webSite is fixed to "cimaclub", page records the listing url, and the rating
                // text goes into Espo.
                val movie = Movie(
                    name = name,
                    url = link,
                    tag = category,
                    webSite = "cimaclub",
                    page = url,
                    image = image,
                    Espo = rate)
                movies.add(movie)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return movies
    }

    override suspend fun getMoviesInPage(url: String): List<Movie> {
        return getMovies(url)
    }

    override suspend fun getCategoryMovie(url: String): List<Tag> {
        val list = mutableListOf<Tag>()
        try {
            val doc = Jsoup.connect(url).get()
            // Only links under this menu item id are taken, in document order; if the id is
            // absent, the list is empty.
            val results = doc.select("#menu-item-22047").select("a")

            for (i in results) {
                val name = i.text()
                val link = i.attr("href")
                list.add(Tag(name, link))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    override suspend fun getCategorySeries(url: String): List<Tag> {
        val list = mutableListOf<Tag>()
        try {
            val doc = Jsoup.connect(url).get()
            val results = doc.select("#menu-item-22677").select("a")

            for (i in results) {
                val name = i.text()
                val link = i.attr("href")
                list.add(Tag(name, link))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    override suspend fun getAllTags(url: String): List<Tag> {
        val list = mutableListOf<Tag>()
        // There is no try here, unlike the other fetching methods, so network and parse errors
        // reach the caller.
        val doc = Jsoup.connect(url).get()
        val results = doc.select(".half-tags .click-all")
        for (i in 0 until results.size) {
            val name = results.eq(i).text()
            val link = results.eq(i).attr("href")
            list.add(Tag(name, link))
        }
        return list
    }

    override suspend fun getLinksWatch(url: String): List<Tag> {
        return emptyList()
    }

    override suspend fun getEpisodes(url: String, document: Document?): List<Tag> {
        val list = mutableListOf<Tag>()
        // A null document gives an empty list without any fetch.
        if (document != null) {
            val results = document.select(".Episodes").select("li")
            for (i in 0 until results.size) {
                // The count comes from li items, but the i-th anchor is taken from every anchor in
                // the list; an index past the last anchor yields empty name and link.
                val name = results.select("a").eq(i).select("em").text()
                val link = results.select("a").eq(i).attr("href")
                list.add(Tag(name, link))
            }
        }
        return list
    }

    override suspend fun getSession(url: String, document: Document?): List<Tag> {
        val list = mutableListOf<Tag>()
        if (document != null) {
            val results = document.select(".Seasons").select("li")
            for (i in 0 until results.size) {
                val name = results.select("a").eq(i).text()
                val link = results.select("a").eq(i).attr("href")
                list.add(Tag(name, link))
            }
        }
        return list
    }

    override suspend fun getNextPage(url: String): String {
        return try {
            val document = Jsoup.connect(url).get()
            // Takes the href of the first a.next that has one, or "" when there is none.
            val nextLink = document.select("a.next").attr("href")
            try {
                // Logging has its own try, so an exception thrown by logging alone does not
                // discard the link.
                Log.e("TAG", "getNextPage: $nextLink")
            }catch (e: Exception){
                e.printStackTrace()
            }

            nextLink
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    override suspend fun getMovieDetail(url: String): MovieDetail {
        return try {
            Log.e("TAG", "getMovieDetail: 1")
            val detailMovies = getDetailMovies(url)
            Log.e("TAG", "getMovieDetail: 2 $detailMovies")
            // For example, ".../film-x" becomes ".../film-x/watch"; a url ending in "/" would give
            // a double slash.
            val watchLink = "$url/watch"
            // Only an IOException from the watch page is absorbed here, leaving the detail fields
            // intact; any other exception goes to the outer catch and the whole result is blank.
            val serverLink = try { getServerLink(watchLink) } catch (e: IOException) { MovieDetail() }
            Log.e("TAG", "getMovieDetail: 3 $serverLink")
            // Only links comes from serverLink; its server list is not copied.
            MovieDetail(
                name = detailMovies.name,
                image = detailMovies.image,
                story = detailMovies.story,
                sessions = detailMovies.sessions,
                episodes = detailMovies.episodes,
                tags = detailMovies.tags,
                movies = detailMovies.movies,
                links = serverLink.links
            )
        } catch (e: Exception) {
            Log.e("TAG", "getMovieDetail: $e")
            e.printStackTrace()
            MovieDetail()
        }
    }

    /**
     * The fields are set only after every step succeeds, so any exception returns the untouched
     * default MovieDetail.
     */
    private suspend fun getDetailMovies(url: String): MovieDetail {
        val detail = MovieDetail()
        try {
            val doc = Jsoup.connect(url).get()
            val tags = mutableListOf<Tag>()
            val session = mutableListOf<Tag>()
            val episode = mutableListOf<Tag>()
            val movies = mutableListOf<Movie>()
            val name = doc.select("h1.PostTitle a").text()
            val story = doc.select("div.StoryArea p").text()
            val image = doc.select("div.image img").attr("data-src")
            val results = doc.select("ul.half-tags")
            // Tags are gathered from every ul.half-tags list, and entries with empty text are
            // skipped.
            for (i in 0 until results.size) {
                val elements = results.eq(i).select("li")
                for (j in 0 until elements.size) {
                    val name = elements.eq(j).select("a").text()
                    val link = elements.eq(j).select("a").attr("href")

                    if (name.isNotEmpty()) tags.add(Tag(name, link))
                }
            }

            val results1 = doc.select(".allseasonss").select(".Small--Box")
            for (i in 0 until results1.size) {
                // text() joins the text of all anchors in the card, while attr takes the first
                // href.
                val name = results1.eq(i).select("a").text()
                val link = results1.eq(i).select("a").attr("href")
                session.add(Tag(name, link))
            }
            val results2 = doc.select(".allepcont").select("a")
            for (i in 0 until results2.size) {
                val name = results2.eq(i).select(".epnum").text()
                // Jsoup's select matches the element itself, so this reads the anchor's own href;
                // the name comes from its .epnum child.
                val link = results2.eq(i).select("a").attr("href")
                episode.add(Tag(name, link))
            }

            detail.name = name
            detail.story = story
            detail.image = image
            detail.sessions = session
            detail.episodes = episode
            // movies is never filled, so it is always an empty list.
            detail.movies = movies
            detail.tags = tags
        } catch (e: Exception) {
            Log.e("TAG", "getDetailMovies: $e", )
        }

        return detail
    }

    private suspend fun getServerLink(watchLink: String): MovieDetail {
        val movieDetail = MovieDetail()
        // There is no catch here; errors go up to getMovieDetail.
        val doc = Jsoup.connect(watchLink).get()
        val links = mutableListOf<Tag>()
        val servers = mutableListOf<Tag>()
        val results = doc.select(".ServersList.Download").select("a")
        for (i in 0 until results.size) {
            // The href becomes the label; for example, a link containing "720p" gets "720", and a
            // link with no marker gets "auto".
            var name = results.eq(i).attr("href")
            name = getQualityFromName(name)
            val link = results.eq(i).attr("href")
            links.add(Tag(name, link))
        }

        // servers is never filled, so server is always empty.
        movieDetail.server = servers
        movieDetail.links = links

        return movieDetail
    }

    fun getQualityFromName(name: String): String {
        val nameIs = name
        // The checks run from highest to lowest and the first match wins: "a-1080p-720p" gives
        // "1080".
        return when {
            nameIs.contains("1080p") -> {
                "1080"
            }

            nameIs.contains("720p") -> "720"
            nameIs.contains("480p") -> "480"
            nameIs.contains("360p") -> "360"
            nameIs.contains("240p") -> "240"
            else -> "auto"
        }
    }
}
