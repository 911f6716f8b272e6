/*
 * Offers four one-shot streams of UI events for an explore screen, each fed by a fetch method that
 * calls ApiManger. Every fetch method starts a coroutine in viewModelScope on the IO dispatcher.
 * It first sends a loading event to its own channel, then collects the Resource flow from the API.
 * Success becomes OnSuccess, Error becomes OnError, and any other Resource value sends nothing.
 * The UI collects the public Flow views, and because they come from receiveAsFlow, each event goes
 * to only one collector.
 */
package com.fenrevo.vip.presentation.explore.viewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenrevo.vip.core.utils.EventUI
import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.ApiManger
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.Tag
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ViewModelExplore @Inject constructor(
    private val apiServicesImpl: ApiManger,
    private val appContext: Application,
) : ViewModel() {
    /**
     * Channel() with no capacity is rendezvous, so each send suspends until a collector takes the
     * event, and a fetch coroutine waits while the UI is not collecting.
     */
    private val _channelSeries = Channel<EventUI<List<Tag>>>()
    val channelSeries: Flow<EventUI<List<Tag>>> = _channelSeries.receiveAsFlow()

    private val _channelListMovies = Channel<EventUI<List<Movie>>>()
    val channelListMovies: Flow<EventUI<List<Movie>>> = _channelListMovies.receiveAsFlow()

    /**
     * Next-page results arrive as a single String rather than a list.
     */
    private val _channelNextPage = Channel<EventUI<String>>()
    val channelNextPage: Flow<EventUI<String>> = _channelNextPage.receiveAsFlow()

    private val _channelMoves = Channel<EventUI<List<Tag>>>()
    val channelMoves: Flow<EventUI<List<Tag>>> = _channelMoves.receiveAsFlow()
    /**
     * Sends category movie tags from getCategoryMovies to channelMoves.
     */
    fun getTagsMList(tag: String, url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _channelMoves.send(EventUI.OnLoading(true))
            val response = apiServicesImpl.getCategoryMovies(tag, url)
            // launchIn(this) collects as a child of the launched coroutine, so clearing the
            // ViewModel cancels it, while each new call starts another collection alongside any
            // still running.
            response.onEach {
                if (it is Resource.Success) {
                    _channelMoves.send(EventUI.OnSuccess(it.data))
                } else if (it is Resource.Error) {
                    _channelMoves.send(EventUI.OnError(it.message))
                }
            }.launchIn(this)
        }
    }

    fun getTagsSList(tag: String, url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _channelSeries.send(EventUI.OnLoading(true))
            val response = apiServicesImpl.getCategorySeries(tag, url)
            response.onEach {
                if (it is Resource.Success) {
                    _channelSeries.send(EventUI.OnSuccess(it.data))
                } else if (it is Resource.Error) {
                    _channelSeries.send(EventUI.OnError(it.message))
                }
            }.launchIn(this)
        }
    }

    /**
     * Sends the movie list from getMovies to channelListMovies, using the same loading, success
     * and error pattern.
     */
    fun getMoviesList(tag: String, url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _channelListMovies.send(EventUI.OnLoading(true))
            apiServicesImpl.getMovies(tag, url).onEach {
                if (it is Resource.Success) {
                    _channelListMovies.send(EventUI.OnSuccess(it.data))
                } else if (it is Resource.Error) {
                    _channelListMovies.send(EventUI.OnError(it.message))
                }

            }.launchIn(this)
        }
    }

    fun getNextMovies(tag: String, url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _channelNextPage.send(EventUI.OnLoading(true))
            val response = apiServicesImpl.getNextPage(tag, url)
            response.onEach {
                if (it is Resource.Success) {
                    // Logs every next-page result at error level under the tag "TAG" before it is
                    // sent.
                    Log.e("TAG", "getNextMovies: ${it.data} ")
                    _channelNextPage.send(EventUI.OnSuccess(it.data))
                } else if (it is Resource.Error) {
                    _channelNextPage.send(EventUI.OnError(it.message))
                }

            }.launchIn(this)
        }
    }


}
