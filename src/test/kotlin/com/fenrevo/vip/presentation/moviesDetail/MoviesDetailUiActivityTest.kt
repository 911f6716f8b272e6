/*
 * Checks the title detail screen against pages at a local base address that is saved as the only
 * site. open() starts the screen through goToMovie, the call the app itself uses, and builds the
 * activity from the intent it produced. The tests cover recording recent titles, toggling
 * favourites, a series' story with its sessions and episodes, and the episodes screen. They also
 * cover the quality dialog: it offers to install the player when that is missing, hands a
 * quality's link to the player, or follows a watch server to its video.
 */
package com.fenrevo.vip.presentation.moviesDetail

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.R
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.di.AppModule
import com.fenrevo.vip.local.reposter.MovieRep
import com.fenrevo.vip.core.utils.goToMovie
import com.fenrevo.vip.presentation.moviesDetail.dialog.BottomDownload
import com.fenrevo.vip.presentation.moviesDetail.viewModel.MoviesDetailUiActivity
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Site
import com.fenrevo.vip.remote.model.Tag
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.fenrevo.vip.stubs.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoviesDetailUiActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val base = "http://127.0.0.1:8089/wecima"

    @Before
    fun content() {
        ContentServer.start()
        // The movies' webSite matches this tag, so their stored paths are joined back to this
        // base.
        Preferences(app).saveListWebSite(listOf(Site("WeCima", "wecima", base)))
    }

    private fun settle() = repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    private fun open(movie: Movie): MoviesDetailUiActivity {
        // goToMovie needs an Activity to start from. This bare activity is built only to capture
        // the intent it starts.
        Robolectric.buildActivity(Activity::class.java).get().goToMovie(movie)
        // The captured intent carries the movie extras exactly as the app would pass them.
        return Robolectric.buildActivity(MoviesDetailUiActivity::class.java, shadowOf(app).nextStartedActivity).setup().get().also { settle() }
    }

    /**
     * Reads through its own MovieRep on the app's database so it sees what the screen wrote; read
     * chooses which list to return.
     */
    private fun stored(read: suspend MovieRep.() -> Flow<Resource<List<Movie>>>): List<String> {
        val db = AppModule.provideDatabase(app)
        val rep = MovieRep(AppModule.provideMovieRecent(db), AppModule.provideMovieFavorites(db), AppModule.provideHomePage(db), Preferences(app))
        // single() expects exactly one emission, and data!! fails on a Resource that has no data.
        return runBlocking(Dispatchers.IO) { rep.read().single().data!!.map { it.name } }
    }

    @Test
    fun openingATitleRecordsItAndTheHeartAddsAndRemovesTheFavourite() {
        val detail = open(Movie(name = "The Stand-in", url = "$base/watch/the-stand-in", webSite = "wecima"))
        // Just opening the title records it as recently watched.
        assertEquals(listOf("The Stand-in"), stored { getMoviesRecent() })
        detail.findViewById<View>(R.id.add_fav).performClick()
        settle()
        assertEquals(listOf("The Stand-in"), stored { getMoviesFavorites() })
        // A second click on the heart removes the favourite that the first click added.
        detail.findViewById<View>(R.id.add_fav).performClick()
        settle()
        assertEquals(emptyList<String>(), stored { getMoviesFavorites() })
    }

    @Test
    fun aSeriesShowsItsStoryTagsAndEpisodesAndAnEpisodeOpensItsOwnDetail() {
        val series = open(Movie(name = "Second Take", url = "$base/watch/second-take", webSite = "wecima"))
        assertEquals("Two seasons of second chances.", series.findViewById<TextView>(R.id.tv_story).text.toString())
        // Two sessions in the session list.
        assertEquals(2, series.findViewById<RecyclerView>(R.id.rv_session).adapter!!.itemCount)
        val episodes = series.findViewById<RecyclerView>(R.id.rv_episode)
        // Binds position 1 into a new holder instead of relying on layout, then clicks it, which
        // opens the second episode's detail.
        episodes.adapter!!.createViewHolder(episodes, 0).also { episodes.adapter!!.bindViewHolder(it, 1) }.itemView.performClick()
        val episode = shadowOf(app).nextStartedActivity
        assertEquals(MoviesDetailUiActivity::class.java.name, episode.component!!.className)
        // The episode goes over as Tag JSON in the esp extra, and its link points at the second
        // episode.
        assertEquals("$base/watch/second-take-ep-2", Gson().fromJson(episode.getStringExtra("esp"), Tag::class.java).link)
    }

    @Test
    fun theEpisodesScreenListsEachSessionsEpisodesAndAnEpisodeOpensItsDetail() {
        val session = Tag("الموسم 1", "$base/watch/second-take")
        // Builds the episodes screen from the movie and detail passed as JSON extras, as the
        // detail screen would.
        val screen = { detail: MovieDetail -> Robolectric.buildActivity(EspoActivity::class.java, Intent(app, EspoActivity::class.java)
            .putExtra("movies", Gson().toJson(Movie(name = "Second Take", url = "$base/watch/second-take", webSite = "wecima")))
            .putExtra("moviesDetail", Gson().toJson(detail))).setup() }
        // a detail without sessions opens with no tabs
        assertEquals(0, screen(MovieDetail()).get().findViewById<TabLayout>(R.id.tabs).tabCount)
        // Two sessions that share a link and differ only by name.
        val controller = screen(MovieDetail(sessions = listOf(session, session.copy(name = "الموسم 2"))))
        settle()
        // the pages come back, each with its session, when the screen is made anew; they collect on their own views
        controller.recreate()
        settle()
        val espo = controller.get()
        // Both tabs are back after the rebuild, so the pages were restored along with their
        // sessions.
        assertEquals(2, espo.findViewById<TabLayout>(R.id.tabs).tabCount)
        // No coroutine runs as a child of the activity's scope, because the pages collect on their
        // own view lifecycles.
        assertEquals(0, espo.lifecycleScope.coroutineContext[Job]!!.children.count())
        val episodes = espo.supportFragmentManager.fragments.filterIsInstance<ShowEspFragment>().first().requireView().findViewById<RecyclerView>(R.id.rv_esp)
        // The first page lists the first session's episodes, each of them a Tag.
        assertEquals(listOf("الحلقة 1", "الحلقة 2"), (episodes.adapter as ListAdapter<*, *>).currentList.map { (it as Tag).name })
        episodes.adapter!!.createViewHolder(episodes, 0).also { episodes.adapter!!.bindViewHolder(it, 0) }.itemView.performClick()
        val episode = shadowOf(app).nextStartedActivity
        assertEquals(MoviesDetailUiActivity::class.java.name, episode.component!!.className)
        assertEquals("$base/watch/second-take-ep-1", Gson().fromJson(episode.getStringExtra("esp"), Tag::class.java).link)
    }

    /**
     * Opens the quality dialog with the play button, then clicks the laid-out row at index option.
     * getChildAt counts only the rows that are on screen.
     */
    private fun play(detail: MoviesDetailUiActivity, option: Int) {
        detail.findViewById<View>(R.id.btn_play).performClick()
        settle()
        // The dialog is looked up by the tag it is shown with; if it is missing, the cast fails.
        val dialog = detail.supportFragmentManager.findFragmentByTag("tag_dialog") as DialogFragment
        dialog.dialog!!.findViewById<RecyclerView>(R.id.rv_qualiter).getChildAt(option).performClick()
        settle()
    }

    @Test
    fun playWithoutXmPlayerOffersToInstallIt() {
        val detail = open(Movie(name = "The Stand-in", url = "$base/watch/the-stand-in", webSite = "wecima"))
        play(detail, 0)
        // With the player package not installed, choosing a quality shows exactly one download
        // sheet.
        val sheet = detail.supportFragmentManager.fragments.filterIsInstance<BottomDownload>().single()
        // download opens the store and closes the sheet and the title
        sheet.requireView().findViewById<View>(R.id.btn_download).performClick()
        // The store intent is addressed by package name.
        assertEquals("com.android.vending", shadowOf(app).nextStartedActivity.`package`)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun theQualityDialogComesBackAfterARotation() {
        Robolectric.buildActivity(Activity::class.java).get().goToMovie(Movie(name = "The Stand-in", url = "$base/watch/the-stand-in", webSite = "wecima"))
        // The controller is kept, not just the activity, so that recreate() can rebuild it.
        val controller = Robolectric.buildActivity(MoviesDetailUiActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        settle()
        controller.get().findViewById<View>(R.id.btn_play).performClick()
        settle()
        controller.recreate()
        settle()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("tag_dialog") as DialogFragment
        // The rebuilt dialog still has quality rows, so its options survived the rebuild.
        assertTrue(dialog.dialog!!.findViewById<RecyclerView>(R.id.rv_qualiter).adapter!!.itemCount > 0)
    }

    @Test
    fun aWatchServerIsFollowedToTheVideoItsEmbedPageHolds() {
        // Once the player package is registered, play goes to the player instead of the download
        // sheet.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.ismailbelgacem.xmplayer" })
        // Option 2 is a watch server, whose embed page is read to find the video link.
        play(open(Movie(name = "The Stand-in", url = "$base/watch/the-stand-in", webSite = "wecima")), 2)
        // The url extra carries the video link that was found on the embed page.
        assertEquals("$base/video/the-stand-in.mp4", shadowOf(app).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun playingAQualityHandsItsLinkToXmPlayer() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.ismailbelgacem.xmplayer" })
        play(open(Movie(name = "The Stand-in", url = "$base/watch/the-stand-in", webSite = "wecima")), 0)
        val player = shadowOf(app).nextStartedActivity
        assertEquals("com.ismailbelgacem.xmplayer.presentation.player.activities.PlayerActivity", player.component!!.className)
        // The url is the link of the chosen quality.
        assertEquals("$base/video/the-stand-in-1080.mp4", player.getStringExtra("url"))
        // sousLink is the title's url without the base address.
        assertEquals("/watch/the-stand-in", player.getStringExtra("sousLink"))
    }
}
