/*
 * Turns UseCase's callback-based calls into cold Flows of Resource values. Each public method
 * opens a flow block, calls the matching UseCase method, and passes success and failure callbacks
 * that emit into that block's own collector. The callbacks are either lambdas or the small classes
 * below, which hold the collector and wrap the result. The flow builder forbids emitting from
 * another coroutine, so UseCase must invoke these callbacks in the collecting coroutine before its
 * call returns.
 */
package com.fenrevo.vip.remote

import android.util.Log
import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class ApiManger @Inject constructor (private val useCase: UseCase){

    /**
     * Lấy danh sách các bộ phim (tags, Movie)
     * */
    suspend fun getMovies(tag: String, url: String): Flow<Resource<List<Movie>>> = flow {
        // Nothing runs until the flow is collected, and each collection repeats the UseCase call.
        useCase.getMovies(
            tag = tag,
            url = url,
            successCallback = GetMoviesSuccess(this),
            failureCallback = GetMoviesFailure(this)
        )
    }


    /**
     * Lấy thông tin chi tiết movie(tags, MovieDetail)
     * */
    suspend fun getMovieDetail(tag: String, url: String): Flow<Resource<MovieDetail>> = flow{
        // getMovieDetail is the only method here that catches exceptions; in the others an
        // exception from UseCase reaches the collector.
        try {
            useCase.getMovieDetail(
                tag = tag,
                url = url,
                successCallback = GetMovieDetailSuccess(this),
                failureCallback = GetMovieDetailFailure(this)
            )
        } catch (e: Exception) {
            Log.e("ApiManger", "getMovieDetail: $e" )
            // A null exception message becomes the literal "error", so the Error always carries
            // text.
            emit(Resource.Error(e.message ?: "error"))
        }
    }

    /**
     * Lấy danh sách các bộ phim theo thể loại (tags, Tag)
     * */
    suspend fun getCategoryMovies(tag: String, url: String): Flow<Resource<List<Tag>>> = flow{
        useCase.getCategoryMovies(
            tag = tag,
            url = url,
            successCallback = { moviesByCategory -> emit(Resource.Success(moviesByCategory)) },
            failureCallback = { error -> emit(Resource.Error(error.message)) }
        )
    }

    /**
     * Lấy danh sách các bộ phim bộ theo thể loại (tags, Tag)
     * */
    suspend fun getCategorySeries(tag: String, url: String): Flow<Resource<List<Tag>>> = flow{
        // The success lambda is inline, while the failure callback is a named class; both emit
        // into this flow.
        useCase.getCategorySeries(
            tag = tag,
            url = url,
            successCallback = { moviesByCategory -> emit(Resource.Success(moviesByCategory)) },
            failureCallback = GetCategorySeriesFailure(this)
        )
    }


    /**
     * Lấy trang kế (tags, NextPage)
     * */
    suspend fun getNextPage(tag: String, url: String): Flow<Resource<String>> = flow{
        useCase.getNextPage(
            tag = tag,
            url = url,
            successCallback = GetNextPageSuccess(this),
            failureCallback = GetNextPageFailure(this)
        )
    }


    /**
     * Lấy các link xem phim (tags, List<Tag>)
     * */
    suspend fun getListLinkWatch(tag: String, url: String): Flow<Resource<List<Tag>>> = flow{
        // The result is exposed as a list of watch links, although the UseCase method is
        // getLinkServer.
        useCase.getLinkServer(
            tag = tag,
            url = url,
            successCallback = GetListLinkWatchSuccess(this),
            failureCallback = GetListLinkWatchFailure(this)
        )
    }





}

/**
 * Each class implements a suspend function type so it can be passed directly as a callback. It
 * keeps the flow's collector and emits exactly one Resource per invocation.
 */
internal class GetMoviesSuccess(
    private val collector: FlowCollector<Resource<List<Movie>>>,
) : suspend (List<Movie>) -> Unit {
    override suspend operator fun invoke(list: List<Movie>) {
        collector.emit(Resource.Success(list))
    }
}

internal class GetMoviesFailure(
    private val collector: FlowCollector<Resource<List<Movie>>>,
) : suspend (Resource.Error<*>) -> Unit {
    override suspend operator fun invoke(e: Resource.Error<*>) {
        // Only the message is copied. The incoming Error is rebuilt so its type matches this
        // flow's element type, and any data it held is not passed on.
        collector.emit(Resource.Error(e.message))
    }
}

internal class GetMovieDetailSuccess(
    private val collector: FlowCollector<Resource<MovieDetail>>,
) : suspend (MovieDetail) -> Unit {
    override suspend operator fun invoke(detail: MovieDetail) {
        // The server field is logged before the detail is emitted, so the log appears even if the
        // collector then stops.
        Log.e("ApiManger", "getMovieDetail: ${detail.server}")
        collector.emit(Resource.Success(detail))
    }
}

internal class GetMovieDetailFailure(
    private val collector: FlowCollector<Resource<MovieDetail>>,
) : suspend (Resource.Error<*>) -> Unit {
    override suspend operator fun invoke(e: Resource.Error<*>) {
        collector.emit(Resource.Error(e.message))
    }
}

internal class GetCategorySeriesFailure(
    private val collector: FlowCollector<Resource<List<Tag>>>,
) : suspend (Resource.Error<*>) -> Unit {
    override suspend operator fun invoke(e: Resource.Error<*>) {
        collector.emit(Resource.Error(e.message))
    }
}

/**
 * The next page is delivered as a plain String, wrapped in Success.
 */
internal class GetNextPageSuccess(
    private val collector: FlowCollector<Resource<String>>,
) : suspend (String) -> Unit {
    override suspend operator fun invoke(s: String) {
        collector.emit(Resource.Success(s))
    }
}

internal class GetNextPageFailure(
    private val collector: FlowCollector<Resource<String>>,
) : suspend (Resource.Error<*>) -> Unit {
    override suspend operator fun invoke(e: Resource.Error<*>) {
        collector.emit(Resource.Error(e.message))
    }
}

internal class GetListLinkWatchSuccess(
    private val collector: FlowCollector<Resource<List<Tag>>>,
) : suspend (List<Tag>) -> Unit {
    override suspend operator fun invoke(list: List<Tag>) {
        collector.emit(Resource.Success(list))
    }
}

internal class GetListLinkWatchFailure(
    private val collector: FlowCollector<Resource<List<Tag>>>,
) : suspend (Resource.Error<*>) -> Unit {
    override suspend operator fun invoke(e: Resource.Error<*>) {
        // Failure classes differ only in collector type. Each re-wraps the message as an Error of
        // its own flow's element type.
        collector.emit(Resource.Error(e.message))
    }
}
