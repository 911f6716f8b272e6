/*
 * Room database exposing the movies DAO, with an injectable callback that receives a lazy database
 * provider and a coroutine scope.
 */
package com.fenrevo.vip.local

import androidx.room.RoomDatabase
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

abstract class AppDatabase : RoomDatabase() {
    abstract fun moviesDao(): MoviesDoa

    class Callback @Inject constructor(

            private val database: Provider<AppDatabase>,
            private val applicationScope: CoroutineScope

    ) : RoomDatabase.Callback()

}
