/*
 * Scrapes one streaming site's HTML with Jsoup and maps it into Movie, Tag and MovieDetail objects
 * for the ScrapingService interface. The list, category and paging methods each download their own
 * page and return an empty list or empty string when an IOException occurs. getMovieDetail
 * downloads the title page and branches on whether it shows a "WatchNow" button. It then reuses
 * getMoviesInPage, getSession and getEpisodes on the fetched documents and collects server iframe
 * links into the detail. Only the detail's watch-page step catches every Exception; the other
 * methods catch only IOException.
 */
package com.fenrevo.vip.remote.scraping

import android.app.Application
import android.util.Log
import com.fenrevo.vip.presentation.extractor.utils.app
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import java.io.IOException
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * Holds no state besides the injected Application, so each call downloads its pages afresh and
 * calls may run in any order.
 */
class Cima4u @Inject constructor(private val appContext: Application) : ScrapingService {


     override suspend fun getMovies(url: String): List<Movie> {

        val listOfMovies = mutableListOf<Movie>()

        try {
            val document = Jsoup.connect(url).get()
            // Every ".post-grid-item" card becomes one Movie, so the result keeps the page's card
            // order.
            val mainMovie = document.select(".post-grid-item")

            mainMovie.apply {
                for (index in 0 until size) {

                    val title = eq(index).select(".post-title.entry-title").select("a").text()
                    val scrapedData = eq(index).select("a.thumb").attr("href")
                    // The image is taken from the index-th ".Half1" element across all matched
                    // cards, not from inside the current card.
                    val scrapedImage = select(".Half1").eq(index).attr("src")
                    // Strips a CSS background wrapper, so "background-image:url(a.jpg);" becomes
                    // "a.jpg"; a plain URL passes through unchanged.
                    val poster =
                        scrapedImage.replace("background-image:url(", "").replace(");", "")
                    // Empty text when a card has no ".Number" span, stored as the movie's Espo
                    // value.
                    val rate = eq(index).select(".Number").select("span").text()
                    listOfMovies.add(Movie(
                        name = title,
                        url = scrapedData,
                        tag = "",
                        webSite = "cima4u",
                        page = url,
                        image = poster,
                        Espo = rate
                    ))
                }
            }
        } catch (exception: IOException) {
            // On a network or HTTP failure the movies added before the exception are still
            // returned, possibly none.
            exception.printStackTrace()
        }

        return listOfMovies
    }

     override suspend fun getMoviesInPage(url: String): List<Movie> {

        val listOfMovies = mutableListOf<Movie>()

        try {
            val document = Jsoup.connect(url).get()
            // Uses the same card parsing as getMovies, but only on the "#rp-anchor-0" block of a
            // detail page; getMovieDetail uses it to list the movies shown on that page.
            val mainMovies = document.select("#rp-anchor-0")

            mainMovies.apply {
                for (index in 0 until size) {

                    val title = eq(index).select(".post-title.entry-title").select("a").text()
                    val scrapedData = eq(index).select("a.thumb").attr("href")
                    val scrapedImage = select(".Half1").eq(index).attr("src")
                    val poster =
                        scrapedImage.replace("background-image:url(", "").replace(");", "")
                    val rate = eq(index).select(".Number").select("span").text()
                    listOfMovies.add(Movie(
                        name = title,
                        url = scrapedData,
                        tag = "",
                        webSite = "cima4u",
                        page = url,
                        image = poster,
                        Espo = rate
                    ))
                }
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
        return listOfMovies
    }

     override suspend fun getCategoryMovie(url: String): List<Tag> {
        Log.e("Cima4u", "getCategoryMovie: $url", )
        val listOfCategories = mutableListOf<Tag>()

        try {
            val document = Jsoup.connect(url).get()
            // Each anchor inside "#LinkList3" becomes a Tag of its visible text and href.
            val mainCategories = document.select("#LinkList3").select("a")

            mainCategories.apply {
                for (index in 0 until size) {
                    val title = eq(index).text()
                    val link = eq(index).attr("href")
                    listOfCategories.add(Tag(title, link))
                }
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
        Log.e("Cima4u", "getCategoryMovie:$listOfCategories ", )
        return listOfCategories
    }

     override suspend fun getCategorySeries(url: String): List<Tag> {

        val listOfCategories = mutableListOf<Tag>()

        try {
            val document = Jsoup.connect(url).get()
            // Narrows to the list items under the "#menu-item-23" submenu of the navigation menu,
            // one Tag per item.
            val mainCategories = document.select(".NavigationMenu")
                                        .select("#menu-item-23")
                                        .select(".sub-menu")
                                        .select("li.menu-item")
            mainCategories.apply {
                for (index in 0 until size) {
                    val title = eq(index).select("a").text()
                    val link = eq(index).select("a").attr("href")
                    listOfCategories.add(Tag(title, link,))
                }
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
        return listOfCategories
    }



    /**
     * Returns no tags without any network request, so detail pages built from it carry no tags.
     */
    override suspend fun getAllTags(url: String): List<Tag> = emptyList()

     override suspend fun getLinksWatch(url: String): List<Tag> = emptyList()

     /**
      * Reads episodes from a document the caller has already fetched instead of downloading url.
      */
     override suspend fun getEpisodes(url: String, document: Document?): List<Tag> {

        val listOfEpisodes = mutableListOf<Tag>()

        // Pairs the i-th anchor's span text with its href, so episode order follows the page's
        // "EpisodesSection" list.
        val episodes = document?.select(".EpisodesSection")?.select("li")
        for (i in 0 until episodes?.size!!) {
            val title = episodes.select("a").eq(i).select("span").text()
            val link = episodes.select("a").eq(i).attr("href")
            listOfEpisodes.add(Tag(title, link))
        }
        return listOfEpisodes
    }

     override suspend fun getSession(url: String, document: Document?): List<Tag> {

        val listOfSession = mutableListOf<Tag>()

        // A null document yields an empty list rather than an error.
        document?.let {
            val session = it.select(".SeasonsSectionsList").select("a")
            session.apply {
                for (i in 0 until size) {
                    val title = eq(i).text()
                    val link = eq(i).attr("href")
                    listOfSession.add(Tag(title, link))
                }
            }
        }

        return listOfSession
    }



    override suspend fun getNextPage(url: String): String {
        var nextPage = ""
        try {
            val document = Jsoup.connect(url).get()
            // Empty string when there is no ".next.page-numbers" link, which callers can treat as
            // the last page.
            nextPage = document.select(".next.page-numbers").attr("href")
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
        return nextPage
    }

    override suspend fun getMovieDetail(url: String): MovieDetail {
        // Returned unchanged, with defaults only, if the first download throws an IOException.
        var movieDetail = MovieDetail()

        try {
            val document = Jsoup.connect(url).get()

            // Pages showing a "WatchNow" button are followed to a separate watch page; the others
            // hold their server list on the same page.
            if (document.select("span.WatchNow").hasText()){


                val description = document.select(".Story").select("p").text()
                val poster = document.select(".single-poster").select("img").attr("src")
                Log.e("Cima4u", "getMovieDetail: ${document.select(".single-poster")}", )
                getAllTags(url)
                val moviesInPage = getMoviesInPage(url)


                // Takes the third anchor (index 2) of the side panel; an empty string results if
                // there are fewer anchors.
                var watchLink = document.select(".post-single-side").select("a").eq(2).attr("href") // href link

                Log.e("Cima4u", "url watch: $watchLink", )
                // A "javascript" href is not a usable page, so the third anchor of
                // ".SingleContentSide" is tried instead.
                if (watchLink.contains("javascript")){
                    watchLink = document.select(".SingleContentSide").select("a").eq(2).attr("href")
                    Log.d("TAG", "getContentMovies: $watchLink")
                }

                // Any failure while loading the watch page keeps the details gathered so far
                try {
                    val watchResponse = app.get(watchLink)
                    Log.e("TAG", "getMovieDetail: ${watchResponse.document.title()}")
                    val watchDocument = app.get(watchLink).document



                    val title = watchDocument.select(".post-title.entry-title").text()
                    val listSession = getSession(document = watchDocument)
                    val listEpisodes = getEpisodes(document = watchDocument)
                    val listTag = mutableListOf<Tag>()

                    // Each ".tabcontent" pane holds one server's iframe.
                    val liScrapeWatchLinks = watchDocument.select(".watch-server-content").select(".tabcontent")



                    liScrapeWatchLinks.apply {
                        for (i in 0 until size) {
                            val href = eq(i).select("iframe").attr("src")
                            // Servers are numbered from one, so pane 0 becomes "Server 1".
                            listTag.add(Tag("Server ${i + 1}", href))

                        }
                    }
                    Log.e(
                        "TAG",
                        "getMovieDetail  html : $liScrapeWatchLinks",
                        )


                    // Story and poster come from the title page, while name, seasons, episodes and
                    // servers come from the watch page.
                    movieDetail = MovieDetail(
                        story = description,
                        image = poster,
                        name = title,
                        sessions = listSession,
                        episodes = listEpisodes,
                        tags = emptyList(),
                        movies = moviesInPage,
                        server = listTag
                    )

                    Log.e("Cima4u", "getMovieDetail: ${movieDetail.server}", )
                } catch (exception: Exception) {
                    Log.e("Cima4u", "getMovieDetail: $exception")
                    // Keeps the story, poster and related movies so the screen still has content
                    // when the watch page fails.
                    movieDetail = MovieDetail(story = description, image = poster, movies = moviesInPage)
                }


            } else {
                val document = Jsoup.connect(url).get()

            val title = document.select(".SingleContent").select("h1").text()
            val poster = document.select(".SinglePoster").select("img").attr("src")
            val listSession = getSession(url, document)
            // watchLink is assigned here but not read later.
            var watchLink = document.select(".serversWatchSide").select("a").eq(0).attr("data-link")
            val listEpisodes = getEpisodes(url, document)
            val allTags = getAllTags(url)

            val listTag = mutableListOf<Tag>()
            // Every anchor in ".serversWatchSide" is one server, and its "data-link" value
            // identifies it.
            val liScrapeWatchLinks = document.select(".serversWatchSide").select("a")

            for (link in liScrapeWatchLinks) {
                // One POST per server; the iframe in the response gives the playable source. An
                // IOException here reaches the outer catch, dropping every detail gathered.
                val doc = Jsoup.connect("https://tv.cimaaa4u.cfd/structure/server.php?id=" + link.attr("data-link")).userAgent("Mozilla").post()
                val href = doc.select("iframe").attr("src")
                listTag.add(Tag(link.text(), href))
               }


            // This branch sets no story and no related movies, so those keep MovieDetail's
            // defaults.
            movieDetail = MovieDetail(
                name = title,
                image = poster,
                tags = allTags,
                sessions = listSession,
                episodes = listEpisodes,
                server = listTag
            )
            }


        } catch (exception: IOException) {
            // Only IOException is caught here; other exceptions from the title-page branch
            // propagate to the caller.
            exception.printStackTrace()
        }
        return movieDetail
    }





}
