package com.fenrevo.vip.presentation.tv

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MovieViewActivitySpecialInlinedViewModelsDefaultClosure3(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.getDefaultViewModelCreationExtras()
}
