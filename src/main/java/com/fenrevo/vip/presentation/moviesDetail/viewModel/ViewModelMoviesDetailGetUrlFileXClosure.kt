package com.fenrevo.vip.presentation.moviesDetail.viewModel

import com.fenrevo.vip.presentation.extractor.utils.app
import com.fenrevo.vip.remote.model.ServerLink
import kotlinx.coroutines.CoroutineScope

internal class ViewModelMoviesDetailGetUrlFileXClosure(
    private val url: String,
    private val viewModel: ViewModelMoviesDetail
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Form fields for the file host's direct download request
        val data = mapOf<String, String>().plus(
            "op" to "download2"
        ).plus(
            "id" to Regex("/([a-zA-Z0-9]+)\\/").find(url)?.groupValues?.get(1).toString()
        ).plus(
            "rand" to ""
        ).plus(
            "referer" to "https://wecima.click/"
        )
        val response = app.post(url, data = data)
        val mp4 =
            response.document.select("#direct_link").select("a")
                .attr("href")
        viewModel._videoMp4.emit(ServerLink(mp4))
    }
}
