package com.fenrevo.vip.presentation.moviesDetail.viewModel

import com.google.gson.reflect.TypeToken
import com.fenrevo.vip.remote.model.MovieDetail

class ViewModelMoviesDetailGetDataIntentClosure2 internal constructor() : TypeToken<MovieDetail>()
