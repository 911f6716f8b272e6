package com.fenrevo.vip.presentation.moviesDetail.viewModel

internal object MoviesDetailUiActivityCreateEpisodeAdapterClosure2 : () -> Unit {
    override fun invoke() {
    }
}
