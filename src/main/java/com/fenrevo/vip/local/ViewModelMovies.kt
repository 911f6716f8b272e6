/*
 * Runs repository calls for saved movies on the IO dispatcher and passes only successful results
 * to the UI through two channels exposed as flows. Each public method launches a coroutine in
 * viewModelScope, collects the repository's Resource flow there, and sends an EventUI.OnSuccess
 * for each Success; every other Resource state is dropped.
 */
package com.fenrevo.vip.local

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenrevo.vip.core.utils.EventUI
import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.local.reposter.MovieRep
import com.fenrevo.vip.remote.model.Movie
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class ViewModelMovies @Inject constructor(
    private val localServices: MovieRep,
    private val coroutineScope: CoroutineScope
) : ViewModel() {


    /**
     * A default Channel() has no buffer, so send suspends the collecting coroutine until some UI
     * collector receives the event.
     */
    private val _channelListMovies: Channel<EventUI<List<Movie>>> = Channel()
    private val _channelAddMovies: Channel<EventUI<Boolean>> = Channel()

    /**
     * receiveAsFlow hands each event to exactly one collector, so two observers split the events
     * between them.
     */
    val channelListMovies: Flow<EventUI<List<Movie>>> = _channelListMovies.receiveAsFlow()

    val channelAddMovies: Flow<EventUI<Boolean>> = _channelAddMovies.receiveAsFlow()


    fun getMovies() {

        viewModelScope.launch(Dispatchers.IO) {

            // launchIn(this) ties collection to the launched coroutine, so it stops when the
            // ViewModel is cleared; each getMovies call adds another collector.
            localServices.getMoviesFavorites().onEach { data ->

                when (data) {
                    is Resource.Success -> {

                        _channelListMovies.send(EventUI.OnSuccess(data.data))

                    }

                    else -> {

                    }
                }
            }.launchIn(this)


        }


    }

    fun addFav(movie: Movie) {

        viewModelScope.launch(Dispatchers.IO) {

            localServices.insertMovieFavorite(movie).onEach {

                if (it is Resource.Success) {

                    _channelAddMovies.send(EventUI.OnSuccess(true))

                }

            }.launchIn(this)



        }

    }

    fun addRecentView(movie: Movie) {

        viewModelScope.launch(Dispatchers.IO) {

            localServices.insertMoviesRecent(movie).onEach {

                if (it is Resource.Success) {

                    // Recent-view results use the same channel as favourites, so a collector
                    // cannot tell which call succeeded.
                    _channelAddMovies.send(EventUI.OnSuccess(true))

                }

            }.launchIn(this)



        }

    }

    fun deleteFav(movie: Movie) {
        viewModelScope.launch(Dispatchers.IO) {

            localServices.deleteMovieFavorite(movie).onEach {

                if (it is Resource.Success) {

                    _channelAddMovies.send(EventUI.OnSuccess(true))

                }

            }.launchIn(this)



        }
    }


}
