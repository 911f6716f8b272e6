package com.fenrevo.vip.presentation.moviesDetail.viewModel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MoviesDetailUiActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
