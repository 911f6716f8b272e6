package com.fenrevo.vip.presentation.homePage.viewModel

import android.app.Application
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.local.reposter.MovieRep
import com.fenrevo.vip.remote.ApiManger
import com.fenrevo.vip.remote.api.ApiServicesImpl
import com.fenrevo.vip.remote.model.Ads
import com.fenrevo.vip.remote.model.Slider
import javax.inject.Inject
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

class ViewModel @Inject constructor(
    private val apiServicesImpl: ApiManger,
    private val apiServices: ApiServicesImpl,
    private val localServices: MovieRep,
    private val appContext: Application,
    private var dataStore: Preferences
) : androidx.lifecycle.ViewModel() {
    // MutableSharedFlow > show download Dialog
    private val _showDownloadXmPlayer = MutableSharedFlow<Boolean>(replay = 1)
    val showDownloadXmPlayer: SharedFlow<Boolean> = _showDownloadXmPlayer.asSharedFlow()

    // MutableSharedFlow > show update app xm player
    private val _showUpdateFocusXmPlayer = MutableSharedFlow<Boolean>(replay = 1)
    val showUpdateFocusXmPlayer: SharedFlow<Boolean> = _showUpdateFocusXmPlayer.asSharedFlow()

    // MutableSharedFlow > show update available app mycima
    private val _showUpdateFocusMyCima = MutableSharedFlow<Boolean>(replay = 1)
     val showUpdateFocusMyCima: SharedFlow<Boolean> = _showUpdateFocusMyCima.asSharedFlow()

    // Channel error
    internal val _channelError = Channel<String>()
    val channelError: Flow<String> = _channelError.receiveAsFlow()

    // Channel home
    internal val _channelHome = Channel<MutableList<Any>>()
    val channelHome: Flow<MutableList<Any>> = _channelHome.receiveAsFlow()

    // main list
    internal val pages: MutableList<Any> = mutableListOf()

    // check for update
    fun checkDownloadXmPlayer() {
        try {
            if (!isAppInstalled("com.ismailbelgacem.xmplayer")) {
                viewModelScope.launch {
                    _showDownloadXmPlayer.emit(true)
                }
            } else {
                val installedVersion = getAppVersion("com.ismailbelgacem.xmplayer")
                if (installedVersion != null) {
                    try {
                        val versionPlayer: Int = dataStore.configRemote.versionPlayer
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
        if (appVersionCode < dataStore.configRemote.versionMycima) {
            viewModelScope.launch {
                _showUpdateFocusMyCima.emit(true)
            }
        }
    }

    // Helper function to check if app is installed
    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            appContext.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // add telegram ads
    fun addAds() {
        viewModelScope.launch {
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
            moviesFavFlow.onEach(ViewModelGetMoviesFavClosure1x1(this@ViewModel)).launchIn(this)
        }
    }

    // get movies recently from the local database
    fun getMoviesRecent() {
        viewModelScope.launch(Dispatchers.IO) {
            val moviesRecentFlow = localServices.getMoviesRecent()
            moviesRecentFlow.onEach(ViewModelGetMoviesRecentClosure1x1(this@ViewModel)).launchIn(this)
        }
    }

    // Fetches a list of movies from the remote source based on the provided URL and category
    fun getMoviesList(tag: String, url: String, name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val listMovies = apiServicesImpl.getMovies(tag, url)
            listMovies
                .onEach(ViewModelGetMoviesListClosure1x1(this@ViewModel, url, name, tag))
                .launchIn(this)
        }
    }

    // Fetches a list of movie to show in slider
    fun getMoviesSlider() {
        viewModelScope.launch(Dispatchers.IO) {
            pages.add(Slider(true))
            _channelHome.send(pages)
            val listMovies = apiServices.getListMovies()
            listMovies.onEach(ViewModelGetMoviesSliderClosure1x1(this@ViewModel)).launchIn(this)
        }
    }



    //cheaksSite
    fun cheaksSite(url: String) {
        Log.e("TAG", "cheaksSite: $url")
        viewModelScope.launch(Dispatchers.IO, block = ViewModelCheaksSiteClosure(url, this))
    }
}
