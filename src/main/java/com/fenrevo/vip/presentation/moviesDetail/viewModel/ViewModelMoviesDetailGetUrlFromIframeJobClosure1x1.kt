package com.fenrevo.vip.presentation.moviesDetail.viewModel

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.fenrevo.vip.presentation.extractor.utils.loadExtractor
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.Server

import java.util.concurrent.atomic.AtomicReference

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ViewModelMoviesDetailGetUrlFromIframeJobClosure1x1(
    private val viewModel: ViewModelMoviesDetail,
    private val movie: Movie,
    private val linkUrl: String,
    private val timeoutJob: AtomicReference<Job?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadExtractor(
            linkUrl,
            movie.url,
            movie.webSite,
            viewModel.appContext,
            ViewModelMoviesDetailGetUrlFromIframeJobClosure1x1x1,
            { extractor ->
                Log.e("TAG", "getUrl: $extractor")
                val api = Server()
                api.link = extractor
                api.isFind = true
                api.tag.name = extractor.name
                api.id = Random.nextInt(1000)
                val referer: String = if (linkUrl.contains("ankrzkz") && linkUrl.contains("filelions")
                ) movie.url else linkUrl
                api.link = extractor.copy(referer = referer)
                viewModel.viewModelScope.launch {
                    viewModel._video.emit(api)
                }
                // The timeout job has to be set before the first link arrives.
                (timeoutJob.get()
                    ?: throw UninitializedPropertyAccessException("lateinit property timeoutJob has not been initialized")
                        ).cancel()
            }
        )
    }
}
