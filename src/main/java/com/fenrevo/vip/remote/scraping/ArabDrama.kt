/*
 * Scrapes one site's listing, category, tag, episode, pagination and server pages with Jsoup and
 * turns them into Movie, Tag and MovieDetail values marked with webSite "ardrama". Each public
 * method downloads its own page. Most of them catch any exception, print it and return what was
 * gathered so far, so callers get an empty list, an empty string or a default MovieDetail instead
 * of an error. getMovieDetail follows the page's watch button to a second page and reuses
 * getMovies to find the episode URL. From that URL it reads episodes and servers; recommendations
 * come from the original page.
 */
package com.fenrevo.vip.remote.scraping

import android.util.Log
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class ArabDrama @Inject constructor(): ScrapingService {
    /**
     * Builds one Movie per article element. Title, link and image are matched by index across
     * document-wide selections (the i-th h3, the i-th a.first_A, the i-th img), so each article
     * must hold exactly one of each or the fields shift against each other. The episode and ribbon
     * texts are read inside article i itself, so those always stay aligned.
     */
    override suspend fun getMovies(url: String): List<Movie> {
        val movies: MutableList<Movie> = ArrayList()
        try {
            val doc = Jsoup.connect(url).get()
            val movie = doc.select("article")
            val count = movie.size
            for (i in 0 until count) {
                val titleMovies = movie.select("h3").eq(i).text()
                val linkMovies = movie.select("a.first_A").eq(i).attr("href")
                val imgMovies = movie.select("img").eq(i).attr("src")
                val durationMovies = movie.eq(i).select(".epsnumber--tag").select("span").text()
                val qualitMovies = movie.eq(i).select(".epsribbon--tag").select("span").text()
                val moviess = Movie(
                    name = titleMovies,
                    url = linkMovies,
                    tag = qualitMovies,
                    webSite = "ardrama",
                    image = imgMovies,
                    Espo = durationMovies,
                    page = url
                )
                movies.add(moviess)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return movies
    }

    /**
     * Uses the same position-based pairing as getMovies, but over .item_small cards inside
     * .more_posts, with the link taken from the anchor inside each h3.
     */
    override suspend fun getMoviesInPage(url: String): List<Movie> {
        val movies: MutableList<Movie> = ArrayList()
        try {
            val doc = Jsoup.connect(url).get()
            val movie = doc.select(".more_posts").select(".item_small")
            val count = movie.size
            for (i in 0 until count) {
                val titleMovies = movie.select("h3").eq(i).text()
                val linkMovies = movie.select("h3").select("a").eq(i).attr("href")
                val imgMovies = movie.select("img").eq(i).attr("src")
                val durationMovies = movie.eq(i).select(".epsnumber--tag").select("span").text()
                val qualitMovies = movie.eq(i).select(".epsribbon--tag").select("span").text()
                val moviess = Movie(
                    name = titleMovies,
                    url = linkMovies,
                    tag = qualitMovies,
                    webSite = "ardrama",
                    image = imgMovies,
                    Espo = durationMovies,
                    page = url
                )
                movies.add(moviess)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return movies
    }

    override suspend fun getCategoryMovie(url: String): List<Tag> {
        val categoryList: MutableList<Tag> = ArrayList()
        try {
            val doc = Jsoup.connect(url).get()
            // Items come from the opened menu panel. With two or fewer li items the loop below
            // does not run and the list is empty.
            val category = doc.select(".mm-list.mm-panel.mm-opened.mm-current").select("li")
            val count = category.size
            // The first two menu entries are skipped
            for (i in 2 until count) {
                val TitleCatgory = category.eq(i).select("a").text()
                val LinkCatgory = category.eq(i).select("a").attr("href")
                val cat = Tag(name = TitleCatgory, link = LinkCatgory)
                categoryList.add(cat)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return categoryList
    }

    /**
     * Reads the same menu panel as getCategoryMovie, so both return the same list for the same
     * URL.
     */
    override suspend fun getCategorySeries(url: String): List<Tag> {
        val categoryList: MutableList<Tag> = ArrayList()
        try {
            val doc = Jsoup.connect(url).get()
            val category = doc.select(".mm-list.mm-panel.mm-opened.mm-current").select("li")
            val count = category.size
            // The first two menu entries are skipped
            for (i in 2 until count) {
                val TitleCatgory = category.eq(i).select("a").text()
                val LinkCatgory = category.eq(i).select("a").attr("href")
                val cat = Tag(name = TitleCatgory, link = LinkCatgory)
                categoryList.add(cat)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return categoryList

    }

    /**
     * Every anchor in the post's tag cloud becomes a Tag with its visible text and href, in page
     * order.
     */
    override suspend fun getAllTags(url: String): List<Tag> {
        val categoryList: MutableList<Tag> = ArrayList()
        try {
            val doc = Jsoup.connect(url).get()
            val category = doc.select(".mtf.tagcloud.single_post").select("a").select("a")
            val count = category.size
            for (i in 0 until count) {
                val TitleCatgory = category.eq(i).text()
                val LinkCatgory = category.eq(i).attr("href")
                val cat = Tag(name = TitleCatgory, link = LinkCatgory)
                categoryList.add(cat)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return categoryList
    }

    /**
     * Unlike the other methods, this one has no try/catch, so network or parse errors reach the
     * caller.
     */
    override suspend fun getLinksWatch(url: String): List<Tag> {
        val linkWatch = Jsoup.connect(url).get().select(".vc_general.vc_btn3-size-lg.vc_btn3-shape-square.vc_btn3-style-flat.vc_btn3-color-danger").attr("href")
        val movies = getMovies(linkWatch)
        // Takes the first item listed on the watch-button page. When there is none, it returns an
        // empty list without fetching servers.
        val url = movies.firstOrNull()?.url ?: return emptyList()
        return getLinksServer(url)
    }

    /**
     * The document argument is not used, and the page at url is always fetched again. Every anchor
     * inside a .block_Ep list item becomes a Tag; for example, three li links give three Tags in
     * page order.
     */
    override suspend fun getEpisodes(url: String, document: Document?): List<Tag> {
        val categoryList: MutableList<Tag> = ArrayList()
        try {
            val doc = Jsoup.connect(url).get()
            val category = doc.select(".block_Ep").select("li").select("a")
            val count = category.size
            for (i in 0 until count) {
                val TitleCatgory = category.eq(i).text()
                val LinkCatgory = category.eq(i).attr("href")
                Log.e("TAG", "getEpisodes: " + LinkCatgory )

                val cat = Tag(name = TitleCatgory, link = LinkCatgory)
                categoryList.add(cat)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return categoryList
    }

    /**
     * Always empty, so the MovieDetail built by getMovieDetail carries no seasons from this site.
     */
    override suspend fun getSession(url: String, document: Document?): List<Tag> {
        return emptyList()
    }

    /**
     * Finds the first element with class current and returns the href of the first a.page among
     * its following siblings. If there is no such element or no later link, the result stays "".
     */
    override suspend fun getNextPage(url: String): String {
        var linkNextPage = ""
        try {
            val doc = Jsoup.connect(url).get()
            val nextPage = doc.select(".current").first()
            val sibelement = nextPage?.nextElementSiblings()
            val link = sibelement?.select("a.page")
            val s = link?.first()?.attr("href").orEmpty()
            linkNextPage = s
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return linkNextPage
    }

    /**
     * Starts from a default MovieDetail, so any failure leaves the returned value empty. One such
     * failure is first() throwing when the watch-button page lists no items.
     */
    override suspend fun getMovieDetail(url: String): MovieDetail {
        var movieDetail = MovieDetail()
        try {
            Log.e("TAG", "getMovieDetail: " +url )

            val doc = Jsoup.connect(url).get()
            val favicon = "div.ep-desc img"
            val linkWatch = doc.select(".vc_general.vc_btn3-size-lg.vc_btn3-shape-square.vc_btn3-style-flat.vc_btn3-color-danger").attr("href")
            // The first item on the watch-button page gives linkWatch2, from which rating,
            // thumbnail, episodes and servers are read. Title and description come from the
            // original page.
            val linkWatch2 = getMovies(linkWatch).first().url
            val doc2 = Jsoup.connect(linkWatch2).get()
            Log.e("TAG", "getMovieDetail: " +doc.select("#Servrs") )
            val title = doc.select(".b_title").select("h3").text()
            // Takes the second paragraph (index 1) of the description block.
            val desc = doc.select(".b_block.s-desc").select("p").eq(1).text()
            val rating = doc2.select(".Roots--Rating").select("span").eq(1).text()
            val thumbnail = doc2.select(favicon).attr("src")
            Log.e("TAG", "getMovieDetail: " +doc2.select(favicon) )

            val quality = emptyList<Tag>()
            val seasons = getSession(linkWatch2)
            val episodes = getEpisodes(linkWatch2)
            // Recommendations are read from the original url, not from linkWatch2.
            val recommendations = getMoviesInPage(url)
            val watchLinks = getLinksServer(linkWatch2)

            movieDetail = MovieDetail(title,thumbnail,desc, sessions = seasons, episodes = episodes, movies = recommendations, server = watchLinks)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.e("TAG", "getMovieDetail: " + movieDetail )
        return movieDetail
    }
    /**
     * Each li under #Servrs .links-server becomes a Tag named by its anchor text. Its link comes
     * from the li's data-url attribute rather than an href. On an error, the servers collected
     * before the failure are returned.
     */
    private fun getLinksServer(urlFrame: String): List<Tag> {
        val linksServer: MutableList<Tag> = ArrayList()
        try {
            val doc = Jsoup.connect(urlFrame).get()
            val servers = doc.select("#Servrs").select(".links-server").select("li")
            for (servs in servers) {
                val nameServer = servs.select("a").text()
                val urlServer = servs.attr("data-url")
                val catss = Tag(name = nameServer, link = urlServer)
                linksServer.add(catss)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return linksServer
    }

}
