/*
 * Scrapes movie listings, category menus, tags, seasons, episodes, pagination links, server lists
 * and detail pages from HTML with Jsoup, turning matched elements into Movie, Tag and MovieDetail
 * values. Each method fetches its own page by URL with a "Mozilla" user agent, and nothing is
 * cached or shared between calls. getMovieDetail builds its result by calling the other scrapers
 * on the same URL. Most methods catch IOException, print it and return what they have, often an
 * empty list. The watch-page helpers let IOException reach the caller.
 */
package com.fenrevo.vip.remote.scraping

import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

import javax.inject.Inject

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

class Egydead @Inject constructor() : ScrapingService {

    override suspend fun getMovies(url: String): List<Movie> {

        val listMovies: MutableList<Movie> = mutableListOf()
        try {
            // Each .movieItem becomes one Movie, and each field is read from the i-th item through
            // eq(i).
            val doc: Document = Jsoup.connect(url).userAgent("Mozilla").get()
            val js = doc.select(".movieItem")
            for (i in js.indices) {
                val name = js.select(".BottomTitle").eq(i).text()
                val link = js.eq(i).select("a").attr("href")
                val image = js.eq(i).select("img").attr("src")
                val year = js.eq(i).select(".number_episode").select("em").text()
                val type = js.eq(i).select(".label").text()
                // Each Movie gets id 0, the literal "egydead" and the listing url it was scraped
                // from, and the year comes from the em inside .number_episode.
                listMovies.add(Movie(0, name, link, type, "egydead", url, image, year))
            }
        } catch (e: IOException) {
            // A failed fetch leaves the list empty.
            e.printStackTrace()
        }
        return listMovies
    }

    override suspend fun getMoviesInPage(url: String): List<Movie> {

        // Paged listings use the same markup, so the first-page parser is reused unchanged.
        return getMovies(url)
    }

    override suspend fun getCategoryMovie(url: String): List<Tag> {
        val tags: MutableList<Tag> = mutableListOf()
        try {
            val doc: Document = Jsoup.connect(url).userAgent("Mozilla").get()
            // Only li.menu-item entries in the submenu under #menu-item-104 are taken.
            // getCategorySeries does the same under #menu-item-105.
            val movieSelect = doc.select("#menu-item-104").select("ul").select("li.menu-item")
            for (i in movieSelect.indices) {
                val name = movieSelect.eq(i).select("a").text()
                val link = movieSelect.eq(i).select("a").attr("href")
                tags.add(Tag(name, link))
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return tags
    }

    override suspend fun getCategorySeries(url: String): List<Tag> {

        val tags: MutableList<Tag> = mutableListOf()
        try {
            val doc: Document = Jsoup.connect(url).userAgent("Mozilla").get()
            val tagSelect = doc.select("#menu-item-105").select("ul").select("li.menu-item")
            for (i in tagSelect.indices) {
                val name = tagSelect.eq(i).select("a").text()
                val link = tagSelect.eq(i).select("a").attr("href")
                tags.add(Tag(name, link))
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return tags
    }

    override suspend fun getAllTags(url: String): List<Tag> {

        val listTag: MutableList<Tag> = mutableListOf()
        try {
            val list: Document = Jsoup.connect(url).userAgent("Mozilla").get()
            val tags = list.select(".LeftBox").select("a")
            for (i in tags.indices) {
                val name = tags.eq(i).text()
                val link = tags.eq(i).attr("href")
                // Drops placeholder anchors whose href is javascript:void(0), since they lead to
                // no page.
                if (!link.contains("javascript:void(0)")) {
                    listTag.add(Tag(name, link))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return listTag
    }

    override suspend fun getLinksWatch(url: String): List<Tag> {
        // Always empty. Servers for a title are gathered by getCodeSourceForPageWatch instead.
        return emptyList()
    }

    override suspend fun getEpisodes(url: String, document: Document?): List<Tag> {
        val listEpisodes: MutableList<Tag> = mutableListOf()
        try {
            // Episodes are requested by POST with form field View=1, and the document argument is
            // ignored.
            val doc: Document = Jsoup.connect(url).data("View", "1").userAgent("Mozilla").post()
            val eps: Elements = doc.select(".EpsList").select("a")
            for (i in eps.indices) {
                val name = eps.eq(i).text()
                val link1 = eps.eq(i).attr("href")
                listEpisodes.add(Tag(name, link1))
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return listEpisodes
    }

    override suspend fun getSession(url: String, document: Document?): List<Tag> {
        val listSessions: MutableList<Tag> = mutableListOf()
        try {
            // The document argument is ignored, so the page is always fetched again. Each season's
            // name comes from its .BottomTitle.
            val doc: Document = Jsoup.connect(url).userAgent("Mozilla").get()
            val season = doc.select(".seasons-list").select("li")
            for (i in season.indices) {
                val name = season.eq(i).select(".BottomTitle").text()
                val link = season.eq(i).select("a").attr("href")
                listSessions.add(Tag(name, link))
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return listSessions
    }

    override suspend fun getNextPage(url: String): String {
        var nextPage: String = ""
        try {
            val doc: Document = Jsoup.connect(url).userAgent("Mozilla").get()
            // Only the href of the first matching next-page anchor is returned, and a failed fetch
            // returns the initial value.
            nextPage = doc.select("a.next.page-numbers").attr("href")

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return nextPage
    }

    override suspend fun getMovieDetail(url: String): MovieDetail {
        var movieDetail = MovieDetail()
        try {
            val doc: Document = Jsoup.connect(url).userAgent("Mozilla").get()
            val name = doc.select(".singleTitle").text()
            // Joins the text of every paragraph in the first .extra-content under .container.
            val movieDescription = doc.select(".container").select(".extra-content").eq(0).select("p").text()

            // Unlike the scrapers below, this call does not catch IOException. A failure here
            // sends control to the outer catch, and the default MovieDetail is returned.
            val ql = getCodeSourceForPageWatch(url)
            val image = doc.select(".single-thumbnail").select("img").attr("src")
            // Each helper fetches url again on its own, so one detail costs six requests: four
            // GETs and two POSTs.
            val tags = getAllTags(url)
            val seasons = getSession(url)
            val episodes = getEpisodes(url)
            val similar = getMovies(url)

            movieDetail = MovieDetail(
                name,
                image,
                movieDescription,
                tags = tags,
                sessions = seasons,
                episodes = episodes,
                movies = similar,
                server = ql
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return movieDetail
    }

    // all functions for getting a link from the watch page
    private fun getCodeSource(url: String, ref: String): String {
        val doc: Document =
            Jsoup.connect(url).userAgent("Mozilla").header("Referer", ref).get()
        // Only the data-link of the first server entry is returned.
        return doc.select(".containerServers").select("li").eq(0).attr("data-link")
    }

    fun getUrlWatch( document: Document, ref: String): String {
        // Follows the first watch button's href, and ref is sent as the Referer. IOException
        // propagates to the caller.
        val urlPageWatch = document.select(".WatchButtons").select("a").attr("href")
        return getCodeSource(urlPageWatch, ref)

    }

    fun getCodeSourceForPageWatch(url_: String): List<Tag> {
        val links :MutableList<Tag> = mutableListOf()
        // Uses the same View=1 POST as getEpisodes, and IOException is not caught here.
        val doc: Document = Jsoup.connect(url_).data("View", "1").userAgent("Mozilla").post()
        val watchService: Elements = doc.select(".serversList").select("li")

        for (i in watchService.indices) {
            // Re-selecting per index gives the same element as watchService.eq(i). Each server's
            // data-link becomes the Tag link and its p text becomes the name.
            val code = doc.select(".serversList").select("li").eq(i).attr("data-link")
            val name = doc.select(".serversList").select("li").eq(i).select("p").text()
            links.add(
                   Tag(name,code)
            )
        }

        return links
    }

    fun getCodeSourcePage(url: String, ref: String): Document {
        // Reads the raw response through HttpURLConnection instead of Jsoup's client, and ref is
        // never sent.
        val obj = URL(url)
        val con = obj.openConnection() as HttpURLConnection
        val `in` = BufferedReader(
            InputStreamReader(con.inputStream)
        )
        var inputLine: String?
        var htmlMov = ""
        while (`in`.readLine().also { inputLine = it } != null) {
            // Lines are joined with no separator, so line breaks are lost before parsing.
            htmlMov += inputLine
        }
        `in`.close()
        val doc = Jsoup.parse(htmlMov)
        con.disconnect()
        return doc
    }

    } // End class
