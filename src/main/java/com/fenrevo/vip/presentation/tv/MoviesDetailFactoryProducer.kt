/*
 * Supplies the activity's default ViewModel factory, read on each invoke rather than captured at
 * construction.
 */
package com.fenrevo.vip.presentation.tv

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MoviesDetailFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
