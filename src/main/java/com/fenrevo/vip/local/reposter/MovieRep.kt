package com.fenrevo.vip.local.reposter

import android.util.Log
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.local.doa.HomeMoviesDoa
import com.fenrevo.vip.local.doa.MovieFavoritesDoa
import com.fenrevo.vip.local.doa.MovieRecentDoa
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.toMovie
import com.fenrevo.vip.remote.model.toMovieFavorite
import com.fenrevo.vip.remote.model.toMovieRecent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/**
 * Cap on stored recents. Each insert deletes at most one row, so a table holding 10 rows stays at
 * 10 (10 - 1 + 1).
 */
private const val MAX_MOVIE = 10

class MovieRep@Inject constructor(
    private val moviesRecentDoa: MovieRecentDoa,
    private val movieFavoritesDoa: MovieFavoritesDoa,
    private val homeMoviesDoa: HomeMoviesDoa,
    private val dataStore: Preferences,
) {

    /** Functions for movie recents **/
    // Get the most recent movies from the database and emit as a Success response,
    // skipping movies whose site tag has no known base URL
    suspend fun getMoviesRecent(): Flow<Resource<List<Movie>>> =
        flow<Resource<List<Movie>>> {
            // mapNotNull drops rows whose tag has no base URL, so the Success list can be shorter
            // than the table or even empty.
            moviesRecentDoa.getMoviesRecent().mapNotNull { movieRecent ->
                val site=dataStore.getBaseUrlUsingTag(movieRecent.webSite)
                site?.let { toMovie(movieRecent, it.url) }
            }.let {
                emit(Resource.Success(it))
            }
        }.catch {
            // Only failures from the flow body above are caught. A missing exception message
            // becomes "error".
            emit(Resource.Error(it.message?:"error"))
        }.onStart {}


    // Insert a new movie into the database, delete the oldest movie if the count is max
    suspend fun insertMoviesRecent(movie: Movie): Flow<Resource<Boolean>> {
        // An unknown tag does not fail the insert. The row is built with an empty base URL
        // instead.
        return flow<Resource<Boolean>> {
            // Get the base URL using web site tag
            val site=dataStore.getBaseUrlUsingTag(movie.webSite)
            // Convert the movie object to a MovieRecent object with baseUrl
            val recent = movie.toMovieRecent(site?.url?:"")

            // Get the current movie count in the database
            val currentCount = moviesRecentDoa.getMovieCount()

            // If the count is max, delete the oldest movie
            if (currentCount >= MAX_MOVIE) { moviesRecentDoa.deleteOldestMovie() }
            // Insert the new movie into the database
            moviesRecentDoa.insertMovieRecent(recent)

            // Success is emitted only after both the delete and the insert return. A throw from
            // either goes to catch.
            emit(Resource.Success(true))
        }.catch {
            emit(Resource.Error(it.message?:"error"))
        }.onStart {}
    }

/** Functions for movie favorites **/
    suspend fun getMoviesFavorites(): Flow<Resource<List<Movie>>> = flow<Resource<List<Movie>>>{
        // Favorites follow the same rule as recents: rows without a resolvable tag are left out of
        // the result.
        movieFavoritesDoa.getMoviesFavorites().mapNotNull { movieFavorites ->
            val baseUrl= dataStore.getBaseUrlUsingTag(movieFavorites.webSite)
            baseUrl?.let { toMovie(movieFavorites, baseUrl = it.url) }
        }.let {
            emit(Resource.Success(it))
        }
    }.catch{
        emit(Resource.Error(it.message?:"error"))
    }.onStart {}

    suspend fun insertMovieFavorite(movie: Movie): Flow<Resource<Boolean>> {
        return flow<Resource<Boolean>> {
        val baseUrl= dataStore.getBaseUrlUsingTag(movie.webSite)
            movie.toMovieFavorite(baseUrl=baseUrl?.url?:"").run {
                movieFavoritesDoa.insertMovieFavorites(this)
            }
            emit(Resource.Success(true))
        }.catch{
            emit(Resource.Error(it.message?:"error"))
        }.onStart {
        }
    }

    /**
     * The entity to delete is built from movie the same way insertMovieFavorite builds it,
     * including the empty base URL fallback.
     */
    suspend fun deleteMovieFavorite(movie: Movie): Flow<Resource<Boolean>> {
        return flow<Resource<Boolean>> {
            val baseUrl= dataStore.getBaseUrlUsingTag(movie.webSite)
            val movieFavorites = movie.toMovieFavorite(baseUrl?.url?:"")
            movieFavoritesDoa.delete(movieFavorites)
            emit(Resource.Success(true))
        }.catch {
            emit(Resource.Error(it.message?:"error"))
        }.onStart {}
    }

}

// Logs the failure and emits it as an error resource.
internal class OnMoviesRecentError :
    suspend (FlowCollector<Resource<List<Movie>>>, Throwable) -> Unit {

    /**
     * This signature matches the action Flow.catch takes, so an instance can be passed there. It
     * logs first, then emits.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<List<Movie>>>, e: Throwable) {
        Log.e("TAG", "getMoviesRecent: $e")
        collector.emit(Resource.Error(e.message ?: "error"))
    }
}

// Does nothing when invoked.
internal class OnMoviesRecentStart :
    suspend (FlowCollector<Resource<List<Movie>>>) -> Unit {

    /**
     * Matches the onStart action shape. It emits nothing, so collectors first see whatever the
     * flow body emits.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<List<Movie>>>) {
    }
}

// Emits the failure as an error resource.
internal class OnInsertRecentError :
    suspend (FlowCollector<Resource<Boolean>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<Boolean>>, e: Throwable) {
        collector.emit(Resource.Error(e.message ?: "error"))
    }
}

// Does nothing when invoked.
internal class OnInsertRecentStart :
    suspend (FlowCollector<Resource<Boolean>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<Boolean>>) {
    }
}

// Logs the failure and emits it as an error resource.
internal class OnMoviesFavoritesError :
    suspend (FlowCollector<Resource<List<Movie>>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<List<Movie>>>, e: Throwable) {
        Log.e("TAG", "getMoviesFavorites: $e")
        collector.emit(Resource.Error(e.message ?: "error"))
    }
}

// Does nothing when invoked.
internal class OnMoviesFavoritesStart :
    suspend (FlowCollector<Resource<List<Movie>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<List<Movie>>>) {
    }
}

// Emits the failure as an error resource.
internal class OnInsertFavoriteError :
    suspend (FlowCollector<Resource<Boolean>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<Boolean>>, e: Throwable) {
        collector.emit(Resource.Error(e.message ?: "error"))
    }
}

// Does nothing when invoked.
internal class OnInsertFavoriteStart :
    suspend (FlowCollector<Resource<Boolean>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<Boolean>>) {
    }
}
