package com.fenrevo.vip.presentation.moviesDetail.viewModel

internal class MoviesDetailUiActivityCollectDataClosure4x1(private val activity: MoviesDetailUiActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
