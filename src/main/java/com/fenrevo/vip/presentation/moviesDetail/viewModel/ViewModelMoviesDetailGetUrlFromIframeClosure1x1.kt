package com.fenrevo.vip.presentation.moviesDetail.viewModel

import com.fenrevo.vip.remote.model.Tag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal class ViewModelMoviesDetailGetUrlFromIframeClosure1x1(
    private val job: Job,
    private val viewModel: ViewModelMoviesDetail,
    private val link: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Fall back to the embed link if the extraction job is still running after the timeout
        val time = 3000L
        delay(time)
        if (job.isActive) {
            job.cancel()
            viewModel._embed.emit(Tag(link = link))
        }
    }
}
