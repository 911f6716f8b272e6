/*
 * Scrapes movie listings, category menus, episode lists, server embeds and detail pages from HTML
 * with Jsoup, and maps them into Movie, Tag and MovieDetail objects for ScrapingService. Each
 * public fetch method downloads its own page and catches exceptions. On failure it returns an
 * empty list, an empty string or a default MovieDetail instead of throwing. getMovieDetail ties
 * the rest together. It loads the page once for title, story and poster, and passes that same
 * Document to getEpisodes and getSession. It then fetches the URL again through getLinksServer and
 * getMovies. Several overrides return empty lists without doing any work.
 */
package com.fenrevo.vip.remote.scraping

import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class Lodynet @Inject constructor() : ScrapingService {

    /**
     * Each .LodyBlock becomes one Movie, and page records the listing URL it came from. If a
     * failure happens part-way through, the movies added so far are still returned.
     */
    override suspend fun getMovies(url: String): List<Movie> {
        val movies = arrayListOf<Movie>()
        try {
            // Only this fetch sets a timeout: 60 * 1000 = 60000 ms.
            val doc = Jsoup.connect(url).userAgent("Mozilla").timeout(60 * 1000).get()
            val element = doc.select(".LodyBlock")
            for (i in 0 until element.size) {
                // The title is chosen by position among the description blocks of the whole
                // selection, not inside block i. It therefore lines up only while each block has
                // exactly one description.
                val title = element.select(".SliderItemDescription").eq(i).select("h2").text()
                val url2 = element.eq(i).select("a").attr("href")
                val img = element.eq(i).select("img").attr("data-src")
                val numEpisodes = element.eq(i).select(".NumberLayer").text()
                // Removes the fixed label but keeps the surrounding spaces, so "label 12" becomes
                // " 12".
                val numEp = numEpisodes.replace("حلقة رقم", "")
                val type = element.eq(i).select(".Ribbon").text()
                movies.add(Movie(name = title, tag = type, url = url2, image = img, Espo = numEp, webSite = "lodyNet", page = url))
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
        val categories = arrayListOf<Tag>()
        try {
            val doc = Jsoup.connect(url).userAgent("Mozilla").get()
            val element = doc.select("#menu-item-252264").select("a")
            // Starts at 1, so the first anchor under this menu item is left out.
            for (i in 1 until element.size) {
                val name = element.eq(i).select("a").text()
                val urlCategory = element.eq(i).select("a").attr("href")
                categories.add(Tag(name, urlCategory))
            }
            return categories
        } catch (e: Exception) {
            return arrayListOf()
        }
    }

    override suspend fun getCategorySeries(url: String): List<Tag> {
        val categories = arrayListOf<Tag>()
        try {
            val doc = Jsoup.connect(url).userAgent("Mozilla").get()
            // Collects anchors from four menu items, in that order. The first three keep every
            // anchor; the last skips its first one, as getCategoryMovie does.
            var element = doc.select("#menu-item-299634").select("a")
            for (i in 0 until element.size) {
                val name = element.eq(i).select("a").text()
                val urlCategory = element.eq(i).select("a").attr("href")
                categories.add(Tag(name, urlCategory))
            }

            element = doc.select("#menu-item-305862").select("a")
            for (i in 0 until element.size) {
                val name = element.eq(i).select("a").text()
                val urlCategory = element.eq(i).select("a").attr("href")
                categories.add(Tag(name, urlCategory))
            }
            element = doc.select("#menu-item-305861").select("a")
            for (i in 0 until element.size) {
                val name = element.eq(i).select("a").text()
                val urlCategory = element.eq(i).select("a").attr("href")
                categories.add(Tag(name, urlCategory))
            }
            element = doc.select("#menu-item-252261").select("a")
            for (i in 1 until element.size) {
                val name = element.eq(i).select("a").text()
                val urlCategory = element.eq(i).select("a").attr("href")
                categories.add(Tag(name, urlCategory))
            }
            return categories
        } catch (e: Exception) {
            return arrayListOf()
        }
    }

    override suspend fun getAllTags(url: String): List<Tag> {
        return listOf()
    }

    override suspend fun getLinksWatch(url: String): List<Tag> {
        return listOf()
    }

    override suspend fun getEpisodes(url: String, document: Document?): List<Tag> {
        val episodes = arrayListOf<Tag>()
        // Works only on the passed Document and fetches nothing, so a null document gives an empty
        // list.
        document?.let {
            val element = it.select(".EpisodesList").select("a")
            for (i in 0 until element.size) {
                val name = element.eq(i).text()
                val urlCategory = element.eq(i).attr("href")
                episodes.add(Tag(name, urlCategory))
            }
        }
        return episodes
    }

    override suspend fun getSession(url: String, document: Document?): List<Tag> {
        return listOf()
    }

    override suspend fun getNextPage(url: String): String {
        var nextPage = ""
        try {
            val doc: Document = Jsoup.connect(url).userAgent("Mozilla").get()
            // attr on an empty selection yields an empty string, so both a missing next link and a
            // failed fetch return "".
            nextPage = doc.select("a.next.page-numbers").attr("href")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return nextPage
    }

    override suspend fun getMovieDetail(url: String): MovieDetail {
        var movie = MovieDetail()
        try {
            val doc = Jsoup.connect(url).userAgent("Mozilla").get()
            val title = doc.select(".TitleSingle").select("h1").text()
            val desc = doc.select(".DetailsBoxContentInner").select("p").eq(1).text()
            // getLinksServer and getMovies each fetch url again, so one detail load makes three
            // requests.
            val links = getLinksServer(url)
            val poster = doc.select(".Poster").select("img").attr("data-src")
            val session: List<Tag> = getSession(document = doc)
            val episodes: List<Tag> = getEpisodes(document = doc)
            val latetest: List<Movie> = getMovies(url)
            // A page that has an h1 title is treated as a detail page.
            if (title.isNotEmpty()) {
                movie = MovieDetail(
                    name = title,
                    story = desc,
                    image = poster,
                    episodes = episodes,
                    sessions = session,
                    movies = latetest,
                    server = links,
                )
            } else {
                // No title on this page: fall back to the first listed item
                val url2 = latetest[0].url
                // If getMovies found nothing, latetest[0] throws, and the catch leaves the default
                // MovieDetail to be returned.
                movie = getMovieDetail(url2)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return movie
    }

    private fun getLinksServer(url: String): List<Tag> {
        val links = arrayListOf<Tag>()
        try {
            // Unlike the other fetches, this one sets no user agent. Each li's data-embed
            // attribute becomes the link, and its text becomes the name.
            val doc = Jsoup.connect(url).get()
            val el = doc.select("ul.ServersList").select("li")
            for (i in el) {
                val name = i.text()
                val link = i.attr("data-embed")
                links.add(Tag(name, link))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return links
    }
}
