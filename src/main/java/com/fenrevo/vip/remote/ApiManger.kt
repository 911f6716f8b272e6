package com.fenrevo.vip.remote

import android.util.Log
import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ApiManger @Inject constructor (private val useCase: UseCase){

    /**
     * Lấy danh sách các bộ phim (tags, Movie)
     * */
    suspend fun getMovies(tag: String, url: String): Flow<Resource<List<Movie>>> = flow {
        useCase.getMovies(
            tag = tag,
            url = url,
            successCallback = ApiMangerGetMoviesClosure2x1(this),
            failureCallback = ApiMangerGetMoviesClosure2x2(this)
        )
    }


    /**
     * Lấy thông tin chi tiết movie(tags, MovieDetail)
     * */
    suspend fun getMovieDetail(tag: String, url: String): Flow<Resource<MovieDetail>> = flow{
        try {
            useCase.getMovieDetail(
                tag = tag,
                url = url,
                successCallback = ApiMangerGetMovieDetailClosure2x1(this),
                failureCallback = ApiMangerGetMovieDetailClosure2x2(this)
            )
        } catch (e: Exception) {
            Log.e("ApiManger", "getMovieDetail: $e" )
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
        useCase.getCategorySeries(
            tag = tag,
            url = url,
            successCallback = { moviesByCategory -> emit(Resource.Success(moviesByCategory)) },
            failureCallback = ApiMangerGetCategorySeriesClosure2x2(this)
        )
    }


    /**
     * Lấy trang kế (tags, NextPage)
     * */
    suspend fun getNextPage(tag: String, url: String): Flow<Resource<String>> = flow{
        useCase.getNextPage(
            tag = tag,
            url = url,
            successCallback = ApiMangerGetNextPageClosure2x1(this),
            failureCallback = ApiMangerGetNextPageClosure2x2(this)
        )
    }


    /**
     * Lấy các link xem phim (tags, List<Tag>)
     * */
    suspend fun getListLinkWatch(tag: String, url: String): Flow<Resource<List<Tag>>> = flow{
        useCase.getLinkServer(
            tag = tag,
            url = url,
            successCallback = ApiMangerGetListLinkWatchClosure2x1(this),
            failureCallback = ApiMangerGetListLinkWatchClosure2x2(this)
        )
    }





}
