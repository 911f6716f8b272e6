/*
 * Singleton pass-through over MoviesDoa: each method forwards straight to the DAO, so the Flow
 * re-emits on table changes and insertArticle returns the row id Room assigns.
 */
package com.fenrevo.vip.local

import com.fenrevo.vip.remote.model.Movie

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class Reposter @Inject constructor(private val movieDao: MoviesDoa) {

    fun getAllMovies(): Flow<List<Movie>> {
        return movieDao.getMovies()
    }

    suspend fun insertArticle(movie: Movie): Long {
        return movieDao.insert(movie)
    }

    suspend fun deleteArticle(movie: Movie) {
        movieDao.delete(movie)
    }

    suspend fun deleteAllMovie() {
        movieDao.deleteAllMovies()
    }
}
