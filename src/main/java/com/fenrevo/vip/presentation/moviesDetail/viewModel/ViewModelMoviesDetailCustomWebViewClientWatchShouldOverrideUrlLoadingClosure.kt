package com.fenrevo.vip.presentation.moviesDetail.viewModel

import com.fenrevo.vip.remote.model.ServerLink
import kotlinx.coroutines.CoroutineScope

internal class ViewModelMoviesDetailCustomWebViewClientWatchShouldOverrideUrlLoadingClosure(
    private val viewModel: ViewModelMoviesDetail,
    private val url: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._videoMp4.emit(ServerLink(url))
    }
}
