/*
 * Scrapes a movie and series site with Jsoup, turning its HTML into Movie lists, Tag lists and a
 * MovieDetail for the ScrapingService interface. Each fetching method loads its own page with
 * Jsoup's connect().get() and reads it with CSS selectors. The methods share no state, so they can
 * be called in any order. getMovieDetail ties the others together: it loads the detail page again
 * through getAllTags, getSession, getEpisodes and getMoviesInPage, then loads a second page for
 * the player iframe. Fetching methods catch any exception, print it, and return what they have
 * gathered so far, an empty string, or a default MovieDetail.
 */
package com.fenrevo.vip.remote.scraping

import android.util.Log
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class CimaTokTok @Inject constructor() : ScrapingService {


    /**
     * Builds one Movie per .Block--Item card on a listing page; each Movie gets 0 as its first
     * argument, the fixed site label, the requested url and false as its last argument.
     */
    override suspend fun getMovies(url: String): List<Movie> {
        val listMovies = mutableListOf<Movie>()
        try {

            val doc = Jsoup.connect(url).get()
            val rootMainSite = "cimaTokTok"
            //Block--Item
            val elements = doc.select(".Block--Item")

            for (i in elements.indices) {
                // The title is the i-th h3 among all cards' .Block--Info blocks rather than one
                // searched inside card i, so it matches card i only while every card has exactly
                // one such h3.
                val elementsByTag = elements
                    .select(".Block--Info")
                    .select("h3")
                val title = elementsByTag
                    .eq(i)
                    .text()
                // attr gives the href of the first link inside card i, or an empty string when the
                // card has none.
                val watch = elements
                    .eq(i)
                    .select("a")
                    .attr("href")
                // Lazy-loaded posters keep their URL in data-src; when that is missing or empty,
                // the plain src of the same i-th poster image is used instead.
                var image = elements
                    .select(".Poster--Block")
                    .select("img").eq(i).attr("data-src")
                if (image.isEmpty()) {
                    image = elements
                        .select(".Poster--Block")
                        .select("img").eq(i).attr("src")
                }
                val rate =
                    elements
                        .eq(i)
                        .select(".Number")
                        .select("span").text()

                // Only the first genre listed on the card becomes the category; a card without
                // genres gives an empty string.
                val category =
                    elements
                        .eq(i)
                        .select(".Genres")
                        .select("li").eq(0).text()


                listMovies.add(
                    Movie(
                        0,
                        title,
                        watch,
                        category,
                        rootMainSite,
                        url,
                        image,
                        rate,
                        false
                    )
                )
            }

        } catch (e: Exception) {
            // A failed fetch or parse is only printed; the cards parsed before the failure are
            // still returned.
            e.printStackTrace()
        }
        return listMovies
    }

    /**
     * Reads the related-items section (.otherser) of a detail page; when that section has no cards
     * it falls back to the slider items, so only one of the two layouts fills the result.
     */
    override suspend fun getMoviesInPage(url: String): List<Movie> {
        val listSearchMovies = mutableListOf<Movie>()
        try {

            val doc = Jsoup.connect(url).get()
            val rootMainSite = "cimaTokTok"
            var elements = doc.select(".otherser")
                .select(".Block--Item")

            // Example: a page with no .otherser cards and 4 slider li.item entries yields 4 Movies
            // and returns here, skipping the card loop below.
            if (elements.size == 0) {
                val elementsSlider = doc.select(".sliderCont")
                    .select("li.item")

                for (i in elementsSlider.indices) {
                    val title = elementsSlider.eq(i)
                        .select(".TitleItem")
                        .select("h1").text()

                    val watch = elementsSlider
                        .eq(i)
                        .select("a")
                        .attr("href")

                    // Unlike in getMovies, slider posters have no src fallback, so a missing
                    // data-src leaves the image empty.
                    val image = elementsSlider
                        .eq(i)
                        .select(".PosterBG")
                        .select("img")
                        .attr("data-src")

                    val rate =
                        elementsSlider
                            .eq(i)
                            .select(".Number")
                            .select("span").text()

                    val category =
                        elementsSlider
                            .eq(i)
                            .select(".cats")
                            .select("li").eq(0).text()


                    listSearchMovies.add(
                        Movie(
                            0,
                            title,
                            watch,
                            category,
                            rootMainSite,
                            url,
                            image,
                            rate,
                            false
                        )
                    )
                }

                return listSearchMovies
            }

            for (i in elements.indices) {
                // As in getMovies, the title indexes across all cards' h3 tags, while the other
                // fields are read from card i alone.
                val title = elements
                    .select(".Block--Info")
                    .select("h3").eq(i).text()
                val watch = elements
                    .eq(i)
                    .select("a")
                    .attr("href")


                val image =
                    elements
                        .eq(i)
                        .select("a")
                        .select("img")
                        .attr("data-src")

                val rate =
                    elements
                        .eq(i)
                        .select(".Number")
                        .select("span").text()

                val category =
                    elements
                        .eq(i)
                        .select(".Genres")
                        .select("li").eq(0).text()


                listSearchMovies.add(
                    Movie(
                        0,
                        title,
                        watch,
                        category,
                        rootMainSite,
                        url,
                        image,
                        rate,
                        false
                    )
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return listSearchMovies
    }

    /**
     * Collects the links under the submenu of the menu entry with class menu-item-238408 as
     * Tag(name, href); a page without that menu yields an empty list.
     */
    override suspend fun getCategoryMovie(url: String): MutableList<Tag> {
        val listCategory = mutableListOf<Tag>()
        try {
            val doc = Jsoup.connect(url).get()
            val elements = doc.select(".menu-item-238408")
                .select(".sub-menu")
                .select("li.menu-item")
            for (i in elements.indices) {
                val category = elements.eq(i).select("a").text()
                // This local url hides the parameter inside the loop; the page URL is not needed
                // after the fetch.
                val url = elements.eq(i).select("a").attr("href")
                listCategory.add(Tag(category, url))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return listCategory
    }

    override suspend fun getCategorySeries(url: String): MutableList<Tag> {
        val listCategory = mutableListOf<Tag>()
        try {
            val doc = Jsoup.connect(url).get()
            val elements = doc.select(".menu-item-238409")
                .select(".sub-menu")
                .select("li.menu-item")
            // Skips the first five submenu entries: with 12 entries, indices 5 to 11 give 7 tags,
            // and with five or fewer the list stays empty.
            for (i in 5 until elements.size) {
                val category = elements.eq(i).select("a").text()
                val url = elements.eq(i).select("a").attr("href")
                listCategory.add(Tag(category, url))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return listCategory
    }

    /**
     * Turns every link in the .catssection block of the .MediaQueryRight column into a Tag of its
     * text and href; getMovieDetail stores the result as the detail's tags.
     */
    override suspend fun getAllTags(url: String): MutableList<Tag> {
        val listTag = mutableListOf<Tag>()
        try {
            val doc = Jsoup.connect(url).get()
            val elements = doc.select(".MediaQueryRight")
                .select(".catssection")
                .select("a")
            for (i in elements.indices) {

                val tag = elements.eq(i).text()
                val href = elements.eq(i).attr("href")
                listTag.add(Tag(tag, href))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return listTag
    }

    /**
     * Returns no links and makes no network request; getMovieDetail gets its servers from
     * getLinksServer instead.
     */
    override suspend fun getLinksWatch(url: String): List<Tag> {
        return emptyList()
    }

    /**
     * The document argument is not read; the page is always fetched again from url.
     */
    override suspend fun getEpisodes(url: String, document: Document?): MutableList<Tag> {
        val listEpisodes = mutableListOf<Tag>()
        try {
            val doc = Jsoup.connect(url).get()
            val elements = doc.select(".allepcont")
                .select(".row")
                .select("a")
            for (i in elements.indices) {

                // Episode labels are taken from the i-th .epnum across all episode links, so a
                // label pairs with link i only while each link holds one .epnum.
                val ep = elements.select(".epnum").eq(i).text()
                val href = elements.eq(i).attr("href")
                listEpisodes.add(Tag(ep, href))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return listEpisodes
    }

    /**
     * The document argument is ignored here too; this is the only fetch that sends a desktop
     * browser user agent.
     */
    override suspend fun getSession(url: String, document: Document?): MutableList<Tag> {
        val listSeasons = mutableListOf<Tag>()
        try {
            val doc: Document = Jsoup.connect(url)
                .userAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.1750.152 Safari/537.36")
                .get()
            // Each .allseasonss block counts as one season, with the title taken from the i-th h3
            // across all blocks and the href from the first link in block i.
            val elements = doc.select(".allseasonss")
            for (i in elements.indices) {

                val title = elements.select(".Block--Info").select("h3").eq(i).text()
                val href = elements.eq(i).select("a").attr("href")
                listSeasons.add(Tag(title, href))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return listSeasons
    }

    /**
     * Elements.attr gives an empty string when no .next.page-numbers link exists, so the last page
     * and a failed fetch both return an empty string.
     */
    override suspend fun getNextPage(url: String): String {
        return try {
            val doc = Jsoup.connect(url).get()
            doc.select(".next.page-numbers").attr("href")
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }

    /**
     * Reads title, story and poster from the detail page, then calls the list scrapers, each of
     * which fetches url again and catches its own errors. A failure in the first fetch or in the
     * watch fetch discards everything and returns the default MovieDetail().
     */
    override suspend fun getMovieDetail(url: String): MovieDetail {
        val movieDetail = MovieDetail()
        try {
            val doc = Jsoup.connect(url).get()

            val title = doc.select(".post-title").select("a").text()
            val story = doc.select(".story").select("p").text()
            val image = doc.select(".image").select("img").attr("src")
             val tags = getAllTags(url)
            val seasons = getSession(url)
            val episodes = getEpisodes(url)
            // The watch URL is the detail URL with watch appended as is, so .../film/ becomes
            // .../film/watch; the detail URL is sent as referrer.
            val docWatch = Jsoup.connect("$url" + "watch")
                .referrer(url).get()
            val linkServer = getLinksServer(docWatch)
            val similarMovies = getMoviesInPage(url)
            return MovieDetail(
                title,
                image,
                story,
                tags = tags,
                sessions = seasons,
                episodes = episodes,
                movies = similarMovies,
                server = linkServer
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return movieDetail
    }

    /**
     * Adds one Tag named TokTok holding the src of the first player iframe that has one, or an
     * empty src when there is none, because attr on empty Elements gives an empty string.
     */
    private fun getLinksServer(document: Document): List<Tag> {
        val listLinkServer = mutableListOf<Tag>()
        try {
            val url = document.select(".player--iframe")
                .select("iframe")
            Log.e("TAG", "getLinksServer: $url", )
             val urlResult = url
                 .attr("src")
            listLinkServer.add(Tag("TokTok", urlResult))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.e("TAG", "getLinksServer: $listLinkServer", )
        return listLinkServer
    }

}
