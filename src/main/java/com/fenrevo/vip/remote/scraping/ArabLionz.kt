/*
 * Scrapes one website's HTML with Jsoup and maps listings, genre menus, detail pages and streaming
 * servers into Movie, Tag and MovieDetail models for ScrapingService. Listing pages go through
 * getMovies, which getMoviesInPage and getMovieDetail both reuse. A detail page is fetched once,
 * and that Document is passed to the genre, season, episode and frame helpers. Watch links need
 * two chained POSTs: the frame id fetches the server list, then each server id fetches an embed
 * page whose iframe src is the playable URL. Most methods print exceptions and return empty
 * results rather than throwing.
 */
package com.fenrevo.vip.remote.scraping

import android.app.Application
import android.util.Log
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class ArabLionz @Inject constructor(private val appContext: Application) : ScrapingService {
    override suspend fun getMovies(url: String): List<Movie> {
        val listMoviesProvider = mutableListOf<Movie>()
        try {
            val headLine: Document = Jsoup.connect(url).get()
            val listnews = headLine.select("div.Posts--Single--Box")
            for (i in listnews.indices) {
                // Title, link and poster are taken from flattened selections across all boxes by
                // index, so they line up with box i only when every box has exactly one match for
                // each selector.
                val title = listnews.select(".inner--title").select("h2").eq(i).text()
                val url2 = listnews.select("a").eq(i).attr("href")
                val backdrop = listnews.select(".Box--Poster").select("img").eq(i).attr("data-image")
                // Episode number and ribbon text are read inside box i itself, so these two stay
                // tied to the right entry.
                val episode = listnews.eq(i)
                    .select(".epsnumber--tag").select("span").text()
                val typeRaw = listnews.eq(i).select(".epsribbon--tag")
                    .select("span").text()
                // Entries tagged as subscription-only are skipped
                if (!typeRaw.contains("اشترك الأن")) {
                    listMoviesProvider.add(
                        Movie(
                            0, title, url2, typeRaw, "arabLionz", url, backdrop, episode
                        )
                    )
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return listMoviesProvider
    }

    override suspend fun getMoviesInPage(url: String): List<Movie> {
        // Paged listing URLs use the same box markup, so no separate parsing is needed.
        return getMovies(url)
    }

    override suspend fun getCategoryMovie(url: String): List<Tag> {
        val listCategory = mutableListOf<Tag>()
        try {
            val document = Jsoup.connect(url).get()
            // The first genre submenu holds movie genres; getCategorySeries reads the second one
            // (eq(1)) for series.
            val listNav = document.select("custom--menu--master").select(".ChildrenMenu.HasMenu--Genre.Menu--Is--SubMenu").eq(0).select(".Menu--SubMenu--Track.ChildsCats").select("li")
            for (i in listNav.indices) {
                val name = listNav.eq(i).select("a").text()
                val urlCategory = listNav.eq(i).select("a").attr("href")
                listCategory.add(Tag(name, urlCategory))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return listCategory
    }

    override suspend fun getCategorySeries(url: String): List<Tag> {
        val listCategory = mutableListOf<Tag>()
        try {
            val document = Jsoup.connect(url).get()
            val listNav = document.select(".ChildrenMenu.HasMenu--Genre.Menu--Is--SubMenu").eq(1).select(".Menu--SubMenu--Track.ChildsCats").select("li")
            for (i in listNav.indices) {
                val name = listNav.eq(i).select("a").text()
                val urlCategory = listNav.eq(i).select("a").attr("href")
                listCategory.add(Tag(name, urlCategory))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return listCategory
    }

    /**
     * Returns nothing for a URL; the private overload taking a Document is the one getMovieDetail
     * uses.
     */
    override suspend fun getAllTags(url: String): List<Tag> {
        return emptyList()
    }

    override suspend fun getLinksWatch(url: String): List<Tag> {
        // There is no try here, so a failed page fetch propagates to the caller, unlike the other
        // public methods.
        val document = Jsoup.connect(url).get()
        val data = getUrlFrame(document)
        val linksServer = getLinksServer(data)
        return linksServer
    }

    private suspend fun getAllTags(document: Document): List<Tag> {
        val listCategoryInside = mutableListOf<Tag>()
        val listNavInside = document.select(".Singular--Geners").select("li")
        for (i in listNavInside.indices) {
            val nameInside = listNavInside.select("a").eq(i).text()
            val urlInside = listNavInside.select("a").eq(i).attr("href")
            listCategoryInside.add(Tag(nameInside, urlInside))
        }
        return listCategoryInside
    }

    /**
     * A null document gives an empty list; the url argument is not read.
     */
    override suspend fun getEpisodes(url: String, document: Document?): List<Tag> {
        val episodes = mutableListOf<Tag>()
        if (document != null) {
            val listEpisodes =
                document.select(".Episode--Lists").select(".JsutNumber")
            for (i in listEpisodes.indices) {
                val name = listEpisodes.select("a").eq(i).text()
                val url = listEpisodes.select("a").eq(i).attr("href")
                episodes.add(Tag(name,url))
            }
        }
        return episodes
    }

    /**
     * Season names come from the span inside each anchor; a null document yields an empty list.
     */
    override suspend fun getSession(url: String, document: Document?): List<Tag> {
        val session = mutableListOf<Tag>()
        if (document != null) {
            val listSession = document.select("custom--select").select("li")
            for (i in listSession.indices) {
                val name = listSession.select("a").eq(i).select("span").text()
                val url = listSession.select("a").eq(i).attr("href")
                session.add(Tag(name,url))
            }
        }
        return session
    }

    override suspend fun getNextPage(url: String): String {
        return try {
            val document = Jsoup.connect(url).get()
            val pageList = document.select(".page-numbers").select("li").select("a")
            // The last pagination anchor is treated as the next-page link; with no anchors the
            // method ends up returning an empty string.
            pageList.eq(pageList.size - 1).attr("href")
            }catch (e:Exception){
              e.printStackTrace()
              ""
            }
    }

    override suspend fun getMovieDetail(url: String): MovieDetail {
        return try {
            val document = Jsoup.connect(url).get()
            val title = document.select(".Orignal--Post").select("h1").text()
            val description = document.select(".Singular--Story-P").text()
            val rate = document.select(".Roots--Rating").select("span").eq(1).text()
            val poster = document.select(".Box--S--Poster").select("img").attr("src")

            // The Document already fetched is reused for genres, seasons, episodes and the frame
            // id, so these helpers add no requests.
            val category = getAllTags(document)
            val session = getSession(document = document)
            val episodes = getEpisodes(document = document)
            // This fetches the same URL again to collect the post boxes shown on the detail page
            // as related entries.
            val movies = getMovies(url)
            val data = getUrlFrame(document)

            Log.e("TAG", "getMovieDetail: $data" )

            val linksServer =getLinksServer(data)
            Log.e("TAG", "getMovieDetail: $linksServer" )

            MovieDetail(
                title,
                poster,
                description,
                sessions = session,
                episodes = episodes,
                tags = category,
                movies = movies,
                server = linksServer
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure in fetching or parsing returns a default MovieDetail instead of a
            // partial one.
            MovieDetail()
        }
    }

    private fun getLinksServer(url_frame: String):List<Tag>{
        val list = mutableListOf<Tag>()
        try {
            // The request is sent as an XMLHttpRequest POST; each li in the reply is one server,
            // with its quality label in em and its id in data-i.
            val document = Jsoup.connect("https://arablionztv.com/PostServersWatch/$url_frame")
                .header("X-Requested-With", "XMLHttpRequest")
                .post()
            val elements = document.select("li")
            for (singleChild in elements){
                val quality = singleChild.select("em").text()
                val dataServer = singleChild.attr("data-i")
                // Each server costs one more POST, so three servers mean four requests in all; a
                // failed embed lookup still adds a Tag with an empty URL.
                val urlVideo = getIframeUrl(url_frame, dataServer)
                list.add(Tag(quality,urlVideo))
            }
        }catch (e:Exception){
         e.printStackTrace()
        }
        return list
    }

    private fun getIframeUrl(data: String, server: String): String {
        try {
            val request = Jsoup.connect("https://arablionztv.com/Embedder/$data/$server")
                .header("X-Requested-With", "XMLHttpRequest")
                .post()
            val js = request.select("iframe")
            // Only the first iframe's src is used; a reply with no iframe gives an empty string.
            val jsoup = js.attr("src")
            return jsoup
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    private fun getUrlFrame(doc: Document): String {
        val listLinks = doc.select(".WatchBtn.active__link")
        // The loop returns on its first pass, so this yields the data-id of the first matching
        // button; with no match it returns an empty string, which getLinksServer still posts.
        for (i in listLinks.indices) {
            return listLinks.attr("data-id")
        }
        return ""
    }
}
