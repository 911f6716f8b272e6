package com.fenrevo.vip.presentation.moviesDetail.viewModel

import com.fenrevo.vip.remote.model.ServerLink
import com.fenrevo.vip.remote.scraping.Akwam
import kotlinx.coroutines.CoroutineScope

internal class ViewModelMoviesDetailGetUrlAkwamClosure(
    private val url: String,
    private val viewModel: ViewModelMoviesDetail
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val media = Akwam().getLinkLast(url)
        viewModel._videoMp4.emit(ServerLink(media))
    }
}
