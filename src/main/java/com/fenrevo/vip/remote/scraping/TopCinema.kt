/*
 * Scrapes listing, category, pagination and detail pages of the TopCinema site with Jsoup and maps
 * them into Movie, Tag and MovieDetail values. Listing pages are fetched through app.get, while
 * all other pages go through Jsoup.connect. getMovieDetail first parses the detail page through
 * getDetailMovies. For non-series urls it then calls getServerLink, which reads a server entry
 * from the watch page and posts it to a server endpoint to get an iframe source. Failures are
 * caught, so callers get empty or partial lists, or a default MovieDetail.
 */
package com.fenrevo.vip.remote.scraping

import android.util.Log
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
 * Holds no state between calls; each method fetches its own page, so the methods can be called in
 * any order.
 */
class TopCinema @Inject constructor() : ScrapingService {


    /**
     * Builds one Movie per .Small--Box card on the listing page; an IOException is logged and the
     * movies collected before it are returned.
     */
    override suspend fun getMovies(url: String): List<Movie> {


        val movies: MutableList<Movie> = mutableListOf()
        try {
            val doc = app.get(url)

            val smallBoxSelected: Elements = doc.document.select(".Small--Box")

            // Iterates by index, with eq(i) picking a one-element selection for the current card.
            smallBoxSelected.size.let { for (i in 0..<it) {

                val name: String = smallBoxSelected.eq(i).select("a").select("h").text()
                val link: String = smallBoxSelected.eq(i).select("a").attr("href")
                val image: String = smallBoxSelected.eq(i).select("img").attr("data-src")
                // Removes the Arabic episode word but does not trim, so surrounding spaces stay in
                // Espo.
                val number: String = smallBoxSelected.eq(i).select(".number").text().replace("حلقة","")
                val ul = smallBoxSelected.eq(i).select(".liList").select("li")

                var year = ""

                // The year is the first li only when the card lists at least two items; a card
                // with one li keeps an empty tag.
                if(ul.size >= 2 ) year = ul.eq(0).text()

                // Unlike getMovies(doc), this records the listing url as the page of each movie.
                movies.add(Movie(name = name, url = link, tag = year, webSite = "TopCinema", page = url, image = image, Espo = number))
            } }


        } catch (e: IOException) {
            Log.e("TAG", "getMovies: $e")
        }
        return movies

    }

    override suspend fun getMoviesInPage(url: String): List<Movie> {
        TODO("Not yet implemented")
    }


    /**
     * Reads the links under menu item 73 and returns their hrefs unchanged; any exception yields
     * whatever was added before it.
     */
    override suspend fun getCategoryMovie(url: String): List<Tag> {
        val categories: MutableList<Tag> = mutableListOf()
        try {
            val doc: Document = Jsoup.connect(url).get()
            val mainCategory: Elements = doc.select("#menu-item-73").select("a")
            for (a: Element in mainCategory) {
                val name: String = a.text()
                val href: String = a.attr("href")
                categories.add(Tag(name, href))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return categories
    }

    /**
     * Appends links from menu items 112, 152 and 157 in that order, then resolves relative links.
     */
    override suspend fun getCategorySeries(url: String): List<Tag> {
        val categories: MutableList<Tag> = mutableListOf()
        try {
            val doc: Document = Jsoup.connect(url).get()
            val foreignCategory: Elements = doc.select("#menu-item-112").select("a")
            for (a: Element in foreignCategory) {
                val name: String = a.text()
                val href: String = a.attr("href")
                categories.add(Tag(name, href))
            }
            val asianCategory: Elements = doc.select("#menu-item-152").select("a")
            for (a: Element in asianCategory) {
                val name: String = a.text()
                val href: String = a.attr("href")
                categories.add(Tag(name, href))
            }
            val turkeyCategory: Elements = doc.select("#menu-item-157").select("a")
            for (a: Element in turkeyCategory) {
                val name: String = a.text()
                val href: String = a.attr("href")
                categories.add(Tag(name, href))
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Relative links are resolved against the page url
        return categories.map {
          if(!it.link.contains("https")) it.copy(link = url + it.link)
          else it
        }
    }

    override suspend fun getAllTags(url: String): List<Tag> {
        TODO("Not yet implemented")
    }

    override suspend fun getLinksWatch(url: String): List<Tag> {
        TODO("Not yet implemented")
    }

    override suspend fun getEpisodes(url: String, document: Document?): List<Tag> {
        TODO("Not yet implemented")
    }

    override suspend fun getSession(url: String, document: Document?): List<Tag> {
        TODO("Not yet implemented")
    }

    /**
     * Returns the href of the pagination link whose text contains "»", otherwise the input url, so
     * a caller gets the same url back when there is no next page.
     */
    override suspend fun getNextPage(url: String): String {

        // Starting from url also makes a failed fetch return the input url.
        var linkHref = url;
        try {
            val document: Document = Jsoup.connect(url).get()


            val links = document.select(".paginate .page-numbers").select("li a")

            linkHref = links.find { it.text().contains("»") }?.attr("href") ?: url


        } catch (e: Exception) {
            e.printStackTrace()
        }

        Log.e("TAG", "getNextPage: $linkHref", )

        return  linkHref

    }

    /**
     * Merges the parsed details with server links; a non-IOException from getServerLink reaches
     * the outer catch and discards the details too, giving an empty MovieDetail.
     */
    override suspend fun getMovieDetail(url: String): MovieDetail {

        var urlCopy = url



        try {

            val moviesDetail = getDetailMovies(url);


            var serversLinks = MovieDetail();

            // Series pages have no watch servers of their own
            if(!urlCopy.contains("series/")) {
                serversLinks = try { getServerLink("${urlCopy}watch") } catch (e: IOException) { serversLinks }
            }


            return MovieDetail(
                name = moviesDetail.name,
                image  = moviesDetail.image,
                story  = moviesDetail.story,
                tags = moviesDetail.tags,
                movies = moviesDetail.movies,
                sessions = moviesDetail.sessions,
                episodes = moviesDetail.episodes,
                links = serversLinks.links,
                server = serversLinks.server,
                )



        }catch (e: Exception){ }

        return MovieDetail()

    }


   /**
    * Parses name, story, image, taxonomy tags, related movies, seasons and episodes from one
    * detail page.
    */
   private suspend fun getDetailMovies(url: String): MovieDetail {

        var movies = MovieDetail()
        try {

            val document = Jsoup.connect(url).get()


            val tags = mutableListOf<Tag>()
            val seasons = mutableListOf<Tag>()
            val episodes = mutableListOf<Tag>()
            val relatedMovies = mutableListOf<Movie>()


            val name = document.select("h1.post-title").text()
            val story = document.select(".story").text()
            Log.e("TAG", "getDetailMovies: image ${document.select("div.image img")}", )
           var image = document.select("div.image img").attr("data-src")

            // Falls back to src when the image has no data-src attribute.
            if (image.isEmpty())  image = document.select("div.image img").attr("src")
            val ul = document.select("ul.RightTaxContent").select("li")


            for (i in 0..<ul.size) {
                val key = ul.eq(i).select("a").text()
                val link = ul.eq(i).select("a").attr("href")



                // List items without link text are skipped.
                if (key.isNotEmpty()) tags.add(Tag(key, link))
            }


            // Related movies come from the .Posts--List cards on this same page.
            relatedMovies.addAll(getMovies(document))


            val sessionsTag = document.select("div.Small--Box.Season")

            for (el in sessionsTag) {
                val seasonName = el.select(".epnum").text()
                val seasonLink = el.select("a").attr("href")
                seasons.add(Tag(seasonName, seasonLink))
            }
            Log.e("TAG", "getDetailMovies: $seasons" )

            val episodesTag = document.select("section.allepcont a")

            for (el in episodesTag) {
                val episodeLink = el.attr("href")
                val episodeIcon= el.select("div.epnum span").text()
                val episodeName = el.select("div.epnum").text()


                // Joins the span text with the div text after the Arabic episode word is removed
                // and trimmed.
                val name = "$episodeIcon ${episodeName.replace("الحلقة", "").trim()}"


                episodes.add(Tag(name,episodeLink))

            }


            // Fields are set together only after the whole page is parsed, so an exception partway
            // leaves every field at its default.
            movies = movies.copy(name = name, story = story, image = image, sessions = seasons, episodes = episodes, movies = relatedMovies, tags = tags)


        } catch (e: Exception) {
            Log.e("TAG", "getDetailMovies: $e" )
        }

        return movies

    }


    /**
     * Has no catch of its own, so network and parse errors propagate to getMovieDetail.
     */
    private suspend fun getServerLink(url: String): MovieDetail {

        Log.e("TAG", "getServerLink: $url", )

        val doc = Jsoup.connect(url).get()

        var movies = MovieDetail()

        // Takes the third server entry (index 2); with fewer entries, Jsoup returns empty strings
        // for the attribute.
        val serverTag = doc.select(".watch--servers--list").select("li").eq(2).attr("data-server")
        val serverTagID = doc.select(".watch--servers--list").select("li").eq(2).attr("data-id")


        Log.e("TAG", "getServerLink: $serverTag  $serverTagID", )

        // Posts the entry's id and server value as form fields, sending an XMLHttpRequest header
        // and the watch page as referrer; the response is parsed as HTML.
        val backServer = Jsoup.connect("https://web2.topcinema.cam/wp-content/themes/movies2023/Ajaxat/Single/Server.php").
                header("X-Requested-With","XMLHttpRequest")
                .referrer(url)
                .data("id",serverTagID).
                data("i",serverTag)
                .post()


        val servers = mutableListOf<Tag>()
        val links = mutableListOf<Tag>()

        val iframeSource = backServer.select("iframe").attr("src")


        // A single server is returned under a fixed Arabic label, and links stays empty.
        servers.add(Tag("متعدد الجودات",iframeSource));

        movies = movies.copy(server = servers, links = links)

        return movies;



    }

    /**
     * Parses the same card layout as getMovies(url), but only inside .Posts--List, without a page
     * url and without removing the episode word.
     */
    fun getMovies(doc: Document): List<Movie> {

        val movies: MutableList<Movie> = mutableListOf()
        try {

            val smallBoxSelected: Elements = doc.select(".Posts--List").select(".Small--Box")

            smallBoxSelected.size.let { for (i in 0..<it) {

                val name: String = smallBoxSelected.eq(i).select("a").select("h").text()
                val link: String = smallBoxSelected.eq(i).select("a").attr("href")
                val image: String = smallBoxSelected.eq(i).select("img").attr("data-src")
                val number: String = smallBoxSelected.eq(i).select(".number").text()
                val ul = smallBoxSelected.eq(i).select(".liList").select("li")

                var year = ""

                // Same rule as the listing parser: the year is taken only when there are at least
                // two list items.
                if(ul.size >= 2 ) year = ul.eq(0).text()

                movies.add(Movie(name = name, url = link, tag = year, webSite = "TopCinema", image = image, Espo = number))
            } }

        } catch (e: IOException) {
        }
        return movies

    }

}
