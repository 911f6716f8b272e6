package com.fenrevo.vip.presentation.moviesDetail.viewModel

import com.fenrevo.vip.presentation.extractor.utils.SubtitleFile

internal object ViewModelMoviesDetailGetUrlFromIframeJobClosure1x1x1 : (SubtitleFile) -> Unit {
    override fun invoke(it: SubtitleFile) {
    }
}
