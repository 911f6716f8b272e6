package com.fenrevo.vip.presentation.homePage.viewModel

import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.model.Headr
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.Movies

internal class ViewModelGetMoviesListClosure1x1(
    private val viewModel: ViewModel,
    private val url: String,
    private val name: String,
    private val tag: String,
) : suspend (Resource<List<Movie>>) -> Unit {

    override suspend fun invoke(response: Resource<List<Movie>>) {
        when (response) {
            is Resource.Success -> {
                if (response.data != null) {
                    if (response.data.isNotEmpty()){
                        viewModel.pages.add(
                            Headr(
                                url = url,
                                name = name,
                                from = url,
                                tag = tag,
                            )
                        )
                        viewModel.pages.add(
                            Movies(
                                tag = url,
                                movies = response.data.toMutableList(),
                            )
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
