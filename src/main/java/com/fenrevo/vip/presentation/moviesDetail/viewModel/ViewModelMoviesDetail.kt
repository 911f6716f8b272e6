/*
 * Backs a movie detail screen. It reads the launching Intent to choose a movie or episode, loads
 * its detail through the API manager, checks that the page answers, and resolves playable video
 * links by several site-specific routes. Results go out through shared flows that the UI collects.
 * Coroutine bodies are small suspend-function classes at the end of the file; each takes the view
 * model and emits into its internal flows. Link extraction races an extractor against a
 * three-second timer, and whichever finishes first stops the other. Playback leaves through an
 * Intent aimed at an external player package, or through a flag that asks the UI to offer that
 * player's download.
 */
package com.fenrevo.vip.presentation.moviesDetail.viewModel

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.presentation.extractor.utils.SubtitleFile
import com.fenrevo.vip.presentation.extractor.utils.app
import com.fenrevo.vip.presentation.extractor.utils.loadExtractor
import com.fenrevo.vip.remote.ApiManger
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Server
import com.fenrevo.vip.remote.model.ServerLink
import com.fenrevo.vip.remote.model.Tag
import com.fenrevo.vip.remote.model.toMovieRecent
import com.fenrevo.vip.remote.scraping.Akwam
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.jsoup.Jsoup

/**
 * The constructor is injected with the API manager, the stored preferences and the Application
 * context, which is used for the WebView, the package checks and the extractor.
 */
class ViewModelMoviesDetail @Inject constructor(
    private val apiServicesImpl: ApiManger,
    private val dataStore: Preferences,
    internal val appContext: Application
) : ViewModel() {
    /**
     * Replaced as a whole by getDataIntent; its webSite tag decides URL rewriting in the launch
     * methods and which extras are sent.
     */
    var movie: Movie = Movie()
    /**
     * Filled only from the "movieDetail" extra; it stays null when that extra is absent.
     */
    var movieDetailSession: MovieDetail? = null
    /**
     * Overwritten by OnMoviesDetail on each successful load; its story is copied into the player
     * Intent.
     */
    var movieDetail: MovieDetail = MovieDetail()
    /**
     * When true, launchOtherApp adds the isDownload extra; the TV variant ignores it.
     */
    var isDownlaod: Boolean = false
    var isFav: Boolean = false

    /**
     * With replay 1, a collector that subscribes after a failure still receives the latest error
     * value. It is internal so the helper classes below can emit.
     */
    internal val _isError = MutableSharedFlow<Boolean>(replay = 1)
    val isError = _isError.asSharedFlow()
    /**
     * No replay, so a detail emitted while no collector is subscribed is not kept for later
     * collectors.
     */
    internal val _moviesDetails = MutableSharedFlow<MovieDetail?>()
    val moviesDetails = _moviesDetails.asSharedFlow()

    /**
     * Each link flow replays its latest value, so a screen that subscribes again sees the last
     * resolved link.
     */
    internal val _video = MutableSharedFlow<Server>(replay = 1)
    val video = _video.asSharedFlow()
    internal val _videoMp4 = MutableSharedFlow<ServerLink>(replay = 1)
    val videoMp4 = _videoMp4.asSharedFlow()
    internal val _embed = MutableSharedFlow<Tag>(replay = 1)
    val embed = _embed.asSharedFlow()
    private val _intent = MutableSharedFlow<Intent?>(replay = 1)
    val intent = _intent.asSharedFlow()
    private val _showDownloadXmPlayer = MutableSharedFlow<Boolean>(replay = 1)
    val showDownloadXmPlayer = _showDownloadXmPlayer.asSharedFlow()

    fun checkSite(url: String) {
        viewModelScope.launch(Dispatchers.IO, block = CheckSite(url, this))
    }

    /**
     * The API flow is collected by launchIn in a child of this IO coroutine, so the collection
     * ends when viewModelScope is cancelled.
     */
    fun getMoviesDetail(tag: String, url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            apiServicesImpl.getMovieDetail(tag, url)
                .onEach(OnMoviesDetail(this@ViewModelMoviesDetail))
                .launchIn(this)
        }
    }

    /**
     * Uses the movie passed in, not the movie property, for the page URL and site tag given to the
     * extractor.
     */
    fun searchLink(movie: Movie, tag: Tag) {
        getUrlFromIframe(tag.link, movie)
    }

    /**
     * Starts two sibling coroutines in one IO parent, extraction and timeout, each holding a
     * handle that lets it cancel the other.
     */
    private fun getUrlFromIframe(link: String, movie: Movie) {
        viewModelScope.launch(Dispatchers.IO) {
            // Second job is created after the first, so it is handed over by reference
            val timeoutJob = AtomicReference<Job?>()
            val extractionJob = launch(
                block = ExtractFromIframe(
                    this@ViewModelMoviesDetail,
                    movie,
                    link,
                    timeoutJob
                )
            )
            // The reference is filled only after launch returns, so the extractor callback reads
            // it lazily through get().
            timeoutJob.set(
                launch(
                    block = IframeTimeout(
                        extractionJob,
                        this@ViewModelMoviesDetail,
                        link
                    )
                )
            )
        }
    }

    /**
     * No dispatcher is given, so this runs on viewModelScope's main dispatcher, which getUrlMp4
     * needs because it builds a WebView.
     */
    fun playFromUrl(tag: Tag, movie: Movie) {
        viewModelScope.launch(block = PlayFromUrl(movie, this, tag))
    }

    internal fun getUrlAkwam(url: String) {
        viewModelScope.launch(Dispatchers.IO, block = GetUrlAkwam(url, this))
    }

    /**
     * The WebView is not stored anywhere; its only job is to let the client below catch the
     * navigations the page triggers.
     */
    internal fun getUrlMp4(url: String) {
        WebView(appContext).also {
            it.settings.javaScriptEnabled = true
            it.settings.setSupportMultipleWindows(true)
            it.settings.javaScriptCanOpenWindowsAutomatically = true
            it.webViewClient = CustomWebViewClientWatch()
            it.loadUrl(url)
        }
    }

    inner class CustomWebViewClientWatch : WebViewClient() {

        /**
         * Returning true stops the WebView from loading the URL itself. Each navigation URL is
         * emitted as a video link, so a page that redirects several times emits several links.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            viewModelScope.launch(
                block = EmitVideoUrl(
                    this@ViewModelMoviesDetail,
                    url
                )
            )
            return true
        }
    }


    internal fun getUrlFileX(url: String) {
        viewModelScope.launch(Dispatchers.IO, block = GetUrlFileX(url, this))

    }

    /**
     * The four checks run independently and in order. An Intent carrying "movies" without "esp"
     * runs the first load. One with both runs only the last block, which loads the episode link.
     * "isFav" can only set the flag, never clear it.
     */
    fun getDataIntent(intent: Intent) {
        if (intent.hasExtra("isFav"))
            isFav = true
        if (intent.hasExtra("movies") && !intent.hasExtra("esp")) {
            movie = Gson().fromJson(
                intent.getStringExtra("movies"),
                MovieType().type
            )
            getMoviesDetail(movie.webSite, movie.url)
            checkSite(movie.url)
        }
        if (intent.hasExtra("url")) {
            // toString turns a missing string value into the text "null"; webSite is read without
            // a hasExtra check, so it can become "null" too.
            val urlJson = intent.getStringExtra("url").toString()
            val webSite = intent.getStringExtra("webSite").toString()
            movie = Movie(url = urlJson, webSite = webSite)
            getMoviesDetail(movie.webSite, movie.url)
            checkSite(movie.url)
        }
        if (intent.hasExtra("movieDetail")) {
            movieDetailSession = Gson().fromJson(
                intent.getStringExtra("movieDetail"),
                MovieDetailType().type
            )
        }
        if (intent.hasExtra("movies") && intent.hasExtra("esp")) {
            val movieJson = intent.getStringExtra("movies")
            val espJson = intent.getStringExtra("esp")
            val tag: Tag = Gson().fromJson(espJson, TagType().type)
            this.movie = Gson().fromJson(movieJson, EpisodeMovieType().type)
            // The detail request and the reachability check both use the episode link, while the
            // movie property keeps the series data.
            getMoviesDetail(movie.webSite, tag.link)
            checkSite(tag.link)
        }
    }

    /**
     * Only emits the download prompt; it does not build any Intent.
     */
    private fun checkDownloadXmPlayer() {
        if (!isAppInstalled("com.ismailbelgacem.xmplayer"))
            viewModelScope.launch {
                _showDownloadXmPlayer.emit(true)
            }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find, and that exception
     * is the only signal mapped to false.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            appContext.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Without the player installed, only the download prompt is emitted. Otherwise an explicit
     * Intent for the player activity is emitted through the intent flow, carrying the movie
     * metadata, the chosen URL and every link as JSON.
     */
    fun launchOtherApp(url: String, link: List<ServerLink> = ArrayList(), isWeb: Boolean = false) {
        if (!isAppInstalled("com.ismailbelgacem.xmplayer"))
            viewModelScope.launch {
                _showDownloadXmPlayer.emit(true)
            }
        else {
            var url = url
            url =
                if (this.movie.webSite == "akwam" || this.movie.webSite == "arab_seed") url.replace(
                    "https",
                    "http"
                ) else url
            val intent: Intent? = Intent().also {
                it.component = ComponentName(
                    "com.ismailbelgacem.xmplayer",
                    "com.ismailbelgacem.xmplayer.presentation.player.activities.PlayerActivity",
                )
                it.putExtra("url", url)
                it.putExtra("ref", this.movie.url)
                it.putExtra("name", this.movie.name)
                it.putExtra("story", this.movieDetail.story)
                it.putExtra("image", this.movie.image)

                // With no base URL stored for the site tag, an empty base is passed to
                // toMovieRecent.
                val sousUrl = dataStore.getBaseUrlUsingTag(this.movie.webSite)?.url ?: ""
                it.putExtra("sousLink", this.movie.toMovieRecent(sousUrl).url)
                if (isDownlaod)
                    it.putExtra("isDownload", true)
                if (isWeb)
                    it.putExtra("isWeb", true)
                // The default empty list serialises to "[]", so the extra is always present.
                it.putExtra("allLink", Gson().toJson(link))
            }

            // Only if this block throws does the catch branch emit a store Intent. It tries the
            // market scheme pinned to the store package first and falls back to the web listing if
            // building that Intent fails.
            try {
                viewModelScope.launch {
                    _intent.emit(intent)
                }
            } catch (e: java.lang.Exception) {
                val goToMarket = try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${"com.ismailbelgacem.xmplayer"}")
                    )
                    intent.setPackage("com.android.vending")
                    intent
                } catch (e1: Exception) {
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${"com.ismailbelgacem.xmplayer"}")
                    )
                }
                viewModelScope.launch {
                    _intent.emit(goToMarket)
                }
            }
        }

    }

    /**
     * Same flow as launchOtherApp, but it targets the TV player activity and sends neither the
     * sousLink nor the isDownload extra.
     */
    fun launchOtherAppTv(url: String, link: List<ServerLink> = ArrayList(), isWeb: Boolean = false) {
        Log.e("TAG", "launchOtherAppTv: $url")
        if (!isAppInstalled("com.ismailbelgacem.xmplayer"))
            viewModelScope.launch {
                _showDownloadXmPlayer.emit(true)
            }
        else {
            var url = url
            url =
                if (this.movie.webSite == "akwam" || this.movie.webSite == "arab_seed") url.replace(
                    "https",
                    "http"
                ) else url

            val intent: Intent? = Intent().also {
                it.component = ComponentName(
                    "com.ismailbelgacem.xmplayer",
                    "com.ismailbelgacem.xmplayer.presentation.tv.player.PlayerTvPActivity",
                )
                it.putExtra("url", url)
                it.putExtra("ref", this.movie.url)
                it.putExtra("name", this.movie.name)
                it.putExtra("story", this.movieDetail.story)
                it.putExtra("image", this.movie.image)

                if (isWeb)
                    it.putExtra("isWeb", true)
                it.putExtra("allLink", Gson().toJson(link))
            }
            try {
                viewModelScope.launch {
                    _intent.emit(intent)
                }
            } catch (e: java.lang.Exception) {
                val goToMarket = try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${"com.ismailbelgacem.xmplayer"}")
                    )
                    intent.setPackage("com.android.vending")
                    intent
                } catch (e1: Exception) {
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${"com.ismailbelgacem.xmplayer"}")
                    )
                }
                viewModelScope.launch {
                    _intent.emit(goToMarket)
                }

            }
        }


    }

}

/**
 * Any non-2xx status or any exception from the request emits true to the error flow; a reachable
 * page emits nothing.
 */
internal class CheckSite(
    private val url: String,
    private val viewModel: ViewModelMoviesDetail
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val conn = Jsoup.connect(url)
            val resp = conn.execute()
            if (resp.statusCode() !in 200..299)
                viewModel._isError.emit(
                    true
                )
        } catch (_: Exception) {
            viewModel._isError.emit(true)
        }
    }
}

/**
 * A Success with null data is treated as an error; states other than Success and Error are
 * ignored.
 */
internal class OnMoviesDetail(
    private val viewModel: ViewModelMoviesDetail
) : suspend (Resource<MovieDetail>) -> Unit {
    override suspend fun invoke(resource: Resource<MovieDetail>) {
        when (resource) {
            is Resource.Success -> {
                // The property is assigned before the emit, so a collector that reads movieDetail
                // on receipt already sees the new value.
                resource.data?.let { movie ->
                    viewModel.movieDetail = movie
                    viewModel._moviesDetails.emit(movie)
                } ?: viewModel._isError.emit(
                    true
                )
            }

            is Resource.Error -> {
                viewModel._isError.emit(true)
            }

            else -> Unit
        }
    }
}

/**
 * The extractor may call the callback once per link it finds. Each call wraps the link in a Server
 * with an id from 0 to 999, so ids can repeat, and emits it on the video flow.
 */
internal class ExtractFromIframe(
    private val viewModel: ViewModelMoviesDetail,
    private val movie: Movie,
    private val linkUrl: String,
    private val timeoutJob: AtomicReference<Job?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadExtractor(
            linkUrl,
            movie.url,
            movie.webSite,
            viewModel.appContext,
            IgnoreSubtitle,
            { extractor ->
                Log.e("TAG", "getUrl: $extractor")
                val api = Server()
                api.link = extractor
                api.isFind = true
                api.tag.name = extractor.name
                api.id = Random.nextInt(1000)
                // The page URL is used as referer only when the link contains both markers; in
                // every other case the iframe link itself is used.
                val referer: String = if (linkUrl.contains("ankrzkz") && linkUrl.contains("filelions")
                ) movie.url else linkUrl
                api.link = extractor.copy(referer = referer)
                // The callback is not a suspend function, so the emit is moved into its own
                // coroutine.
                viewModel.viewModelScope.launch {
                    viewModel._video.emit(api)
                }
                // The timeout job has to be set before the first link arrives.
                (timeoutJob.get()
                    ?: throw UninitializedPropertyAccessException("lateinit property timeoutJob has not been initialized")
                        ).cancel()
            }
        )
    }
}

/**
 * Passed as the subtitle callback, so any subtitles the extractor reports are dropped.
 */
internal object IgnoreSubtitle : (SubtitleFile) -> Unit {
    override fun invoke(subtitle: SubtitleFile) {
    }
}

/**
 * The embed fallback fires only when no link has arrived within three seconds and extraction is
 * still running. If extraction ends early without a link, nothing is emitted. The first link
 * cancels this job, so no fallback follows.
 */
internal class IframeTimeout(
    private val job: Job,
    private val viewModel: ViewModelMoviesDetail,
    private val link: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Fall back to the embed link if the extraction job is still running after the timeout
        val time = 3000L
        delay(time)
        if (job.isActive) {
            job.cancel()
            viewModel._embed.emit(Tag(link = link))
        }
    }
}

/**
 * Picks the route by site tag; any other tag does nothing. For the first tag a ".html" link goes
 * through the form post and any other link through the WebView.
 */
internal class PlayFromUrl(
    private val movie: Movie,
    private val viewModel: ViewModelMoviesDetail,
    private val tag: Tag
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when(movie.webSite) {
            "wecima" -> {
                if (tag.link.endsWith(".html"))
                    viewModel.getUrlFileX(tag.link)
                else
                    viewModel.getUrlMp4(tag.link)
            }
            "akwam" -> try {
                viewModel.getUrlAkwam(tag.link)
            } catch (e: Exception) {
                Log.e("TAG", "playFromUrl: $e")
            }
            "arab_seed" -> {
                // This tag needs no resolution; the link is emitted at once, with the movie page
                // URL as the second argument.
                viewModel._videoMp4.emit(ServerLink(tag.link, movie.url))
            }
        }
    }
}

/**
 * Resolution is left entirely to the scraper; its result is emitted without a second argument.
 */
internal class GetUrlAkwam(
    private val url: String,
    private val viewModel: ViewModelMoviesDetail
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val media = Akwam().getLinkLast(url)
        viewModel._videoMp4.emit(ServerLink(media))
    }
}

internal class EmitVideoUrl(
    private val viewModel: ViewModelMoviesDetail,
    private val url: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._videoMp4.emit(ServerLink(url))
    }
}

/**
 * Rebuilds the host's download form and reads the direct link from the response page.
 */
internal class GetUrlFileX(
    private val url: String,
    private val viewModel: ViewModelMoviesDetail
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Form fields for the file host's direct download request
        val data = mapOf<String, String>().plus(
            "op" to "download2"
        ).plus(
            "id" to Regex("/([a-zA-Z0-9]+)\\/").find(url)?.groupValues?.get(1).toString()
        ).plus(
            "rand" to ""
        ).plus(
            "referer" to "https://wecima.click/"
        )
        // The href is taken from an anchor inside the #direct_link element of the response
        // document.
        val response = app.post(url, data = data)
        val mp4 =
            response.document.select("#direct_link").select("a")
                .attr("href")
        viewModel._videoMp4.emit(ServerLink(mp4))
    }
}

/**
 * Each subclass captures its full generic type for Gson, and the internal constructor keeps
 * creation inside this module.
 */
class MovieType internal constructor() : TypeToken<Movie>()

class MovieDetailType internal constructor() : TypeToken<MovieDetail>()

class TagType internal constructor() : TypeToken<Tag>()

class EpisodeMovieType internal constructor() : TypeToken<Movie>()
