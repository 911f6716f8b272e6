package com.fenrevo.vip.local.reposter

import android.util.Log
import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.model.Movie
import kotlinx.coroutines.flow.FlowCollector

// Logs the failure and emits it as an error resource.
internal class MovieRepGetMoviesRecentClosure3 :
    suspend (FlowCollector<Resource<List<Movie>>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<List<Movie>>>, e: Throwable) {
        Log.e("TAG", "getMoviesRecent: $e")
        collector.emit(Resource.Error(e.message ?: "error"))
    }
}
