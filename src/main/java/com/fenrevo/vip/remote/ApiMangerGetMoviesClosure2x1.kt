package com.fenrevo.vip.remote

import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.model.Movie
import kotlinx.coroutines.flow.FlowCollector

internal class ApiMangerGetMoviesClosure2x1(
    private val collector: FlowCollector<Resource<List<Movie>>>,
) : suspend (List<Movie>) -> Unit {
    override suspend operator fun invoke(list: List<Movie>) {
        collector.emit(Resource.Success(list))
    }
}
