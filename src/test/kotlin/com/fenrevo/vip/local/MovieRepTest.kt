/*
 * Checks MovieRep against the app's Room database and Preferences. Favourites come back with the
 * current address of their site put back in front of the stored path, deletion goes by title, and
 * the recently watched list is capped.
 */
package com.fenrevo.vip.local

import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.di.AppModule
import com.fenrevo.vip.local.reposter.MovieRep
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.Site
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MovieRepTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The site's tag equals the webSite given by movie(), so this base address is the one stripped
     * from stored links and later put back.
     */
    private val dataStore = Preferences(app).apply { saveListWebSite(listOf(Site("WeCima", "wecima", "http://new.example"))) }
    private val db = AppModule.provideDatabase(app)
    private val rep = MovieRep(AppModule.provideMovieRecent(db), AppModule.provideMovieFavorites(db), AppModule.provideHomePage(db), dataStore)

    /**
     * Each link starts with the saved base, so only /watch/<name> is stored.
     */
    private fun movie(name: String) = Movie(name = name, url = "http://new.example/watch/$name", webSite = "wecima")

    @Test
    fun favouriteIsListedWithTheSitesAddressAndRemovedByTitle() = runBlocking(Dispatchers.IO) {
        rep.insertMovieFavorite(movie("one")).single()
        rep.insertMovieFavorite(movie("two")).single()
        val favourites = rep.getMoviesFavorites().single().data!!
        assertEquals(listOf("http://new.example/watch/one", "http://new.example/watch/two"), favourites.map { it.url })
        assertEquals(listOf(true, true), favourites.map { it.isFav })

        // the site moved: its favourites follow it
        dataStore.saveListWebSite(listOf(Site("WeCima", "wecima", "http://moved.example")))
        assertEquals("http://moved.example/watch/two", rep.getMoviesFavorites().single().data!![1].url)

        // Deletion matches on the title, which is the primary key, so a copy with a different
        // image still removes it.
        rep.deleteMovieFavorite(movie("one").copy(image = "other")).single()
        assertEquals(listOf("two"), rep.getMoviesFavorites().single().data!!.map { it.name })
    }

    @Test
    fun recentlyWatchedKeepsTheLastTen() = runBlocking(Dispatchers.IO) {
        (1..12).forEach { rep.insertMoviesRecent(movie("m$it")).single() }
        // Twelve inserts leave the last ten, oldest first, so m1 and m2 are gone.
        assertEquals((3..12).map { "m$it" }, rep.getMoviesRecent().single().data!!.map { it.name })
    }
}
