/*
 * Scrapes listing, category, season, episode and detail pages of one site with Jsoup, turning HTML
 * elements into Movie, Tag and MovieDetail values for the ScrapingService interface. Each public
 * method fetches its own URL, except getEpisodes and getSession, which read a Document that
 * getMovieDetail has already fetched. getMovieDetail ties the rest together: it parses the page,
 * collects episodes, seasons and related movies, then fetches a separate watching page through
 * getLinksMovies. Most methods catch every exception and return what they had collected, so a
 * failed request shows up as an empty or partial result rather than an error.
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

/**
 * Holds no state, and every method builds a fresh list, so one instance can serve any number of
 * calls.
 */
class CimaNow @Inject constructor() :ScrapingService {
    override suspend fun getMovies(url:String): List<Movie>{
        val list: MutableList<Movie> = mutableListOf()
        try {
            val document: Document = Jsoup.connect(url).get()
            // Each article inside any section is one card, and the loop reads its fields by index
            // i from this collection.
            val movies = document.select("section").select("article")
            for (i in 0 until movies.size) {
                val title = movies.eq(i).select("li[aria-label=title]").text()
                val link = movies.select("a:first-child").eq(i).attr("href")
                var image = movies.select("img").eq(i).attr("data-src")
                // Lazy-loaded images keep their URL in data-src; when that attribute is empty, the
                // plain src is used instead.
                if (image.isEmpty())
                    image = movies.select("img").eq(i).attr("src")
                // A chapter number is read from the third item of the first list only when it
                // contains the Arabic episode word, and that word is removed, so the word followed
                // by " 12" yields " 12" with its leading space kept; any other text yields an
                // empty string.
                val chapterNumber = if (movies.eq(i).select("ul").eq(0).select("li").eq(2).text()
                        .contains("الحلقة")
                ) {
                    movies.eq(i).select("ul").eq(0).select("li").eq(2).text()
                        .replace("الحلقة", "")
                } else ""
                // The date is the second item of the card's second list; a missing element gives
                // an empty string rather than an exception.
                val date = movies.eq(i).select("ul").eq(1).select("li").eq(1).text()
                list.add(Movie(-1,title,link,date,"cimaNow",url,image,chapterNumber))
            }
        } catch (e: Exception) {
            // A failure partway through the loop keeps the cards already added.
            e.printStackTrace()
        }
        Log.e("TAG", "getMovies: $list", )
        return list
    }
    override suspend fun getMoviesInPage(url:String): List<Movie>{
        val list: MutableList<Movie> = mutableListOf()
            // Unlike getMovies, a network or parse failure propagates to the caller;
            // getMovieDetail turns the IOException case into an empty list.
            val document: Document = Jsoup.connect(url).get()
            val movies = document.select("#related").select("li")
            for (i in 0 until movies.size) {
                // The second image of each related item supplies both the title, through its alt
                // text, and the picture.
                val title = movies.eq(i).select("img").eq(1).attr("alt")
                val link = movies.select("a").eq(i).attr("href")
                val image = movies.eq(i).select("img").eq(1).attr("src")
                val chapterNumber = if (movies.eq(i).select("ul").eq(0).select("li").eq(2).text()
                        .contains("الحلقة")
                ) {
                    movies.eq(i).select("ul").eq(0).select("li").eq(2).text()
                        .replace("الحلقة", "")
                } else ""
                val date = movies.eq(i).select("ul").eq(1).select("li").eq(1).text()
                list.add(Movie(-1,title,link,date,"cimaNow",url,image,chapterNumber))
            }
        return list
    }
    override suspend fun getCategoryMovie(url:String): List<Tag>{
        val list: MutableList<Tag> = mutableListOf()
        try {
            // Each section is a possible category block, and one whose span holds no link is
            // skipped.
            Jsoup.connect(url).get().select("section").run {
                for (i in 0 until size) {
                    val name = eq(i).select("span:not(em)").text()
                    val link = eq(i).select("span").select("a").attr("href")
                    // A fixed Arabic label that shares the span is stripped, so only the category
                    // name remains.
                    val name2 = name.replace( "شاهد الكل","")
                    if (link.isNotEmpty())
                        list.add(Tag(name2,link))

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }
    override suspend fun getCategorySeries(url:String): List<Tag>{
        val list: MutableList<Tag> = mutableListOf()
        try {
            // Parses exactly as getCategoryMovie does; only the requested URL differs.
            Jsoup.connect(url).get().select("section").run {

                for (i in 0 until size) {
                    val name = eq(i).select("span:not(em)").text()
                    val link = eq(i).select("span").select("a").attr("href")
                    val name2 = name.replace( "شاهد الكل","")
                    if (link.isNotEmpty())
                        list.add(Tag(name2,link))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }
    override suspend fun getAllTags(url:String): List<Tag>{
        // No tags are scraped for this site, so getMovieDetail always receives an empty tag list.
        return emptyList()
    }

    override suspend fun getLinksWatch(url:String): List<Tag>{
        TODO("Not yet implemented")
    }
    override suspend fun getEpisodes(url:String, document: Document?):List<Tag>{
        val list:MutableList<Tag> = mutableListOf()
        // A null document yields an empty list, and no request is made.
        if (document!=null) {
            val episodes = document.select("#eps").select("li")

            for (i in 0 until episodes.size) {
                val nameEpisode = episodes.eq(i).select("em").text()
                val episodeHref = episodes.eq(i).select("a").attr("href")
                list.add(Tag(nameEpisode,episodeHref))
            }
        }
        return list
    }
    override suspend fun getSession(url:String, document: Document?):List<Tag>{
        val list:MutableList<Tag> = mutableListOf()
        if (document!=null) {
            // Seasons are the list items of the first section only.
            val seasons = document.select("section").eq(0).select("ul").select("li")
            for (i in 0 until seasons.size) {
                val nameSeason = seasons.eq(i).select("a").text()
                val seasonHref = seasons.eq(i).select("a").attr("href")
                list.add(Tag(nameSeason,seasonHref))
            }
        }
        return list
    }

    override suspend fun getNextPage(url:String)=
      try {
          // Finds the link of the pager item right after the active one; on the last page there is
          // no such sibling and attr returns an empty string, the same value a failed request
          // returns.
          Jsoup.connect(url).get().select("body > ul").select("li.active + li ").select("a").attr("href")
      }
      catch (e:Exception){
          e.printStackTrace()
          ""
      }

    override suspend fun getMovieDetail(url:String): MovieDetail{
        var movieDetail = MovieDetail()
        try {
            val document = Jsoup.connect(url).userAgent("Mozilla").get()
            val title = document.select("article").select("ul").eq(0).select("img")
                .attr("alt")
            val storyLine = document.select("article").select("ul").eq(1).select("li")
                .eq(0).select("p").text()
            val image = document.select("figure").select("img").attr("src")
            val allTags = getAllTags(url)
            val episodes = getEpisodes(document = document)
            // A page without episodes is treated as a movie and its seasons are not parsed.
            val sessions: List<Tag> ?= if (episodes !=null && episodes.isEmpty()) emptyList()
            else getSession(document = document)
            val linkWatching =
            document.select(".btn.btn-light.btn-pill.d-flex.align-items-center").attr("href")
            // Movies have no episodes: links come from the page itself, otherwise from the first episode
            val links:List<Tag> =
                if (episodes!=null && episodes.isEmpty()) getLinksMovies("${url}watching/") else
                getLinksMovies(episodes?.get(0)?.link+"watching/")
            // Only an IOException from the related-movies request becomes an empty list here; any
            // other exception reaches the outer catch.
            val moviesRelated = try { getMoviesInPage(url) } catch (e: IOException) { emptyList() }
            movieDetail = MovieDetail(
                name = title,
                image = image,
                story = storyLine,
                episodes = episodes,
                tags = allTags,
                sessions = sessions,
                links = links,
                movies = moviesRelated
            )
        } catch (e: Exception) {
            // On any failure, the default MovieDetail created before the try is returned.
            e.printStackTrace()
        }
        println("getContentMovies: $movieDetail")
        return movieDetail
    }
  private  fun getLinksMovies(url:String):List<Tag>{
      val list:MutableList<Tag> = mutableListOf()
        try {
            val document = Jsoup.connect(url).userAgent("Mozilla").get()
            // Links come from the third quality block inside the download section.
            val links= document.select("#download").select("[aria-label=quality]").eq(2).select("a")
            Log.e("TAG", "getLinksMovies: $links")
            // Index 0 is skipped, so four anchors give three tags, taken from indices 1 to 3.
            for (i in 1 until links.size){
                val nameServer = links.eq(i).select("a").text()
                val link = links.eq(i).select("a").attr("href")
                list.add(Tag(nameServer,link))
            }
            return list
        }
        catch (e:Exception){
            e.printStackTrace()
        }
      return list
    }



}
