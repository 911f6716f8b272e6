package com.fenrevo.vip.presentation.moviesDetail.viewModel

import android.util.Log

import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.ServerLink
import com.fenrevo.vip.remote.model.Tag

import kotlinx.coroutines.CoroutineScope

internal class ViewModelMoviesDetailPlayFromUrlClosure(
    private val movie: Movie,
    private val viewModel: ViewModelMoviesDetail,
    private val tag: Tag
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when(movie.webSite) {
            "wecima" -> {
                if (tag.link.endsWith(".html"))
                    viewModel.getUrlFileX(tag.link)
                else
                    viewModel.getUrlMp4(tag.link)
            }
            "akwam" -> try {
                viewModel.getUrlAkwam(tag.link)
            } catch (e: Exception) {
                Log.e("TAG", "playFromUrl: $e")
            }
            "arab_seed" -> {
                viewModel._videoMp4.emit(ServerLink(tag.link, movie.url))
            }
        }
    }
}
