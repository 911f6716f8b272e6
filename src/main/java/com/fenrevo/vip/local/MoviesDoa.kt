/*
 * Room DAO over the movies table: a Flow query that re-emits the full list whenever the table
 * changes, plus insert, single delete and full clear.
 */
package com.fenrevo.vip.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fenrevo.vip.remote.model.Movie

import kotlinx.coroutines.flow.Flow

@Dao
interface MoviesDoa {

    @Query("SELECT * FROM movies")
    fun getMovies(): Flow<List<Movie>>

    /**
     * REPLACE removes any row with a clashing key before inserting; the returned Long is the new
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(movie: Movie): Long

    @Delete
    suspend fun delete(movie: Movie)

    @Query("DELETE FROM movies")
    suspend fun deleteAllMovies()
}
