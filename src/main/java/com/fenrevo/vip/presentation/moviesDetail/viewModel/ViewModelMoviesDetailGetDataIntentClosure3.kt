package com.fenrevo.vip.presentation.moviesDetail.viewModel

import com.google.gson.reflect.TypeToken
import com.fenrevo.vip.remote.model.Movie

class ViewModelMoviesDetailGetDataIntentClosure3 internal constructor() : TypeToken<Movie>()
