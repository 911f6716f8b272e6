/*
 * Scrapes a movie site's HTML pages with Jsoup into Movie lists and a MovieDetail. getMovies reads
 * a listing page, and getMoviesInPage reuses it. getMovieDetail fetches a page once and passes the
 * parsed Document to the session, episode and server helpers. Most other ScrapingService methods
 * return empty results, so callers get no categories, tags, episodes, watch links or next page.
 * Exceptions are caught and logged, and whatever was built before the failure is returned.
 */
package com.fenrevo.vip.remote.scraping

import android.util.Log
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class Fajer @Inject constructor(

) : ScrapingService {

    /**
     * Returns an empty list without any network request, as do the other list-returning overrides
     * below that have no scraping code.
     */
    override suspend fun getCategoryMovie(url: String): List<Tag> {
        return emptyList()
    }

    override suspend fun getCategorySeries(url: String): List<Tag> {
        return emptyList()
    }

    override suspend fun getAllTags(url: String): List<Tag> {
        return emptyList()
    }

    override suspend fun getSession(url: String, document: Document?): List<Tag> {
        return emptyList()
    }

    /**
     * Delegates to getMovies, so a paged listing and a plain listing are parsed the same way.
     */
    override suspend fun getMoviesInPage(url: String): List<Movie> {
        return getMovies(url)
    }

    override suspend fun getMovies(url: String): List<Movie> {

        // Movies are appended one by one, so a failure partway through returns only those parsed
        // before it.
        val list: MutableList<Movie> = ArrayList()
        var name: String
        var urlMovie: String
        var img: String
        var tag: String
        var esp: String
        try {
            val ipagemovie = Jsoup.connect(url).get()
            val divitem = ipagemovie.select("div.items").select("article")
            // The name, link and poster come from index i across the selections of all articles.
            // They line up only if each article has exactly one ".data h3 a" and one ".poster
            // img". If article 0 has no poster, it gets article 1's src.
            for (i in divitem.indices) {
                name = divitem.select(".data").select("h3").select("a")
                    .eq(i).text()
                urlMovie =
                    divitem.select(".data").select("h3").select("a")
                        .eq(i).attr("href")
                img = divitem.select(".poster").select("img")
                    .eq(i).attr("src")
                // The episode count and quality are taken from inside the i-th article only, so
                // they cannot shift. They become "" when the element is missing.
                esp = divitem.eq(i)
                    .select(".epsnumber--tag").select("span").text()
                tag = divitem.eq(i)
                    .select(".quality").text()
                // Each movie gets id 0 and the fixed source "fajer", and the listing URL is stored
                // alongside its own link.
                val collections =
                    Movie(
                        0,
                        name,
                        urlMovie,
                        tag,
                        "fajer",
                        url,
                        img,
                        esp,
                    )
                list.add(collections)
            }
        } catch (e: Exception) {
            Log.e("TAG", "getMovies: $e", )
            e.printStackTrace()
        }
        return list

    }

    /**
     * An empty string tells callers there is no further page.
     */
    override suspend fun getNextPage(url: String): String = ""

    override suspend fun getEpisodes(url: String, document: Document?): List<Tag> {
        return emptyList()
    }

    override suspend fun getLinksWatch(url: String): List<Tag> {
        return emptyList()
    }

    override suspend fun getMovieDetail(url: String): MovieDetail {
        var nameMovie: String
        var img: String
        var story: String
        var rate: String
        // This default is returned unchanged if the fetch or any parsing step throws, because it
        // is replaced only after every field is built.
        var moviedetails = MovieDetail()
        try {
            val ipageMovieDetail = Jsoup.connect(url).get()
            // text() joins all matched elements with spaces, so several matching headings merge
            // into one name.
            nameMovie = ipageMovieDetail.select(".data").select("h1")
                .text()
            story = ipageMovieDetail.select("div#info")
                .select("p").text()
            rate = ipageMovieDetail.select("div.repimdb")
                .select("strong").text()
            img = ipageMovieDetail.select(".poster").select("img")
                .attr("src")

            val listTags =
                getAllTags(url)

            val listSession =
                getSession(document = ipageMovieDetail)

            val listEpisodes =
                getEpisodes(document = ipageMovieDetail)

            // Fetches the same URL again and applies the listing selectors to it, which costs a
            // second network request.
            val listMoviesRelated =
                getMovies(url)

            // Reuses the already parsed document instead of fetching again.
            val listLinks =
                getLinksServer(ipageMovieDetail)

            moviedetails = MovieDetail(
                name = nameMovie,
                image = img,
                story = story,
                sessions = listSession,
                episodes = listEpisodes,
                tags = listTags,
                movies = listMoviesRelated,
                server = listLinks
            )

        } catch (e: Exception) {
            // The exception is swallowed, so the method still logs and returns the default detail.
            e.printStackTrace()
        }

        Log.e("TAG", "getMovieDetail: $moviedetails", )
        return moviedetails

    }

    /**
     * Turns every li on the whole page, not only the server list, into a Tag named by its em text.
     * The name is "" when the li has no em.
     */
    private fun getLinksServer(document: Document): List<Tag> {
        var tag: Tag
        val listTag = mutableListOf<Tag>()
        try {
            val lis = document.select("li")

            for (li in lis) {
                val name = li.select("em").text()
                val url = ""

                tag = Tag(
                    name = name,
                    link = url
                )

                listTag.add(tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return listTag
    }

}
