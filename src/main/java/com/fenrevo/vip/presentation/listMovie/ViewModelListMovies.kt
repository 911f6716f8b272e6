/*
 * Fetches movie lists and a next-page value through ApiManger on the IO dispatcher and turns each
 * result into loading, success or error events for the UI. getMovies and getNextMovies each post
 * to their own channel, which is exposed as a Flow, so each event reaches one collector.
 * Successful getMovies results are appended to a shared list, and the whole list is sent each
 * time.
 */
package com.fenrevo.vip.presentation.listMovie

import android.app.Application
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenrevo.vip.core.utils.EventUI
import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.ApiManger
import com.fenrevo.vip.remote.model.Movie
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ViewModelListMovies @Inject constructor(
    private val apiServicesImpl: ApiManger,
    private val appContext: Application,
) : ViewModel() {
    private val TAG = "ViewModelListMovies"

    /**
     * Rendezvous channels: send suspends until a collector receives, so events wait for the UI
     * rather than being dropped.
     */
    private val _channel = Channel<EventUI<List<Movie>>>()
    private val _channelNextPage = Channel<EventUI<String>>()

    val channel: Flow<EventUI<List<Movie>>> = _channel.receiveAsFlow()
    val channelNextPage: Flow<EventUI<String>> = _channelNextPage.receiveAsFlow()
    /**
     * Nothing in this class clears this list, so repeated getMovies calls keep appending. Every
     * OnSuccess carries this same instance, so earlier events see later additions.
     */
    var list = mutableListOf<Movie>()


    fun getMovies(tag: String, url: String) {
        Log.e(TAG, "getMovies: $tag  $url")
        // An empty url skips the request entirely and sends no loading event.
        if (url != "") {
            viewModelScope.launch(Dispatchers.IO) {
                _channel.send(EventUI.OnLoading(true))
                val lst = apiServicesImpl.getMovies(tag, url)
                // launchIn(this) collects as a child of the IO coroutine, so it is cancelled with
                // viewModelScope. Resource states other than Success and Error send nothing.
                lst.onEach { result ->
                    when (result) {
                        is Resource.Success -> {
                            // Results accumulate so the UI always gets the full list so far
                            result.data?.let { list.addAll(it) }
                            _channel.send(EventUI.OnSuccess(list))
                        }
                        is Resource.Error ->
                            _channel.send(EventUI.OnError(result.message))
                        else -> {}
                    }
                }.launchIn(this)

            }
        }
    }

    /**
     * Unlike getMovies, this does not check for an empty url, and result.data is forwarded even if
     * null.
     */
    fun getNextMovies(tag: String, url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _channelNextPage.send(EventUI.OnLoading(true))
            val nextPage = apiServicesImpl.getNextPage(tag, url)
            nextPage.onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        Log.e(TAG, "getNextMovies: ${result.data} ")
                        _channelNextPage.send(EventUI.OnSuccess(result.data))
                    }
                    is Resource.Error ->
                        _channelNextPage.send(EventUI.OnError(result.message))
                    else -> {}
                }
            }.launchIn(this)


        }
    }
}
