/*
 * Supplies the activity's ViewModelStore, so ViewModels obtained through it live in that store.
 */
package com.fenrevo.vip.presentation.tv

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MoviesStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
