package com.fenrevo.vip.presentation.moviesDetail.viewModel

import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.model.MovieDetail

internal class ViewModelMoviesDetailGetMoviesDetailClosure1x1(
    private val viewModel: ViewModelMoviesDetail
) : suspend (Resource<MovieDetail>) -> Unit {
    override suspend fun invoke(resource: Resource<MovieDetail>) {
        when (resource) {
            is Resource.Success -> {
                resource.data?.let { movie ->
                    viewModel.movieDetail = movie
                    viewModel._moviesDetails.emit(movie)
                } ?: viewModel._isError.emit(
                    true
                )
            }

            is Resource.Error -> {
                viewModel._isError.emit(true)
            }

            else -> Unit
        }
    }
}
