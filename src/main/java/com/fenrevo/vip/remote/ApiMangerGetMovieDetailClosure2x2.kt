package com.fenrevo.vip.remote

import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.model.MovieDetail
import kotlinx.coroutines.flow.FlowCollector

internal class ApiMangerGetMovieDetailClosure2x2(
    private val collector: FlowCollector<Resource<MovieDetail>>,
) : suspend (Resource.Error<*>) -> Unit {
    override suspend operator fun invoke(e: Resource.Error<*>) {
        collector.emit(Resource.Error(e.message))
    }
}
