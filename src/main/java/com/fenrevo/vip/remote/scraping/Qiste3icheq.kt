/*
 * Scrapes one website with Jsoup, turning listing pages, episode lists, pagination and detail
 * pages into Movie, Tag and MovieDetail values for the ScrapingService contract. Most fetching
 * methods download their own page with a blocking Jsoup call inside the suspend function, pick
 * elements by CSS class, and on failure print or log the exception and return what they have
 * collected. Category methods only append fixed paths to the base URL they receive and make no
 * request. getMovieDetail delegates parsing to getDetailMovies, and no state is shared between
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

/**
 * Has no constructor dependencies, so injection can create it without bindings; every method works
 * only from the URL it is given.
 */
class Qiste3icheq @Inject constructor() : ScrapingService {
    val TAG="Qiste3icheq"
    override suspend fun getMovies(url: String): List<Movie> {
       val movie=ArrayList<Movie>()
        try {
            // Jsoup's get blocks the calling thread, so the caller's coroutine dispatcher decides
            // which thread waits on the network.
            val doc= Jsoup.connect(url).get()
            val content=doc.select(".type_item_box")
            val count=content.size
              // Each .type_item_box becomes one Movie, so a page with no boxes returns an empty
              // list.
              for (i in 0 until count){
                  // Title and image are matched across all boxes by position, so they line up with
                  // box i only while every box has exactly one .item_title and one .item_img;
                  // link, story and ribbon are read inside box i itself.
                  val name= content.select(".item_title").eq(i).text()
                  val  link=content.eq(i).select("a").attr("href")
                  val  image=content.select(".item_img").eq(i).attr("data-image")
                  val  story=content.eq(i).select(".item_overlap").select("span").text()
                  val  durantion=content.eq(i).select(".ribbon").text()
                  // The listing URL is stored as page, so each item records which page it was
                  // scraped from.
                  movie.add(Movie(
                      name = name,
                      url = link,
                      tag = durantion,
                      webSite = "qiste",
                      image = image,
                      Espo = story,
                      page = url
                  ))
            }

        }catch (ex:Exception){

         // Any failure, even part-way through the loop, is printed, and the movies parsed before
         // it are still returned.
         ex.printStackTrace()
        }
        return movie
    }

    override suspend fun getMoviesInPage(url: String): List<Movie> {
         return emptyList()
    }

    override suspend fun getCategoryMovie(url: String): List<Tag> {
        val genre=ArrayList<Tag>()
        // Built without a request: with base B this tag points to B/watch/movies/, and a base
        // ending in a slash gives a double slash.
        genre.add(Tag("جميع الافلام","${url}/watch/movies/"))
        return genre
    }

    override suspend fun getCategorySeries(url: String): List<Tag> {
        val genre=ArrayList<Tag>()
        // Same as the movie category, but it yields two tags in this fixed order.
        genre.add(Tag("جميع المسلسلات","${url}/watch/tvshows/"))
        genre.add(Tag("جميع المسلسلات المدبلجة","${url}/genre/series-mudablij-117/"))
        return genre
    }

    override suspend fun getAllTags(url: String): List<Tag> {
        return emptyList()
    }

    override suspend fun getLinksWatch(url: String): List<Tag>  = emptyList()

    /**
     * The document argument is ignored; the page is always fetched again from url.
     */
    override suspend fun getEpisodes(url: String, document: Document?): List<Tag> {
        val episodes=ArrayList<Tag>()
        try {
            val doc = Jsoup.connect(url).userAgent("Mozilla").get()
            // Each anchor in the season episode list gives one Tag, with its bold text as the
            // label and its href as the link.
            val content=doc.select(".items_list.season-eps").select("a")
            val count=content.size
            for (i in 0 until count){
                val name=content.eq(i).select("b").text()
                val  url=content.eq(i).attr("href")
                episodes.add(Tag(name,url))

            }

        }catch(ex:Exception){
            ex.printStackTrace()
        }
        return episodes
    }

    override suspend fun getSession(url: String, document: Document?): List<Tag>  = emptyList()

    /**
     * Only IOException is caught, so other exceptions reach the caller.
     */
    override suspend fun getNextPage(url: String): String {
        var next: String
        try {
            val doc= Jsoup.connect(url).get()
            // With five pagination anchors the code reads index 3; with zero or one it returns an
            // empty string.
            val content=doc.select(".pagination").select("a")
            // the second-to-last pagination link points to the next page
            next=if (content.size>=2) content.eq(content.size-2).attr("href") else ""

        }catch(ex:IOException){
            ex.printStackTrace()
            next=""
        }
        return next
    }

    /**
     * Copies the parsed fields from getDetailMovies, but links and server come from a freshly
     * built MovieDetail, so they always hold its default values.
     */
    override suspend fun getMovieDetail(url: String): MovieDetail {
        return try {
            val movie=getDetailMovies(url)
            val movie2=MovieDetail()

              MovieDetail(
                  name = movie.name,
                  image = movie.image,
                  story = movie.story,
                  sessions = movie.sessions,
                  episodes = movie.episodes,
                  tags = movie.tags,
                  movies = movie.movies,
                  links = movie2.links,
                  server = movie2.server
             )

        }catch (ex:Exception){

            // getDetailMovies catches its own errors, so a failed fetch usually arrives here as
            // its empty MovieDetail rather than as an exception.
            MovieDetail()
        }

    }
    /**
     * Fields are assigned only after all parsing succeeds, so an exception leaves every field at
     * its default; sessions, movies and tags are always set to empty lists.
     */
    private suspend fun getDetailMovies(url: String): MovieDetail{
        val movieDetail=MovieDetail()
       try {
            val doc= Jsoup.connect(url).get()
            val genre=ArrayList<Tag>()
            val sessions=ArrayList<Tag>()
            val episodes=ArrayList<Tag>()
            val movies=ArrayList<Movie>()
            val name=doc.select(".title").text()
            val story=doc.select(".description").select("span").text()
            val image=doc.select(".poster-wrapper").select("img").attr("src")
            val content=doc.select(".items_list.season-eps").select("a")
            for (e in content){
                val url=e.attr("href")
                val name=e.select("b").text()
                episodes.add(Tag(name,url))
            }

            movieDetail.name=name
            movieDetail.story=story
            movieDetail.image=image
            movieDetail.sessions=sessions
            movieDetail.episodes=episodes
            movieDetail.movies=movies
            movieDetail.tags=genre


       }catch (ex:Exception){
           Log.e("TAG", "getDetailMovies: "+ex )
       }
        return movieDetail

    }
    /**
     * Catches nothing, so network or parse errors propagate to the caller.
     */
    private suspend fun getServerLink(url: String): MovieDetail {
        Log.e("TAG", "getServerLink: "+url )
        val serversDetail=MovieDetail()
        val doc= Jsoup.connect(url).get()
        // Reads both attributes from the third list item; with fewer than three items both are
        // empty strings.
        val  server1=doc.select(".watch--servers--list").select("li").eq(2).attr("data-server")
        val  server2=doc.select(".watch--servers--list").select("li").eq(2).attr("data-id")

        Log.e("TAG", "getServerLink: "+server1+"  "+server2)
        // Posts those values as i and id with an XMLHttpRequest header and the watch page as
        // referrer, and parses the reply as HTML.
        val postData=Jsoup.connect("https://web2.topcinema.cam/wp-content/themes/movies2023/Ajaxat/Single/Server.php")
            .header("X-Requested-With","XMLHttpRequest")
            .referrer(url)
            .data("id",server2)
            .data("i",server1)
            .post()
        val servers=ArrayList<Tag>()
        val links=ArrayList<Tag>()
        // The first iframe's src becomes the only server entry, while links stays empty.
        val link_1=postData.select("iframe").attr("src")
        servers.add(Tag("متعدد الجودات",link_1))
        serversDetail.server=servers
        serversDetail.links=links
        return serversDetail
    }


}
