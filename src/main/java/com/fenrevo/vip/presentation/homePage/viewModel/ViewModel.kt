/*
 * Builds the home screen as one shared list, pages, holding section objects (a slider, headers
 * with movie rows, and ads). Local favourites, recent history and remote movie lists fill it, and
 * the same list goes out on channelHome each time a section changes. Each fetch method launches a
 * coroutine that collects a repository or API flow and passes every Resource to a small handler
 * class. The handler switches to the main thread, adds to or replaces entries in pages, then sends
 * the list. Separate checks compare installed and remote version numbers to raise replayed dialog
 * flags, and cheaksSite reports an unreachable site on channelError.
 */
package com.fenrevo.vip.presentation.homePage.viewModel

import android.app.Application
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.local.reposter.MovieRep
import com.fenrevo.vip.remote.ApiManger
import com.fenrevo.vip.remote.api.ApiServicesImpl
import com.fenrevo.vip.remote.model.Ads
import com.fenrevo.vip.remote.model.Headr
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.Movies
import com.fenrevo.vip.remote.model.Slider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

/**
 * Besides the data sources, dataStore.configRemote supplies the remote version numbers that the
 * two update checks compare against.
 */
class ViewModel @Inject constructor(
    private val apiServicesImpl: ApiManger,
    private val apiServices: ApiServicesImpl,
    private val localServices: MovieRep,
    private val appContext: Application,
    private var dataStore: Preferences
) : androidx.lifecycle.ViewModel() {
    // MutableSharedFlow > show download Dialog
    private val _showDownloadXmPlayer = MutableSharedFlow<Boolean>(replay = 1)
    /**
     * With replay = 1, a collector that subscribes after the emit still gets true, so the dialog
     * request survives a late subscription; this class only ever emits true.
     */
    val showDownloadXmPlayer: SharedFlow<Boolean> = _showDownloadXmPlayer.asSharedFlow()

    // MutableSharedFlow > show update app xm player
    private val _showUpdateFocusXmPlayer = MutableSharedFlow<Boolean>(replay = 1)
    val showUpdateFocusXmPlayer: SharedFlow<Boolean> = _showUpdateFocusXmPlayer.asSharedFlow()

    // MutableSharedFlow > show update available app mycima
    private val _showUpdateFocusMyCima = MutableSharedFlow<Boolean>(replay = 1)
     val showUpdateFocusMyCima: SharedFlow<Boolean> = _showUpdateFocusMyCima.asSharedFlow()

    // Channel error
    internal val _channelError = Channel<String>()
    /**
     * Channel() with no capacity is a rendezvous channel: each send suspends until a collector
     * takes the value, and receiveAsFlow hands each value to just one collector.
     */
    val channelError: Flow<String> = _channelError.receiveAsFlow()

    // Channel home
    internal val _channelHome = Channel<MutableList<Any>>()
    /**
     * Every send passes the pages instance itself, so a collector holding it also sees entries
     * added after that send.
     */
    val channelHome: Flow<MutableList<Any>> = _channelHome.receiveAsFlow()

    // main list
    internal val pages: MutableList<Any> = mutableListOf()

    // check for update
    fun checkDownloadXmPlayer() {
        try {
            // A missing player raises the download dialog and skips the version comparison
            // entirely.
            if (!isAppInstalled("com.ismailbelgacem.xmplayer")) {
                viewModelScope.launch {
                    _showDownloadXmPlayer.emit(true)
                }
            } else {
                val installedVersion = getAppVersion("com.ismailbelgacem.xmplayer")
                if (installedVersion != null) {
                    try {
                        val versionPlayer: Int = dataStore.configRemote.versionPlayer
                        // For example, with installed versionCode 5 and configRemote.versionPlayer
                        // 7, 5 < 7 emits the update flag; an equal or higher installed version
                        // emits nothing.
                        if (installedVersion < versionPlayer) {
                            viewModelScope.launch {
                                _showUpdateFocusXmPlayer.emit(true)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("CheckVersion", "Error fetching remote version", e)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("CheckDownloadXmPlayer", "Error checking download/update", e)
        }
    }

    // Get the version code of the installed app
    private fun getAppVersion(packageName: String): Int? {
        return try {
            // Flags 0 are enough here because only versionCode is read; any failure yields null,
            // which makes the caller skip the comparison.
            val info = appContext.packageManager.getPackageInfo(packageName, 0)
            info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("GetAppVersion", "App not found: $packageName", e)
             null // app not installed
        }catch (e: java.lang.Exception){
            Log.e("GetAppVersion", "Error getting app version", e)
            null
        }
    }

    // check update my cima
    fun checkAppMyCima() {
        val appVersionCode = 3
        // appVersionCode is fixed at 3, so for example a remote versionMycima of 4 emits the
        // update flag, while 3 or lower does not.
        if (appVersionCode < dataStore.configRemote.versionMycima) {
            viewModelScope.launch {
                _showUpdateFocusMyCima.emit(true)
            }
        }
    }

    // Helper function to check if app is installed
    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            // Only NameNotFoundException is caught here; any other exception reaches the outer
            // catch in checkDownloadXmPlayer, which logs it.
            appContext.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // add telegram ads
    fun addAds() {
        viewModelScope.launch {
            // The ad goes at the end of pages, so its position depends on which sections have
            // already arrived when this runs.
            pages.add(Ads(type = "telegram"))
            _channelHome.send(pages)
        }
    }

    // add patron ads
    fun addAdsPat() {
        viewModelScope.launch {
            pages.add(Ads(type = "patron"))
            _channelHome.send(pages)
        }
    }

    // get movies favorites from the local database
    fun getMoviesFav() {
        viewModelScope.launch(Dispatchers.IO) {
            val moviesFavFlow = localServices.getMoviesFavorites()
            // launchIn(this) makes the collection a child of this IO coroutine, so it lasts until
            // the flow completes or viewModelScope is cancelled; each non-empty Success appends
            // another header and row pair.
            moviesFavFlow.onEach(OnMoviesFav(this@ViewModel)).launchIn(this)
        }
    }

    // get movies recently from the local database
    fun getMoviesRecent() {
        viewModelScope.launch(Dispatchers.IO) {
            val moviesRecentFlow = localServices.getMoviesRecent()
            moviesRecentFlow.onEach(OnMoviesRecent(this@ViewModel)).launchIn(this)
        }
    }

    // Fetches a list of movies from the remote source based on the provided URL and category
    fun getMoviesList(tag: String, url: String, name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The handler uses url both as the header's from value and as the row's tag, and name
            // as the header title.
            val listMovies = apiServicesImpl.getMovies(tag, url)
            listMovies
                .onEach(OnMoviesList(this@ViewModel, url, name, tag))
                .launchIn(this)
        }
    }

    // Fetches a list of movie to show in slider
    fun getMoviesSlider() {
        // OnMoviesSlider later overwrites index 0, so this placeholder only lands in the right
        // slot if pages is empty when this is called; the immediate send lets the UI show the
        // loading slider.
        pages.add(Slider(true))
        viewModelScope.launch(Dispatchers.IO) {
            _channelHome.send(pages)
            val listMovies = apiServices.getListMovies()
            listMovies.onEach(OnMoviesSlider(this@ViewModel)).launchIn(this)
        }
    }



    //cheaksSite
    fun cheaksSite(url: String) {
        Log.e("TAG", "cheaksSite: $url")
        // CheaksSite is passed as the coroutine's receiver block, so the network request runs on
        // Dispatchers.IO.
        viewModelScope.launch(Dispatchers.IO, block = CheaksSite(url, this))
    }
}

internal class OnMoviesFav(
    private val viewModel: ViewModel,
) : suspend (Resource<List<Movie>>) -> Unit {

    /**
     * Switching to Main keeps every handler's changes to pages on one thread, so additions from
     * concurrent flows do not interleave mid-update.
     */
    override suspend fun invoke(response: Resource<List<Movie>>): Unit = withContext(Dispatchers.Main) {
        when (response) {
            is Resource.Success -> {
                if (response.data != null) {
                    if (response.data.isNotEmpty()){
                        viewModel.pages.add(
                            Headr(
                                name = "قائمتي",
                                from = "fav",
                                tag = "",
                                url = "",
                            )
                        )
                        viewModel.pages.add(
                            Movies(
                                tag = "1",
                                movies = response.data.toMutableList()
                            )
                        )
                    }
                }
                // The list is sent even when favourites are empty or null, so the collector still
                // gets a refresh.
                viewModel._channelHome.send(viewModel.pages)
            }
            is Resource.Error -> {

            }
            else -> Unit
        }
    }
}

internal class OnMoviesRecent(
    private val viewModel: ViewModel,
) : suspend (Resource<List<Movie>>) -> Unit {

    override suspend fun invoke(response: Resource<List<Movie>>): Unit = withContext(Dispatchers.Main) {
        when (response) {
            is Resource.Success -> {
                if (response.data != null) {
                    if (response.data.isNotEmpty()){
                        viewModel.pages.add(
                            Headr(
                                name = "مشاهدتي",
                                from = "recent",
                                tag = "",
                                url = "",
                            )
                        )
                        viewModel.pages.add(
                            Movies(
                                tag = "1",
                                movies = response.data.toMutableList()
                            )
                        )
                    }
                }
                viewModel._channelHome.send(viewModel.pages)
                // addAdsPat launches its own coroutine, so the patron ad is added after this send
                // and triggers a second send.
                if (!response.data.isNullOrEmpty())
                    viewModel.addAdsPat()
            }
            is Resource.Error -> {

            }
            else -> Unit
        }
    }
}

internal class OnMoviesList(
    private val viewModel: ViewModel,
    private val url: String,
    private val name: String,
    private val tag: String,
) : suspend (Resource<List<Movie>>) -> Unit {

    /**
     * Error and any other Resource state leave pages unchanged and send nothing.
     */
    override suspend fun invoke(response: Resource<List<Movie>>): Unit = withContext(Dispatchers.Main) {
        when (response) {
            is Resource.Success -> {
                if (response.data != null) {
                    if (response.data.isNotEmpty()){
                        viewModel.pages.add(
                            Headr(
                                url = url,
                                name = name,
                                from = url,
                                tag = tag,
                            )
                        )
                        viewModel.pages.add(
                            Movies(
                                tag = url,
                                movies = response.data.toMutableList(),
                            )
                        )
                    }
                }

                viewModel._channelHome.send(viewModel.pages)
            }
            is Resource.Error -> {

            }
            else -> Unit
        }
    }
}

internal class OnMoviesSlider(
    private val viewModel: ViewModel,
) : suspend (Resource<List<Movie>>) -> Unit {

    override suspend fun invoke(response: Resource<List<Movie>>): Unit = withContext(Dispatchers.Main) {
        when (response) {
            is Resource.Success -> {
                if (response.data != null) {
                    if (response.data.isNotEmpty()){
                        // Index 0 must hold the placeholder from getMoviesSlider; on an empty
                        // pages this set throws. For example, a Success with 10 movies turns
                        // Slider(true) into a non-loading slider with those 10 movies.
                        viewModel.pages[0] = Slider(
                            isLoading = false,
                            movies = response.data.toMutableList()
                        )
                    }
                }
                // Even an empty or null result is sent, but the slider then stays in its loading
                // state.
                viewModel._channelHome.send(viewModel.pages)
            }
            is Resource.Error -> {

            }
            else -> Unit
        }
    }
}

// Reports "error" on the error channel when the site is unreachable or answers with a non-2xx status.
internal class CheaksSite(
    private val url: String,
    private val viewModel: ViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = Jsoup.connect(url).execute()
            val statusCode = response.statusCode()
            Log.e("HOME KAREL", "cheaksSite: $statusCode", )
            println("HTTP Status Code: $statusCode")
            // A 2xx status sends nothing; Jsoup's execute throws by default on HTTP error
            // statuses, so those usually reach the catch branch.
            if (statusCode in 200..299) {
                println("The request was successful!")

            } else {
                viewModel._channelError.send("error")
            }
        } catch (e: Exception) {
            Log.e("HOME KAREL", "cheaksSite: $e", )
            // Connection failures, timeouts and HTTP status exceptions all end here with the same
            // "error" message.
            viewModel._channelError.send("error")
        }
    }
}
