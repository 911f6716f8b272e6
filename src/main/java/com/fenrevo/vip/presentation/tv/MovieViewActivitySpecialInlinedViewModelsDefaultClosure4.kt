package com.fenrevo.vip.presentation.tv

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MovieViewActivitySpecialInlinedViewModelsDefaultClosure4(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.getDefaultViewModelProviderFactory()
}
