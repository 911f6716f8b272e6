/*
 * Scrapes one streaming site's HTML into the app's Movie, Tag and MovieDetail models. Listing,
 * category, pagination and detail pages are each fetched with Jsoup. getMovieDetail parses the
 * page once and passes that Document to getEpisodes, then makes a second request for the watch
 * page, whose server entries become Tags. Scraping errors are printed and swallowed, so callers
 * receive empty or partial results instead of exceptions.
 */
package com.fenrevo.vip.remote.scraping

import android.app.Application
import android.util.Log
import com.fenrevo.vip.core.utils.getBaseUrl
import com.fenrevo.vip.presentation.extractor.utils.app
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * appContext is used only to look up the site's base URL when building absolute next-page links.
 */
class DramaCafe @Inject constructor(private val appContext: Application) : ScrapingService {
    override suspend fun getMovies(url: String): List<Movie> {
        val movies = mutableListOf<Movie>()
        try {
            val doc = Jsoup.connect(url).get()
            val divRes = doc.select("li.col-xs-6.col-sm-4.col-md-3")
            // Each field is taken from the i-th match across the whole list rather than inside
            // item i, so items stay aligned only while every item has exactly one caption anchor
            // and one image.
            for (i in 0 until divRes.size) {
                val name = divRes.select(".caption").select("a").eq(i).text()
                val urlMovie = divRes.select(".caption").select("a").eq(i).attr("href")
                val imgRes = divRes.select("img.img-responsive").eq(i).attr("data-echo")
                // The episode number is the first digit run in the title, and toInt drops leading
                // zeros, so "Episode 05 part 2" gives "5". Titles without the marker word get an
                // empty string.
                val episodeNo =
                    if (name.contains("الحلقة")) Regex("\\d+").find(name)?.value?.toInt()
                        .toString() else ""
                val quality = divRes.eq(i).select("span.label.label-pop").text()
                movies.add(
                    Movie(
                        name = name,
                        url = urlMovie,
                        tag = quality,
                        webSite = "dramaCafe",
                        page = url,
                        image = imgRes,
                        Espo = episodeNo,
                    )
                )
            }
        } catch (e: Exception) {
            // A failure partway through keeps the movies already added, so the caller may get a
            // partial list.
            e.printStackTrace()
        }
        return movies
    }

    override suspend fun getMoviesInPage(url: String): List<Movie> {
        return getMovies(url)
    }

    override suspend fun getCategoryMovie(url: String): List<Tag> {
        val tags = mutableListOf<Tag>()
        try {
            val doc = Jsoup.connect(url).get()
            // Categories come from the second list-unstyled block inside the navigation slide.
            // getCategorySeries below uses the same selector, so both return the same tags for the
            // same page.
            val divRes = doc.select(".navslide-wrap").select("ul.list-unstyled").eq(1).select("li")
            for (i in 0 until divRes.size) {
                val name = divRes.eq(i).select("a").text()
                val urlTag = divRes.eq(i).select("a").attr("href")
                tags.add(Tag(name, urlTag))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tags
    }

    override suspend fun getCategorySeries(url: String): List<Tag> {
        val tags = mutableListOf<Tag>()
        try {
            val doc = Jsoup.connect(url).get()
            val divRes = doc.select(".navslide-wrap").select("ul.list-unstyled").eq(1).select("li")
            for (i in 0 until divRes.size) {
                val name = divRes.eq(i).select("a").text()
                val urlTag = divRes.eq(i).select("a").attr("href")
                tags.add(Tag(name, urlTag))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tags
    }

    override suspend fun getAllTags(url: String): List<Tag> {
        return emptyList()
    }


    override suspend fun getLinksWatch(url: String): List<Tag> {
        return emptyList()
    }

    /**
     * The url is ignored. A null document yields an empty list without any request.
     */
    override suspend fun getEpisodes(url: String, document: Document?): List<Tag> {
        val episodes = mutableListOf<Tag>()
        document?.let { doc ->
            val divRes = doc.select(".Episode--Lists").select(".JsutNumber")
            for (i in 0 until divRes.size) {
                val name = divRes.select("a").eq(i).text()
                val urlEpisodes = divRes.select("a").eq(i).attr("href")
                episodes.add(Tag(name, urlEpisodes))
            }
        }
        return episodes
    }

    override suspend fun getSession(url: String, document: Document?): List<Tag> {
        return emptyList()
    }

    override suspend fun getNextPage(url: String): String {
        var nextLink: String
        try {
            val doc = Jsoup.connect(url).get()
            val divRes = doc.select(".pagination.pagination-sm.pagination-arrows").select("li")
            val res = divRes.select("a")
            // The last pagination anchor is taken as the next-page link.
            nextLink = res.eq(res.size - 1).attr("href")
        } catch (e: Exception) {
            e.printStackTrace()
            // When any step fails, the empty link skips the base-URL prefix below, so callers
            // receive "".
            nextLink = ""
        }
        // Any link containing "http" anywhere is kept as is. Otherwise "page/3" becomes the base
        // URL plus "/page/3".
        if (nextLink.isNotEmpty() && !nextLink.contains("http")) nextLink =
            appContext.getBaseUrl("dramaCafe") + "/" + nextLink
        return nextLink
    }


    override suspend fun getMovieDetail(url: String): MovieDetail {
        try {
            val doc = Jsoup.connect(url).get()

            val nameMovie = doc.select("h1").first()?.text()
            val story = doc.select(".description").select("p").text()
            doc.select(".Roots--Rating").select("span").eq(1).text()
            val imgDetail = doc.select(".pm-series-brief").select("img").attr("src")

            val movieTags = getAllTags(url)
            // Sessions and episodes reuse the already parsed doc instead of fetching the page
            // again.
            val sessionList = getSession(document = doc)
            val episodeList = getEpisodes(document = doc)
            // Similar items are scraped from the detail page itself with the listing selectors,
            // which fetches the same URL a second time.
            val similarItem = getMovies(url)

            val urlFrame = doc.select("a.xtgo").attr("href")
            // The watch page is the href of the xtgo anchor. The detail URL is sent as the
            // referer.
            val servers = getLinksServer(urlFrame, url)

            return MovieDetail(
                name = nameMovie.toString(),
                image = imgDetail,
                story = story,
                sessions = sessionList,
                tags = movieTags,
                episodes = episodeList,
                movies = similarItem,
                server = servers
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception, which returns a default MovieDetail.
        return MovieDetail()
    }

    /**
     * Each li under WatchList becomes one Tag, named from its strong text, with the iframe src as
     * its URL.
     */
    private suspend fun getLinksServer(urlFrame: String, referer: String): List<Tag> {
        val tags = mutableListOf<Tag>()
        try {
            val response = app.get(urlFrame, referer = referer)
            val doc = response.document
            val links = doc.select("#WatchList").select("li")
            Log.e("TAG", "getLinksServer: $links")
            Log.e("TAG", "getLinksServer: $urlFrame")

            for (link in links) {
                val name = link.select("strong").text()
                // each server entry carries its player as embedded iframe HTML
                val iframeHtml = link.attr("data-embed")
                val url = getIframeUrl(iframeHtml)
                tags.add(Tag(name, url))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return tags
    }

    /**
     * Elements.attr reads the first iframe's src, so an embed without an iframe yields an empty
     * URL rather than an error.
     */
    private fun getIframeUrl(textHtml: String): String {
        return try {
            val doc = Jsoup.parse(textHtml)
            doc.select("iframe").attr("src")
        } catch (e: Exception) {
            ""
        }
    }
}
