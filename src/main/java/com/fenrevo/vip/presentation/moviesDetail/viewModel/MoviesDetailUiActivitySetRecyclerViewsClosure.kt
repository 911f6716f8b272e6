package com.fenrevo.vip.presentation.moviesDetail.viewModel

import com.fenrevo.vip.remote.model.Tag

internal object MoviesDetailUiActivitySetRecyclerViewsClosure : (Tag) -> Unit {
    override fun invoke(it: Tag) {
    }
}
