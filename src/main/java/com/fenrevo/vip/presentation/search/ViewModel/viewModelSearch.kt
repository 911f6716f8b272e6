/*
 * Runs a movie search against one source and streams the outcome to the UI as events.
 * getMoviesSearch starts an IO coroutine, announces loading, then collects the flow returned by
 * ApiManger.getMovies. Each Error, or each Success with non-empty data, becomes one event on the
 * channel. Successful results are appended to the shared list, so the UI receives a growing
 * snapshot of every section found so far, across calls.
 */
package com.fenrevo.vip.presentation.search.ViewModel

import android.app.Application
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenrevo.vip.core.utils.EventUI
import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.ApiManger
import com.fenrevo.vip.remote.model.Headr
import com.fenrevo.vip.remote.model.Movies

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class viewModelSearch @Inject constructor(
    private val apiServicesImpl: ApiManger,
    private val appContext: Application
) : ViewModel() {

    /**
     * Default rendezvous channel: each send suspends until the UI collects the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _channel = Channel<EventUI<List<Any>>>()
    val channel: Flow<EventUI<List<Any>>> = _channel.receiveAsFlow()
    var list: MutableList<Any> = mutableListOf()


    fun getMoviesSearch(url: String,tag:String,nameServer:String) {
            Log.e("TAG", "getMoviesSearch: "+url )

            // An empty url skips the search entirely, with no loading or error event.
            if (url.length>0){
                viewModelScope.launch(Dispatchers.IO) {
                    _channel.send(EventUI.OnLoading(true))
                    val flow= apiServicesImpl.getMovies(tag,url)
                    flow.onEach { result ->
                        when (result) {
                            is Resource.Error -> {
                                _channel.send(EventUI.OnError(result.message))
                            }
                            is Resource.Loading -> {}
                            is Resource.Success -> {
                               if (!result.data.isNullOrEmpty()){
                                   // The lock keeps a header next to its movies when two searches
                                   // finish together. toList sends a copy, so later appends do not
                                   // change the list the UI already holds.
                                   _channel.send(EventUI.OnSuccess(synchronized(list) {
                                       list.add(Headr(url,nameServer,url,tag))
                                       list.add(Movies(url,result.data.toMutableList()))
                                       list.toList()
                                   }))
                               }
                            }
                        }
                    }.launchIn(this)

                }

            }
    }
}
