/*
 * Declares the suspend operations every scraping source provides: listings, paging, categories,
 * tags, episodes, seasons, watch links and details. Nullable return types on some methods let an
 * implementation return null there.
 */
package com.fenrevo.vip.remote.scraping

import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import java.io.IOException
import org.jsoup.nodes.Document

interface ScrapingService {



    suspend fun getMovies(url: String): List<Movie>?


    @Throws(IOException::class)
    suspend fun  getMoviesInPage(url: String): List<Movie>?


    suspend fun getCategoryMovie(url: String): List<Tag>

    suspend fun getCategorySeries(url: String): List<Tag>


    /**
     * The annotation declares IOException for Java callers; Kotlin callers are not forced to
     * handle it.
     */
    @Throws(IOException::class)
    suspend fun getAllTags(url: String): List<Tag>


    @Throws(IOException::class)
    suspend fun getLinksWatch(url: String): List<Tag>


    /**
     * Defaults let callers pass only a URL or only a parsed Document; which one is used is up to
     * the implementation.
     */
    suspend fun getEpisodes(url: String="", document: Document?=null): List<Tag>

    suspend fun  getSession(url: String="", document: Document?=null): List<Tag>

    suspend fun getNextPage(url: String): String?

    suspend fun getMovieDetail(url: String): MovieDetail


}
