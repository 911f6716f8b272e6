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
import com.google.gson.Gson
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.remote.ApiManger
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Server
import com.fenrevo.vip.remote.model.ServerLink
import com.fenrevo.vip.remote.model.Tag
import com.fenrevo.vip.remote.model.toMovieRecent
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ViewModelMoviesDetail @Inject constructor(
    private val apiServicesImpl: ApiManger,
    private val dataStore: Preferences,
    internal val appContext: Application
) : ViewModel() {
    var movie: Movie = Movie()
    var movieDetailSession: MovieDetail? = null
    var movieDetail: MovieDetail = MovieDetail()
    var isDownlaod: Boolean = false
    var isFav: Boolean = false

    internal val _isError = MutableSharedFlow<Boolean>(replay = 1)
    val isError = _isError.asSharedFlow()
    internal val _moviesDetails = MutableSharedFlow<MovieDetail?>()
    val moviesDetails = _moviesDetails.asSharedFlow()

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
        viewModelScope.launch(Dispatchers.IO, block = ViewModelMoviesDetailCheckSiteClosure(url, this))
    }

    fun getMoviesDetail(tag: String, url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            apiServicesImpl.getMovieDetail(tag, url)
                .onEach(ViewModelMoviesDetailGetMoviesDetailClosure1x1(this@ViewModelMoviesDetail))
                .launchIn(this)
        }
    }

    fun searchLink(movie: Movie, tag: Tag) {
        getUrlFromIframe(tag.link, movie)
    }

    private fun getUrlFromIframe(link: String, movie: Movie) {
        viewModelScope.launch(Dispatchers.IO) {
            // Second job is created after the first, so it is handed over by reference
            val job2 = AtomicReference<Job?>()
            val job1 = launch(
                block = ViewModelMoviesDetailGetUrlFromIframeJobClosure1x1(
                    this@ViewModelMoviesDetail,
                    movie,
                    link,
                    job2
                )
            )
            job2.set(
                launch(
                    block = ViewModelMoviesDetailGetUrlFromIframeClosure1x1(
                        job1,
                        this@ViewModelMoviesDetail,
                        link
                    )
                )
            )
        }
    }

    fun playFromUrl(tag: Tag, movie: Movie) {
        viewModelScope.launch(block = ViewModelMoviesDetailPlayFromUrlClosure(movie, this, tag))
    }

    internal fun getUrlAkwam(url: String) {
        viewModelScope.launch(Dispatchers.IO, block = ViewModelMoviesDetailGetUrlAkwamClosure(url, this))
    }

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

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            viewModelScope.launch(
                block = ViewModelMoviesDetailCustomWebViewClientWatchShouldOverrideUrlLoadingClosure(
                    this@ViewModelMoviesDetail,
                    url
                )
            )
            return true
        }
    }


    internal fun getUrlFileX(url: String) {
        viewModelScope.launch(Dispatchers.IO, block = ViewModelMoviesDetailGetUrlFileXClosure(url, this))

    }

    fun getDataIntent(intent: Intent) {
        if (intent.hasExtra("isFav"))
            isFav = true
        if (intent.hasExtra("movies") && !intent.hasExtra("esp")) {
            movie = Gson().fromJson(
                intent.getStringExtra("movies"),
                ViewModelMoviesDetailGetDataIntentClosure().type
            )
            getMoviesDetail(movie.webSite, movie.url)
            checkSite(movie.url)
        }
        if (intent.hasExtra("url")) {
            val urlJson = intent.getStringExtra("url").toString()
            val webSite = intent.getStringExtra("webSite").toString()
            movie = Movie(url = urlJson, webSite = webSite)
            getMoviesDetail(movie.webSite, movie.url)
            checkSite(movie.url)
        }
        if (intent.hasExtra("movieDetail")) {
            movieDetailSession = Gson().fromJson(
                intent.getStringExtra("movieDetail"),
                ViewModelMoviesDetailGetDataIntentClosure2().type
            )
        }
        if (intent.hasExtra("movies") && intent.hasExtra("esp")) {
            val movieJson = intent.getStringExtra("movies")
            val espJson = intent.getStringExtra("esp")
            val tag: Tag = Gson().fromJson(espJson, ViewModelMoviesDetailGetDataIntentTagClosure().type)
            this.movie = Gson().fromJson(movieJson, ViewModelMoviesDetailGetDataIntentClosure3().type)
            getMoviesDetail(movie.webSite, tag.link)
            checkSite(tag.link)
        }
    }

    private fun checkDownloadXmPlayer() {
        if (!isAppInstalled("com.ismailbelgacem.xmplayer"))
            viewModelScope.launch {
                _showDownloadXmPlayer.emit(true)
            }
    }

    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            appContext.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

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

                val sousUrl = dataStore.getBaseUrlUsingTag(this.movie.webSite)?.url ?: ""
                it.putExtra("sousLink", this.movie.toMovieRecent(sousUrl).url)
                if (isDownlaod)
                    it.putExtra("isDownload", true)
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
