package com.fenrevo.vip.presentation.homePage.viewModel

import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.model.Headr
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.Movies

internal class ViewModelGetMoviesRecentClosure1x1(
    private val viewModel: ViewModel,
) : suspend (Resource<List<Movie>>) -> Unit {

    override suspend fun invoke(response: Resource<List<Movie>>) {
        when (response) {
            is Resource.Success -> {
                if (response.data != null) {
                    if (response.data.isNotEmpty()){
                        viewModel.pages.add(
                            Headr(
                                name = "مشاهدتي",
                                from = "recent",
                                tag = "",
                                url = "",
                            )
                        )
                        viewModel.pages.add(
                            Movies(
                                tag = "1",
                                movies = response.data.toMutableList()
                            )
                        )
                    }
                }
                viewModel._channelHome.send(viewModel.pages)
                if (!response.data.isNullOrEmpty())
                    viewModel.addAdsPat()
            }
            is Resource.Error -> {

            }
            else -> Unit
        }
    }
}
