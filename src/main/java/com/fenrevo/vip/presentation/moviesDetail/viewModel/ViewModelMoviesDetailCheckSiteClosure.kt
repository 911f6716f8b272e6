package com.fenrevo.vip.presentation.moviesDetail.viewModel

import kotlinx.coroutines.CoroutineScope
import org.jsoup.Jsoup

internal class ViewModelMoviesDetailCheckSiteClosure(
    private val url: String,
    private val viewModel: ViewModelMoviesDetail
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val conn = Jsoup.connect(url)
            val resp = conn.execute()
            if (resp.statusCode() !in 200..299)
                viewModel._isError.emit(
                    true
                )
        } catch (_: Exception) {
            viewModel._isError.emit(true)
        }
    }
}
