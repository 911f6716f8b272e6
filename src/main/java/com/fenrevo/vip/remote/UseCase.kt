/*
 * Sends each scraping request to the matching site scraper, chosen by a string tag, and reports
 * the outcome through suspend callbacks supplied by the caller instead of returning it. Each
 * public method takes a tag and a url, picks one injected scraper in a when expression, awaits its
 * result, then calls failureCallback with a Resource.Error("error scraping") or successCallback
 * with the value. The class keeps no state of its own beyond the injected scrapers, so its methods
 * can be called in any order. Tags are matched exactly and case-sensitively, and the set of tags
 * each method recognises is not the same.
 */
package com.fenrevo.vip.remote

import android.util.Log
import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import com.fenrevo.vip.remote.scraping.AhwakTv
import com.fenrevo.vip.remote.scraping.Akwam
import com.fenrevo.vip.remote.scraping.Anime4ever
import com.fenrevo.vip.remote.scraping.AnimeWait
import com.fenrevo.vip.remote.scraping.ArabDrama
import com.fenrevo.vip.remote.scraping.ArabLionz
import com.fenrevo.vip.remote.scraping.ArabSeed
import com.fenrevo.vip.remote.scraping.Cima4u
import com.fenrevo.vip.remote.scraping.CimaClub
import com.fenrevo.vip.remote.scraping.CimaNow
import com.fenrevo.vip.remote.scraping.CimaTokTok
import com.fenrevo.vip.remote.scraping.DramaCafe
import com.fenrevo.vip.remote.scraping.Egydead
import com.fenrevo.vip.remote.scraping.Fajer
import com.fenrevo.vip.remote.scraping.FaselHd
import com.fenrevo.vip.remote.scraping.Lodynet
import com.fenrevo.vip.remote.scraping.MyCima
import com.fenrevo.vip.remote.scraping.Qiste3icheq
import com.fenrevo.vip.remote.scraping.TopCinema
import javax.inject.Inject

class UseCase @Inject constructor(
    val myCima: MyCima,
    val akwam: Akwam,
    val arabSeed: ArabSeed,
    val egydead: Egydead,
    val arabLionz: ArabLionz,
    val lodyNet: Lodynet,
    val cimaTokTok: CimaTokTok,
    val faselHd: FaselHd,
    val qiste3icheq: Qiste3icheq,
    val cima4u: Cima4u,
    val arabDrama: ArabDrama,
    val cimaNow: CimaNow,
    val daramaCafe: DramaCafe,
    val ahwakTv: AhwakTv,
    val anime4ever: Anime4ever,
    val animeWait: AnimeWait,
    val fajer: Fajer,
    val cimaClub: CimaClub,
    val topCinema: TopCinema,
) {

    /**
     * Get Movie of website by url
     */
    suspend fun getMovies(
        tag: String,
        url: String,
        successCallback: suspend (List<Movie>) -> Unit,
        failureCallback: suspend (Resource.Error<*>) -> Unit
    ) {
        // Logged at error level under the "UseCase" tag for every request, not only for failures.
        Log.e("UseCase", "getMovies: $url",)
        // Matching is exact string equality, so "TopCinema" must be capitalised while "cimaclub"
        // is lower case. A tag with no branch here, such as "fajer", yields an empty list, which
        // passes the null check below and reaches successCallback as zero movies rather than as an
        // error.
        val item = when (tag) {
            "egydead" -> egydead.getMovies(url)
            "cimaclub" -> cimaClub.getMovies(url)
            "cima4u" -> cima4u.getMovies(url)
            "faselHd" -> faselHd.getMovies(url)
            "ahwaktv" -> ahwakTv.getMovies(url)
            "animewit" -> animeWait.getMovies(url)
            "wecima" -> myCima.getMovies(url)
            "ardrama" -> arabDrama.getMovies(url)
            "dramaCafe" -> daramaCafe.getMovies(url)
            "akwam" -> akwam.getMovies(url)
            "qiste" -> qiste3icheq.getMovies(url)
            "lodyNet" -> lodyNet.getMovies(url)
            "anime4ever" -> anime4ever.getMovies(url)
            "cimaTokTok" -> cimaTokTok.getMovies(url)
            "arabLionz" -> arabLionz.getMovies(url)
            "arab_seed" -> arabSeed.getMovies(url)
            "cimaNow" -> cimaNow.getMovies(url)
            "TopCinema" -> topCinema.getMovies(url)
            else ->  emptyList()
        }

        // Only a null result from the scraper counts as failure; an empty list is reported as
        // success. The return keeps successCallback from also running.
        if(item == null){
            failureCallback(Resource.Error<Any>("error scraping"))
            return
        }
        // The null check above smart-casts item to a non-null list here.
        successCallback(item)
    }

    /**
     * Get detail of Movie from website
     */

    suspend fun getMovieDetail(
        tag: String,
        url: String,
        successCallback: suspend (MovieDetail) -> Unit,
        failureCallback: suspend (Resource.Error<*>) -> Unit
    ) {
        // "fajer" has a branch only in this method; in the other five it falls through to the else
        // branch. An unknown tag builds a MovieDetail with its default constructor, which is
        // passed to successCallback, not to failureCallback.
        val item = when (tag) {
            "egydead" -> egydead.getMovieDetail(url)
            "cimaclub" -> cimaClub.getMovieDetail(url)
            "cima4u" -> cima4u.getMovieDetail(url)
            "faselHd" -> faselHd.getMovieDetail(url)
            "ahwaktv" -> ahwakTv.getMovieDetail(url)
            "animewit" -> animeWait.getMovieDetail(url)
            "wecima" -> myCima.getMovieDetail(url)
            "ardrama" -> arabDrama.getMovieDetail(url)
            "dramaCafe" -> daramaCafe.getMovieDetail(url)
            "akwam" -> akwam.getMovieDetail(url)
            "fajer" -> fajer.getMovieDetail(url)
            "qiste" -> qiste3icheq.getMovieDetail(url)
            "lodyNet" -> lodyNet.getMovieDetail(url)
            "anime4ever" -> anime4ever.getMovieDetail(url)
            "cimaTokTok" -> cimaTokTok.getMovieDetail(url)
            "arabLionz" -> arabLionz.getMovieDetail(url)
            "arab_seed" -> arabSeed.getMovieDetail(url)
            "cimaNow" -> cimaNow.getMovieDetail(url)
            "TopCinema" -> topCinema.getMovieDetail(url)
            else ->  MovieDetail()
        }

        // As in getMovies, only null is treated as failure, and the early return stops both
        // callbacks from firing.
        if(item == null){
            failureCallback(Resource.Error<Any>("error scraping"))
            return
        }
        successCallback(item)
    }

    /**
     * get category from website of series
     */

    suspend fun getCategorySeries(
        tag: String,
        url: String,
        successCallback: suspend (List<Tag>) -> Unit,
        failureCallback: suspend (Resource.Error<*>) -> Unit
    ) {
        // Same tag table as getMovies; an unrecognised tag produces an empty tag list that is
        // delivered as a success.
        val item = when (tag) {
            "egydead" -> egydead.getCategorySeries(url)
            "cimaclub" -> cimaClub.getCategorySeries(url)
            "cima4u" -> cima4u.getCategorySeries(url)
            "faselHd" -> faselHd.getCategorySeries(url)
            "ahwaktv" -> ahwakTv.getCategorySeries(url)
            "animewit" -> animeWait.getCategorySeries(url)
            "wecima" -> myCima.getCategorySeries(url)
            "ardrama" -> arabDrama.getCategorySeries(url)
            "dramaCafe" -> daramaCafe.getCategorySeries(url)
            "akwam" -> akwam.getCategorySeries(url)
            "qiste" -> qiste3icheq.getCategorySeries(url)
            "lodyNet" -> lodyNet.getCategorySeries(url)
            "anime4ever" -> anime4ever.getCategorySeries(url)
            "cimaTokTok" -> cimaTokTok.getCategorySeries(url)
            "arabLionz" -> arabLionz.getCategorySeries(url)
            "arab_seed" -> arabSeed.getCategorySeries(url)
            "cimaNow" -> cimaNow.getCategorySeries(url)
            "TopCinema" -> topCinema.getCategorySeries(url)
            else ->  emptyList()
        }

        // Failure is reported only when the chosen scraper returns null.
        if(item == null){
            failureCallback(Resource.Error<Any>("error scraping"))
            return
        }
        successCallback(item)
    }

    /**
     * get category List of movies
     */
    suspend fun getCategoryMovies(
        tag: String,
        url: String,
        successCallback: suspend (List<Tag>) -> Unit,
        failureCallback: suspend (Resource.Error<*>) -> Unit
    ) {
        // The scrapers expose this as getCategoryMovie, singular, although the method here is
        // getCategoryMovies.
        val item = when (tag) {
            "egydead" -> egydead.getCategoryMovie(url)
            "cimaclub" -> cimaClub.getCategoryMovie(url)
            "cima4u" -> cima4u.getCategoryMovie(url)
            "faselHd" -> faselHd.getCategoryMovie(url)
            "ahwaktv" -> ahwakTv.getCategoryMovie(url)
            "animewit" -> animeWait.getCategoryMovie(url)
            "wecima" -> myCima.getCategoryMovie(url)
            "ardrama" -> arabDrama.getCategoryMovie(url)
            "dramaCafe" -> daramaCafe.getCategoryMovie(url)
            "akwam" -> akwam.getCategoryMovie(url)

            "qiste" -> qiste3icheq.getCategoryMovie(url)
            "lodyNet" -> lodyNet.getCategoryMovie(url)
            "anime4ever" -> anime4ever.getCategoryMovie(url)
            "cimaTokTok" -> cimaTokTok.getCategoryMovie(url)
            "arabLionz" -> arabLionz.getCategoryMovie(url)
            "arab_seed" -> arabSeed.getCategoryMovie(url)
            "cimaNow" -> cimaNow.getCategoryMovie(url)
            "TopCinema" -> topCinema.getCategoryMovie(url)
            else ->  emptyList()
        }

        // An empty category list still goes to successCallback; only null goes to failureCallback.
        if(item == null){
            failureCallback(Resource.Error<Any>("error scraping"))
            return
        }
        successCallback(item)
    }

    /**
     * Get next page url
     */
    suspend fun getNextPage(
        tag: String,
        url: String,
        successCallback: suspend (String) -> Unit,
        failureCallback: suspend (Resource.Error<*>) -> Unit
    ) {
        // Logged at error level under the generic "TAG" tag on every call.
        Log.e("TAG", "getNextPage url: $url")
        // An unknown tag gives "", and unlike the other methods that ends in failure, because the
        // check below rejects empty strings.
        val item = when (tag) {
            "egydead" -> egydead.getNextPage(url)
            "cimaclub" -> cimaClub.getNextPage(url)
            "cima4u" -> cima4u.getNextPage(url)
            "faselHd" -> faselHd.getNextPage(url)
            "ahwaktv" -> ahwakTv.getNextPage(url)
            "animewit" -> animeWait.getNextPage(url)
            "wecima" -> myCima.getNextPage(url)
            "ardrama" -> arabDrama.getNextPage(url)
            "dramaCafe" -> daramaCafe.getNextPage(url)
            "akwam" -> akwam.getNextPage(url)
            "qiste" -> qiste3icheq.getNextPage(url)
            "lodyNet" -> lodyNet.getNextPage(url)
            "anime4ever" -> anime4ever.getNextPage(url)
            "cimaTokTok" -> cimaTokTok.getNextPage(url)
            "arabLionz" -> arabLionz.getNextPage(url)
            "arab_seed" -> arabSeed.getNextPage(url)
            "cimaNow" -> cimaNow.getNextPage(url)
            "TopCinema" -> topCinema.getNextPage(url)
            else ->  ""
        }
        // isNullOrEmpty catches both a null page url and "", so an unknown tag and a scraper that
        // finds no next page are both reported through failureCallback. For example, tag "fajer"
        // maps to "" and produces Resource.Error("error scraping").
        if(item.isNullOrEmpty()){
            failureCallback(Resource.Error<Any>("error scraping"))
            return
        }
        // The isNullOrEmpty check lets the compiler smart-cast item to a non-null String.
        successCallback(item)
    }

    /**
     * Get watch server links of an item
     */
    suspend fun getLinkServer(
        tag: String,
        url: String,
        successCallback: suspend (List<Tag>) -> Unit,
        failureCallback: suspend (Resource.Error<*>) -> Unit
    ) {
        Log.e("TAG", "getNextPage url: $url")
        // The declared type fixes the element type of emptyList() in the else branch and allows a
        // null from the scrapers. "cimaclub", "TopCinema" and "fajer" have no branch here, so they
        // get an empty server list reported as success.
        val item: List<Tag>? = when (tag) {
            "egydead" -> egydead.getLinksWatch(url)
            "cima4u" -> cima4u.getLinksWatch(url)
            "faselHd" -> faselHd.getLinksWatch(url)
            "ahwaktv" -> ahwakTv.getLinksWatch(url)
            "animewit" -> animeWait.getLinksWatch(url)
            "wecima" -> myCima.getLinksWatch(url)
            "ardrama" -> arabDrama.getLinksWatch(url)
            "dramaCafe" -> daramaCafe.getLinksWatch(url)
            "akwam" -> akwam.getLinksWatch(url)
            "qiste" -> qiste3icheq.getLinksWatch(url)
            "lodyNet" -> lodyNet.getLinksWatch(url)
            "anime4ever" -> anime4ever.getLinksWatch(url)
            "cimaTokTok" -> cimaTokTok.getLinksWatch(url)
            "arabLionz" -> arabLionz.getLinksWatch(url)
            "arab_seed" -> arabSeed.getLinksWatch(url)
            "cimaNow" -> cimaNow.getLinksWatch(url)
            else ->  emptyList()
        }
       // An if/else is used here instead of an early return, with the same result: exactly one
       // callback runs.
       if(item == null){
           failureCallback(Resource.Error<Any>("error scraping"))
       }else{
           // item is smart-cast to List<Tag> in this branch, and an empty list is still passed on
           // as a success.
           successCallback(item)
       }
    }

}
