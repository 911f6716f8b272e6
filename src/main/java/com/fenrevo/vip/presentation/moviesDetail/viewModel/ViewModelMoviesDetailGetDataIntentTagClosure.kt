package com.fenrevo.vip.presentation.moviesDetail.viewModel

import com.google.gson.reflect.TypeToken
import com.fenrevo.vip.remote.model.Tag

class ViewModelMoviesDetailGetDataIntentTagClosure internal constructor() : TypeToken<Tag>()
