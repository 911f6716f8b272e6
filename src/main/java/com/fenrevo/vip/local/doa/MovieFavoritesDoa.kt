/*
 * Room data-access interface for MovieFavorites rows: add or replace, delete one or all, and read
 * the whole table.
 */
package com.fenrevo.vip.local.doa

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenrevo.vip.remote.model.MovieFavorites

@Dao
interface MovieFavoritesDoa {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMovieFavorites(movie: MovieFavorites)

    @Query("DELETE FROM MovieFavorites")
    suspend fun deleteAllMovieFavorites()

    @Delete
    suspend fun delete(movie: MovieFavorites)
    /**
     * This is neither suspend nor a Flow, so the query blocks its caller, and by default Room
     * refuses to run it on the main thread.
     */
    @Query("SELECT * FROM MovieFavorites")
    fun getMoviesFavorites(): List<MovieFavorites>
}
