/*
 * Holds movie screen state: which fragment to show, kept in a StateFlow, and the last fetched
 * movie detail. getMoviesDetail sends a loading event, then relays each Success or Error result
 * from the API flow as a one-shot event on a channel, caching successful data in movieDetail. The
 * three navigation methods only set changeFragment.
 */
package com.fenrevo.vip.presentation.moviesDetail.viewModel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenrevo.vip.core.utils.EventUI
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.presentation.moviesDetail.EnumFragment
import com.fenrevo.vip.remote.ApiManger
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ViewModelMovies @Inject constructor(
    private val apiServicesImpl: ApiManger,
    private val dataStore: Preferences,
    private val appContext: Application,

    ) : ViewModel() {

    var movies: Movie = Movie()

    var movieDetail: MovieDetail = MovieDetail()

    val changeFragment=MutableStateFlow(EnumFragment.MOVIES)


    /**
     * Default capacity is rendezvous, so each send suspends in the IO coroutine until a collector
     * of channel takes the event.
     */
    private val _channel = Channel<EventUI<MovieDetail>>()

    /**
     * Each event is delivered to one collector only.
     */
    val channel = _channel.receiveAsFlow()

    fun getMoviesDetail(tag:String, url:String){
        viewModelScope.launch (Dispatchers.IO){
            _channel.send(EventUI.OnLoading(true))
            // Collection runs in the coroutine launched above; other Resource states send nothing.
            apiServicesImpl.getMovieDetail(tag, url).onEach {
                when (it) {
                    is Resource.Success -> {
                        // Null data keeps the previous movieDetail, yet OnSuccess is still sent
                        // with null.
                        it.data?.let {
                            movieDetail=it
                        }
                        _channel.send(EventUI.OnSuccess(it.data))
                    }
                    is Resource.Error -> {
                        _channel.send(EventUI.OnError(it.message))
                    }
                    else -> {

                    }
                }

            }.launchIn(this)
        }

    }

    fun goToEspo(){
        changeFragment.value = EnumFragment.ESPO
    }

    fun goToServer(){
        changeFragment.value = EnumFragment.SERVER
    }

    fun goToMovies(){
        changeFragment.value = EnumFragment.MOVIES
    }
}
