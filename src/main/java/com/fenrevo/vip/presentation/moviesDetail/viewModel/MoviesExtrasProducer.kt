/*
 * Supplies view model creation extras as a function object: the caller's producer result when
 * present, otherwise the activity's default creation extras.
 */
package com.fenrevo.vip.presentation.moviesDetail.viewModel

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MoviesExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = if (extrasProducer != null)
        /**
         * A null result from the producer also falls back to the activity defaults.
         */
        extrasProducer.invoke()
            ?: activity.defaultViewModelCreationExtras
    else activity.defaultViewModelCreationExtras

}
