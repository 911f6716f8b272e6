package com.fenrevo.vip.presentation.tv

import com.fenrevo.vip.remote.model.Tag

internal class MovieViewActivityEventesClosure5x1(private val activity: MovieViewActivity) : Function1<Tag, Unit> {
    override fun invoke(quality: Tag): Unit {
        activity.dialog?.startLoadingDialog()
        when (activity.viewModel.movie.webSite) {
            "cimaclub" -> {
                if (quality.link.contains("mp4")) {
                    activity.viewModel.launchOtherAppTv(quality.link)
                } else {
                    activity.viewModel.searchLink(
                        movie = activity.viewModel.movie,
                        tag = quality
                    )
                }
            }
            "wecima" -> {
                if (quality.link.contains("mp4")) {
                    activity.viewModel.launchOtherAppTv(quality.link)
                } else {
                    activity.viewModel.searchLink(
                        movie = activity.viewModel.movie,
                        tag = quality
                    )
                }
            }
            "akwam" -> {
                activity.viewModel.playFromUrl(
                    tag = quality,
                    movie = activity.viewModel.movie
                )
            }
            "arab_seed" -> {
                activity.viewModel.launchOtherAppTv(quality.link)
            }
            else -> {
                activity.viewModel.searchLink(
                    movie = activity.viewModel.movie,
                    tag = quality
                )
            }
        }
    }
}
