/*
 * Scrapes a movie and series site into the app's Movie, Tag and MovieDetail models for the
 * ScrapingService contract. Listing pages are loaded through WebViewManager.getCodeSource.
 * Category, tag, season, episode, pagination and detail pages are fetched directly with Jsoup.
 * Each method reads fixed CSS selectors and returns whatever it collected. Most errors are caught
 * inside the method that hit them, so callers usually get an empty list, an empty string or a
 * default MovieDetail. getMovieDetail combines the tag, season, episode, listing and link methods
 * on one url.
 */
package com.fenrevo.vip.remote.scraping

import android.app.Application
import android.util.Log
import com.fenrevo.vip.core.utils.getBaseUrl
import com.fenrevo.vip.niceHttp.WebViewManager
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import java.io.IOException
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * appContext is used only to look up the base url for relative category links, and webViewManager
 * supplies the parsed page for getMovies.
 */
class FaselHd @Inject constructor(
    private val appContext: Application,
    private val webViewManager: WebViewManager
) : ScrapingService {
    override suspend fun getMovies(url: String): List<Movie> {
        val movies = arrayListOf<Movie>()
        try {
            // The page is loaded through the WebView-backed loader instead of Jsoup, and the
            // result is queried as a Jsoup Document.
            val document = webViewManager.getCodeSource(url)
            Log.e("TAG", "getMovies: "+document.select(".subHead").text() )
            // Each .col-xl-2 cell inside .form-row is one card, and every field below is read from
            // that card only, so a missing element gives an empty string rather than an error.
            val div = document.select(".form-row").select(".col-xl-2")
            for (i in 0 until div.size) {
                val title = div.eq(i).select(".postInner").select(".h1").text()
                val image = div.eq(i).select(".imgdiv-class").select("img").attr("data-src")
                val hrefMovie = div.eq(i).select("a").attr("href")
                val movieNumber = div.eq(i).select(".epNumb").select("strong").text()
                // Only the first .cat label is kept, so a card with two labels reports the first.
                val quality = div.eq(i).select(".cat").eq(0).text()

                movies.add(
                    Movie(
                        0, title, hrefMovie, quality, "faselHd", url, image, movieNumber, false
                    )
                )
            }
        } catch (e: Exception) {
            // A failure mid-loop keeps the cards already added, so a partial list can be returned.
            Log.e("FAsel", "getMovies: "+e)
            e.printStackTrace()
        }

        return movies
    }

    /**
     * Paged listings share the card layout, so this delegates to getMovies.
     */
    override suspend fun getMoviesInPage(url: String): List<Movie> {
        return getMovies(url)
    }
    override suspend fun getCategoryMovie(url: String): List<Tag> {
        val categories = arrayListOf<Tag>()
        try {
            val doc = Jsoup.connect(url).get()
            val mainDiv = doc.select(".sideMenu").select(".menu-item-20011").select("ul.sub-menu").select("li.menu-item")
            // The last three menu entries are not categories
            for (i in 0 until  mainDiv.size - 3){
                val name = mainDiv.eq(i).select("a").text()
                val hrefCategory = mainDiv.eq(i).select("a").attr("href")

                // Links containing oscars-winners are skipped; others are kept as they are when
                // they contain http, otherwise made absolute.
                if (!hrefCategory.contains("oscars-winners")){
                    if (hrefCategory.contains("http")){
                        categories.add(
                            Tag(
                                name = name,
                                link = hrefCategory
                            )
                        )
                    } else {
                        // Relative link: prefix with the source's base url
                        val link = appContext.getBaseUrl("faselHd") + hrefCategory
                        // For example, an href of /category/x becomes the base url followed by
                        // /category/x.
                        categories.add(
                            Tag(
                                name = name,
                                link = link
                            )
                        )
                    }

                }


            }
        } catch (e: Exception) {

        }

        // Fetch or parse errors are swallowed, so an empty or partial list comes back.
        return categories
    }

    @Throws(IOException::class)
    fun useJsoupWithCookies(url: String, cookieString: String?) {
        if (cookieString != null) {
            // Splits on ';' and then on '=', so "a=1; b" gives a to 1 and b to an empty string,
            // and a repeated name keeps its last value.
            val cookies = cookieString.split(";").associate {
                val parts = it.split("=")
                parts[0].trim() to parts.getOrElse(1) { "" }.trim()
            }

            val connection = Jsoup.connect(url)
            cookies.forEach { (key, value) ->
                connection.cookie(key, value)
            }
            // The fetched page is only printed; nothing is returned.
            val response: Document = connection.get()
            println(response)
        } else {
            println("No cookies found.")
        }
    }

    override suspend fun getCategorySeries(url: String): List<Tag> {
        val categories = arrayListOf<Tag>()

        try {
            val doc = Jsoup.connect(url).get()
            // This is the same menu walk as getCategoryMovie but under menu-item-20010, and hrefs
            // are stored without the oscars filter or the base url prefix.
            val mainDiv = doc.select(".sideMenu").select(".menu-item-20010").select("ul.sub-menu").select("li.menu-item")
            // The last three menu entries are not categories
            for (i in 0 until  mainDiv.size - 3){
                val name = mainDiv.eq(i).select("a").text()
                val hrefCategory = mainDiv.eq(i).select("a").attr("href")

                categories.add(
                    Tag(
                        name = name, link = hrefCategory
                    )
                )
            }
        } catch (e: Exception) {

        }
        return categories
    }

    override suspend fun getAllTags(url: String): List<Tag> {
        val categories = arrayListOf<Tag>()
        try {
            val document = Jsoup.connect(url).get()
            // Only the first div.col-xl-6 of #singleList is read, and each link inside it becomes
            // a Tag of its text and href.
            val eqlDiv = document.select("#singleList").select("div.col-xl-6").eq(0)
            val allLiTags = eqlDiv.select("a")

            for (i in 0 until allLiTags.size) {
                val name = allLiTags.eq(i).text()
                val path = allLiTags.eq(i).attr("href")
                categories.add(element = Tag(name, path))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return categories
    }

    override suspend fun getEpisodes(url: String, document: Document?): List<Tag> {
        val episodes = arrayListOf<Tag>()
        try {
            // The page is fetched with a fixed desktop browser user agent, and the document
            // parameter is not read.
            val response = Jsoup.connect(url)
                .userAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.1750.152 Safari/537.36")
                .get()
            // Each link under .epAll becomes one episode Tag, in page order.
            val episodesList = response.select(".epAll").select("a")
            for (i in 0 until episodesList.size) {
                val title = episodesList.eq(i).text()
                val episode_url = episodesList.eq(i).attr("href")
                episodes.add(Tag(title, episode_url))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return episodes
    }

    override suspend fun getSession(url: String, document: Document?): List<Tag> {
        val session = arrayListOf<Tag>()
        try {
            val response = Jsoup.connect(url)
                .userAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.1750.152 Safari/537.36")
                .get()
            val seasonList = response.select("#seasonList").select(".seasonDiv")
            for (i in 0 until seasonList.size) {
                val season_title = seasonList.eq(i).select(".title").text()
                val onclickAttribute = seasonList.eq(i).attr("onclick")
                // Keep only the digits of the onclick handler (the season id)
                val href = onclickAttribute.replace("[^0-9]+".toRegex(), "")


                // An onclick of go(12,'a3') becomes 123, since every non-digit run is removed, and
                // a div without onclick gives an empty link.
                session.add(Tag(season_title, href))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return session
    }

    override suspend fun getNextPage(url: String): String {
        var nextPage = ""
        try {
            val doc = Jsoup.connect(url).get()

            val ul = doc.select(".pagination").select("li")
            // The second-to-last pagination item is read, so with four items index 2 is used; any
            // exception leaves the empty string.
            nextPage = ul.eq(ul.size - 2).select("a").attr("href")

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return nextPage
    }

    override suspend fun getMovieDetail(url: String): MovieDetail {

        Log.e("TAG", "getMovieDetail: "+url )
        val movie = MovieDetail()
        try {
            val document = Jsoup.connect(url).get()
            val title = document.select(".streamHeader").select(".h3").text()
            val story = document.select(".singleInfo").select(".singleDesc").select("p").text()
            val pic = document.select(".posterImg").select("img").attr("src")
            // The four helpers here each fetch url again and catch their own errors, so a failing
            // one leaves its part empty instead of reaching the catch below.
            val allTags = getAllTags(url)
            val session = getSession(url)
            val episodes = getEpisodes(url)
            // The detail page's card grid is parsed by getMovies, so its listed titles become
            // movies.
            val nextMovies = getMovies(url)

            val getlinks = getLinksWatch(url)

            Log.e("FASELHD", "get links: "+getlinks )
            return MovieDetail(
                name = title,
                image = pic,
                story = story,
                sessions = session,
                episodes = episodes,
                tags = allTags,
                movies = nextMovies,
                server = getlinks
            )
        } catch (e: Exception) {
            // Only a failure of the direct fetch or selectors in this method lands here, returning
            // the empty MovieDetail built above.
            Log.e("TAG", "getMovieDetail: "+e.message )
            return movie
        }
    }

    override suspend fun getLinksWatch(url: String): List<Tag> {
        val links = arrayListOf<Tag>()
        try {
            // The watch link is the detail page url itself under one fixed label, so the list
            // holds one entry.
            links.add(Tag("سيرفر مشاهدة 1","$url"))
            return links
        } catch (e: Exception){
            return emptyList()
        }
    }
}
