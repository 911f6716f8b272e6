/*
 * Room data-access interface for MovieRecent rows, where the count and oldest-row delete let a
 * caller trim the list by lowest id.
 */
package com.fenrevo.vip.local.doa

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenrevo.vip.remote.model.MovieRecent

@Dao
interface MovieRecentDoa {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMovieRecent(movie: MovieRecent)

    @Query("DELETE FROM MovieRecent")
    suspend fun deleteAllMovieRecent()

    @Delete
    suspend fun delete(movie: MovieRecent)

    /**
     * Oldest means smallest id. On an empty table the subquery yields NULL, no row matches, and
     * nothing is deleted.
     */
    @Query("DELETE FROM MovieRecent WHERE id = (SELECT MIN(id) FROM MovieRecent)")
    suspend fun deleteOldestMovie()

    @Query("SELECT COUNT(*) FROM MovieRecent")
    suspend fun getMovieCount(): Int

    @Query("SELECT * FROM MovieRecent")
    fun getMoviesRecent(): List<MovieRecent>
}
