package com.fenrevo.vip.presentation.homePage.viewModel

import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.Slider

internal class ViewModelGetMoviesSliderClosure1x1(
    private val viewModel: ViewModel,
) : suspend (Resource<List<Movie>>) -> Unit {

    override suspend fun invoke(response: Resource<List<Movie>>) {
        when (response) {
            is Resource.Success -> {
                if (response.data != null) {
                    if (response.data.isNotEmpty()){
                        // the ads row may have been added before the loading slider
                        viewModel.pages[viewModel.pages.indexOfFirst { it is Slider }] = Slider(
                            isLoading = false,
                            movies = response.data.toMutableList()
                        )
                    }
                }
                viewModel._channelHome.send(viewModel.pages)
            }
            is Resource.Error -> {

            }
            else -> Unit
        }
    }
}
