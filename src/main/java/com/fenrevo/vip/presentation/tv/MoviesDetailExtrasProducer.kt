/*
 * Supplies CreationExtras for a ViewModel lookup: the caller's producer result when it is
 * non-null, otherwise the activity's default extras.
 */
package com.fenrevo.vip.presentation.tv

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MoviesDetailExtrasProducer(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
