/*
 * Declares the Room database with four entity tables at schema version 7 and exposes DAOs for
 * home, recent and favorite movies; Converters is registered for every entity and DAO in it.
 */
package com.fenrevo.vip.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.fenrevo.vip.local.doa.HomeMoviesDoa
import com.fenrevo.vip.local.doa.MovieFavoritesDoa
import com.fenrevo.vip.local.doa.MovieRecentDoa
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieFavorites
import com.fenrevo.vip.remote.model.MovieRecent
import com.fenrevo.vip.remote.model.home.HomePage

/**
 * The version must rise whenever an entity changes, and with AppModule's destructive fallback that
 * rise wipes stored data.
 */
@Database(entities = [HomePage::class,Movie::class,MovieRecent::class,MovieFavorites::class], version = 7, exportSchema = true)
@TypeConverters(value = [Converters::class])
abstract class RoomDataBase :RoomDatabase(){

    abstract fun movieHomePage(): HomeMoviesDoa
    abstract fun movieRecent(): MovieRecentDoa
    abstract fun movieFavorites(): MovieFavoritesDoa
}
