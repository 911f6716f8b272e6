package com.fenrevo.vip.remote

import android.util.Log
import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.model.MovieDetail
import kotlinx.coroutines.flow.FlowCollector

internal class ApiMangerGetMovieDetailClosure2x1(
    private val collector: FlowCollector<Resource<MovieDetail>>,
) : suspend (MovieDetail) -> Unit {
    override suspend operator fun invoke(detail: MovieDetail) {
        Log.e("ApiManger", "getMovieDetail: ${detail.server}")
        collector.emit(Resource.Success(detail))
    }
}
