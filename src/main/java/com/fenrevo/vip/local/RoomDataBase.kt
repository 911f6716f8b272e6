package com.fenrevo.vip.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.fenrevo.vip.local.doa.HomeMoviesDoa
import com.fenrevo.vip.local.doa.MovieFavoritesDoa
import com.fenrevo.vip.local.doa.MovieRecentDoa
import com.fenrevo.vip.remote.model.Movie

@Database(entities = [HomeModel::class,Movie::class,RecentModel::class,FavoritesModel::class], version = 7, exportSchema = true)
@TypeConverters(value = [Converters::class])
abstract class RoomDataBase :RoomDatabase(){

    abstract fun movieHomePage(): HomeMoviesDoa
    abstract fun movieRecent(): MovieRecentDoa
    abstract fun movieFavorites(): MovieFavoritesDoa
}
