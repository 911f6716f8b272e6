package com.fenrevo.vip.local.reposter

import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.model.Movie
import kotlinx.coroutines.flow.FlowCollector

// Does nothing when invoked.
internal class MovieRepGetMoviesFavoritesClosure4 :
    suspend (FlowCollector<Resource<List<Movie>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<List<Movie>>>) {
    }
}
