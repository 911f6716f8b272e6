/*
 * Scrapes listings, filter categories, season and episode links, paging and movie details from the
 * akwam site's HTML into Movie, MovieDetail and Tag values. Each public method loads its page
 * through app.get(url).document and reads it with jsoup CSS selectors. getMovieDetail ties the
 * others together: it parses one detail page, passes that same document to getSession and
 * getEpisodes, and loads the URL again for quality links and for similar titles. An IOException
 * usually yields an empty result, an empty string or a default object; getMovies returns null
 * instead.
 */
package com.fenrevo.vip.remote.scraping

import android.util.Log
import com.fenrevo.vip.presentation.extractor.utils.app
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import java.io.IOException
import javax.inject.Inject
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

/**
 * Holds no state, so each call builds its result from a fresh page load or from the Document
 * passed in.
 */
class Akwam @Inject constructor(

) : ScrapingService {
    override suspend fun getMovies(url: String): List<Movie>? {
        try {
            val list = ArrayList<Movie>()
            val doc = app.get(url).document


            // Each matched div is one listing card; the loop below treats the match count as the
            // number of cards.
            val elements: Elements = doc.select("div.col-lg-auto.col-md-4")

            for (index in 0 until elements.size) {
                // Titles and links are selected across all cards and then picked by position, so
                // card i lines up with the i-th title only when each card has exactly one matching
                // anchor.
                val title = elements.select(".entry-title.font-size-14.m-0")
                    .select(".text-white").eq(index).text()
                val link = elements
                    .select(".entry-title.font-size-14.m-0")
                    .select(".text-white")
                    .eq(index)
                    .attr("href")
                val img = elements.select(".img-fluid.w-100.lazy").eq(index).attr("data-src")

                // Episode number and badges are read inside card i itself, so these values cannot
                // shift to another card.
                val desc = elements.eq(index).select(".episode-number").select("em").text()
                val selectses = elements.eq(index).select(".badge.badge-pill.badge-light.ml-1")
                var quiltyTextView: String? = null
                // Uses the second badge as the quality tag: for badges [a, b, c] the tag is "b",
                // and with a single badge there is no tag.
                if (selectses.size >= 2) {
                    quiltyTextView = selectses.eq(1).text()
                }


                // Cards without a quality tag are still kept here, built without the tag argument.
                if (quiltyTextView != null)
                    list.add(
                        Movie(
                            name = title,
                            url = link,
                            tag = quiltyTextView,
                            webSite = "akwam",
                            page = url,
                            image = img,
                            Espo = desc,
                        )
                    )
                else
                    list.add(
                        Movie(
                            name = title,
                            url = link,
                            webSite = "akwam",
                            page = url,
                            image = img,
                            Espo = desc,
                        )
                    )

            }


            // Reached only after the full page has been parsed; on an IOException the method logs
            // it and returns null instead of an empty list.
            return list
        } catch (e: IOException) {

            Log.e("Akwam", " $e ")
            e.printStackTrace()
        }
        return null
    }

    override suspend fun getMoviesInPage(url: String): List<Movie> {
        val list = ArrayList<Movie>()
        try {
            val doc = app.get(url).document

            // Uses the grid class of listing pages, which differs from the selector in getMovies.
            val elements: Elements = doc.select("div.col-6.col-lg-2.col-md-4.mb-12")

            for (index in 0 until elements.size) {
                val title = elements.select(".entry-title.font-size-14.m-0")
                    .select(".text-white").eq(index).text()
                val link = elements
                    .select(".entry-title.font-size-14.m-0")
                    .select(".text-white")
                    .eq(index)
                    .attr("href")
                val img = elements.select(".img-fluid.w-100.lazy").eq(index).attr("data-src")

                val desc = elements.eq(index).select(".episode-number").select("em").text()
                val selectses = elements.eq(index).select(".badge.badge-pill.badge-light.ml-1")
                var quiltyTextView: String? = null
                if (selectses.size >= 2) {
                    quiltyTextView = selectses.eq(1).text()
                }

                // Unlike getMovies, a card is added only when it has a second badge, so cards with
                // zero or one badge are dropped.
                if (quiltyTextView != null) {
                    list.add(
                        Movie(
                            name = title,
                            url = link,
                            tag = quiltyTextView,
                            webSite = "akwam",
                            page = url,
                            image = img,
                            Espo = desc,
                        )
                    )
                }
            }

            return list
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // On an IOException, returns whatever was collected, which is an empty list when the page
        // load itself fails.
        return list
    }

    override suspend fun getCategoryMovie(url: String): List<Tag> {
        val list = ArrayList<Tag>()

        try {
            // Builds the filter page address by appending "/movies" to the given base URL.
            val doc = app.get("$url/movies").document

            val elements: Elements =
                doc.select("#filter").select(".row").select(".col-lg-3.col-md-6.col-12")
            // Takes the options of the first form-control inside the filter row; later dropdowns
            // are ignored.
            val filterCatElements = elements.select(".form-control").eq(0).select("option");

            Log.d("TAG", "getAllTypeMovies: ${filterCatElements.html()}")



            // Starts at 1, so the first option is skipped. For example, an option with value 3 at
            // index 1 becomes Tag(text, "$url/movies?section=3").
            for (index in 1 until filterCatElements.size) {
                val catName = filterCatElements.eq(index).text()
                val catValue = filterCatElements.eq(index).attr("value")
                list.add(Tag(catName, "$url/movies?section=${catValue}"))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return list
    }

    override suspend fun getCategorySeries(url: String): List<Tag> {
        val list = ArrayList<Tag>()

        try {
            // Same parsing as getCategoryMovie, but reads the "/series" page and builds
            // "/series?section=" links.
            val doc = app.get("$url/series").document

            val elements: Elements =
                doc.select("#filter").select(".row").select(".col-lg-3.col-md-6.col-12")
            val filterCatElements = elements.select(".form-control").eq(0).select("option");

            Log.d("TAG", "getAllTypeMovies: ${filterCatElements.html()}")



            for (index in 1 until filterCatElements.size) {
                val catName = filterCatElements.eq(index).text()
                val catValue = filterCatElements.eq(index).attr("value")
                list.add(Tag(catName, "$url/series?section=${catValue}"))

            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Always returns an empty list; the url is not read.
     */
    override suspend fun getAllTags(url: String): List<Tag> {
        var tag = mutableListOf<Tag>()

        return tag
    }

    override suspend fun getLinksWatch(url: String): List<Tag> {
        return emptyList()
    }

    /**
     * Reads the episode cards from a page the caller has already loaded and does no network access
     * of its own.
     */
    override suspend fun getEpisodes(url: String, document: Document?): List<Tag> {
        val list = ArrayList<Tag>()

        val eps = document?.select(".widget-body")?.select(".row")?.select(".row")
            ?.select(".bg-primary2.p-4.col-lg-4.col-md-6.col-12")?.size
        Log.e("TAG", "getEpisodes alex: $eps")

        val elements =
            document?.select(".widget-body")?.select(".row")?.select(".row")
                ?.select(".bg-primary2.p-4.col-lg-4.col-md-6.col-12")

        // The document must be non-null: with a null document the `!!` throws a
        // NullPointerException, while a page with no cards gives an empty list.
        for (index in elements?.indices!!) {
            // The episode name comes from the image's alt text and the link from the first anchor
            // in the card.
            val title = elements[index]?.select(".row")?.select("img")?.attr("alt").toString()
            val link = elements.eq(index).select("a").attr("href")
            list.add(
                Tag(title, link)
            )
        }
        return list
    }


    override suspend fun getSession(url: String, document: Document?): List<Tag> {
        val list = ArrayList<Tag>()

        // Season buttons are the anchors with these button classes inside the widget body; a null
        // document leaves the list empty.
        val elements =
            document?.select(".widget-body")?.select("a.text-white-.ml-2.btn.btn-light.mb-2")


        elements?.apply {
            for (index in elements.indices) {
                val title = elements.eq(index).text()
                val link = elements.eq(index).attr("href")
                list.add(
                    Tag(title, link)
                )
            }
        }

        return list
    }

    /**
     * Resolves a playable link in two steps: this page's first download link is loaded by
     * getLinkWatche, and that page's loader anchor gives the result.
     */
    suspend fun getLinkLast(url: String): String {
        var linkLast = ""
        try {
            Log.e("TAG", "getLinkLast: $url")
            val doc = app.get(url).document

            Log.e("TAG", "getLinkLast: ")

            // Only the first download link (index 0) is followed; other qualities are ignored.
            val firstQuality = doc.select(".download-link").eq(0).attr("href")

            linkLast = getLinkWatche(firstQuality)
            Log.d("TAG", "getLinkLast: $firstQuality")
            Log.d("TAG", "getLinkLast: $linkLast")

        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Stays "" when either page load throws an IOException or when no link is found.
        return linkLast
    }

    private suspend fun getLinkWatche(url: String): String {
        var episodeWatche = ""
        try {
            val doc = app.get(url).document
            // Reads the href of the anchor under .btn-loader; "" if none is found.
            episodeWatche = doc.select(".btn-loader").select("a").attr("href")
            Log.e("TAG", "getLinkWatche: $doc")

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return episodeWatche
    }

    override suspend fun getNextPage(url: String): String {
        try {
            val doc = app.get(url).document
            val elements: Elements = doc.select(".pagination.justify-content-center")
                .select(".page-item.mx-1")
            Log.d("TAG", "getNextPage: 1597" + elements.size)

            // No pagination on the page: there is no next page
            if (elements.isEmpty()) return ""

            // The last page item is taken as the next-page control, so its anchor's href is
            // returned.
            return elements.eq(elements.size - 1).select("a").attr("href")

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    override suspend fun getMovieDetail(url: String): MovieDetail {
        Log.e("TAG", "getMovieDetail: $url")
        var movie =
            MovieDetail()

        try {
            // Only an IOException from this load is caught; it leaves the default MovieDetail() as
            // the result.
            val doc = app.get(url).document

            val title = doc.select(".col-lg-7.pr-lg-4.col-md-5.col-sm-8.mb-4.mb-sm-0")
                .select("h1")
                .text()
            val img: String =
                doc.select(".movie-cover").select("picture").select(".img-fluid")
                    .attr("src")
            val desc: String =
                doc.select(".widget.widget-style-1.mb-5").select(".widget-body")
                    .select(".text-white.font-size-18")
                    .select("p")
                    .text()


            val movYearTime =
                doc.select(".font-size-16.text-white.mt-2.d-flex.align-items-center")
                    .select(".span.mx-2")
                    .text()


            // getAllTags always returns an empty list here, so tags is always empty.
            val allTags = getAllTags(url)

            // Seasons and episodes are parsed from this already-loaded document, so neither makes
            // another request.
            var session: List<Tag> = getSession(document = doc)

            val episodes: List<Tag> = getEpisodes(document = doc)

            val lastLinkUrl = doc.select(".btn.btn-light.btn-pill.d-flex.align-items-center")
                .attr("href")
            // Loads the same URL again to read the quality tabs, and getMoviesInPage below loads
            // it a third time for similar titles. Both catch their own IOException and return an
            // empty list.
            val linkLast = getLinksMovies(url)
            val similarMovies = getMoviesInPage(url)

            movie = MovieDetail(
                name = title,
                image = img,
                story = desc,
                sessions = session,
                episodes = episodes,
                tags = allTags,
                movies = similarMovies,
                links = linkLast,
            )
            Log.e("TAG", "getMovieDetail: $movie")

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return movie
    }


    /**
     * Pairs the i-th quality tab with the i-th quality panel, from an already-loaded document.
     */
    private fun getLinksMovies(doc: Document): List<Tag> {
        val links = ArrayList<Tag>()
        val qualities = doc.select(".header-tabs.tabs.d-flex.list-unstyled.p-0").select("li")
        val results = doc.select(".tab-content.quality")

        for (size in 0 until qualities.size) {
            val quality = qualities.eq(size).select("a").text()
            val linkMovie = results.eq(size)
                .select(".link-btn.link-download.d-flex.align-items-center.px-3")
                .attr("href")
            links.add(Tag(quality, linkMovie))
        }
        return links
    }

    /**
     * Same pairing as the Document overload, but it loads the page first and returns an empty list
     * if the load throws an IOException.
     */
    private suspend fun getLinksMovies(url: String): List<Tag> {
        val links = ArrayList<Tag>()
        try {
            var qualities: Elements
            var results: Elements
            val doc = app.get(url).document
            qualities =
                doc.select(".header-tabs.tabs.d-flex.list-unstyled.p-0")
                    .select("li")
            results =
                doc.select(".tab-content.quality")

            for (size in 0 until qualities.size) {

                val quality = qualities.eq(size).select("a").text()
                // If there are fewer panels than tabs, eq(size) selects nothing and the link for
                // that quality is "".
                val linkMovie = results.eq(size)
                    .select(".link-btn.link-download.d-flex.align-items-center.px-3")
                    .attr("href")
                links.add(Tag(quality, linkMovie))
            }


        } catch (e: IOException) {
            e.printStackTrace()
        }
        return links
    }


}
