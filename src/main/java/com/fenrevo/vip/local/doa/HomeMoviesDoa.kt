/*
 * Room data-access interface that stores, clears and streams HomePage rows.
 */
package com.fenrevo.vip.local.doa

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenrevo.vip.remote.model.home.HomePage
import kotlinx.coroutines.flow.Flow

@Dao
interface HomeMoviesDoa {
    /**
     * REPLACE overwrites any existing row with the same primary key, so inserting a page again
     * updates it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHomePage(movie: HomePage)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHomePages(homepages: List<HomePage>)

    @Query("DELETE FROM HomePage")
    suspend fun deleteAllHomePages()

    @Delete
    suspend fun delete(home: HomePage)
    /**
     * Returns a Flow that Room re-emits with the whole table whenever HomePage changes.
     */
    @Query("SELECT * FROM HomePage")
    fun getMoviesPage(): Flow<List<HomePage>>
}
