/*
 * Drives the TV home screen and the TV detail screen under Robolectric against the local
 * ContentServer, with one configured site. Setup runs the TV splash so it saves the site list,
 * saves a Config for that single site, and then builds HomeTvActivity, so every test starts from
 * that state. Screens are switched by setting the navigation rail's selected item. The helpers
 * read whatever fragment sits in fragmentContainer, force layout on a RecyclerView so its children
 * exist, and read a ListAdapter's submitted list. Loading finishes off the main thread, so
 * settle() alternates real sleeps with main-looper idling before anything is asserted.
 */
package com.fenrevo.vip.presentation.tv

import android.app.Activity
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.R
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.goToMovieTv
import com.fenrevo.vip.presentation.tv.explore.CategoryFragment
import com.fenrevo.vip.presentation.tv.explore.ExploreFragment
import com.fenrevo.vip.remote.model.Config
import com.fenrevo.vip.remote.model.Headr
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.Movies
import com.fenrevo.vip.remote.model.Tag
import com.fenrevo.vip.stubs.ContentServer
import com.google.android.material.navigationrail.NavigationRailView
import com.google.gson.Gson
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as Qualifiers

// The TV home's rail entries and the TV detail, on the site WeCima of the stand-ins
@RunWith(RobolectricTestRunner::class)
@Qualifiers(qualifiers = "television")
class HomeTvActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reads and writes through the test application. Setup depends on the splash having saved the
     * site list here, because listSite!! is dereferenced.
     */
    private val dataStore = Preferences(app)
    private lateinit var home: HomeTvActivity

    /**
     * Always waits about three seconds: thirty rounds of a 100 ms real sleep, each followed by
     * running every queued main-looper task, so results posted from background threads are
     * delivered. It never returns early.
     */
    private fun settle() = repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    @Before
    fun openHome() {
        // A second start is a no-op, because ContentServer returns once its server is set, so each
        // test can call it.
        ContentServer.start()
        Robolectric.buildActivity(SplashScreenTv::class.java).setup()
        settle()
        // The splash starts another activity. Clearing that start means later nextStartedActivity
        // calls see only what the test itself triggers.
        shadowOf(app).clearNextStartedActivities()
        // single() fails unless the saved TV list holds exactly one site. Its Config is saved
        // before HomeTvActivity is built, so the home screen finds a configured site when it
        // starts.
        dataStore.saveConfig(Config(id = 1, site = dataStore.listSite!!.single()))
        home = Robolectric.buildActivity(HomeTvActivity::class.java).setup().get()
        settle()
    }

    private fun rail() = home.findViewById<NavigationRailView>(R.id.nav_rail_view)
    private fun shown(): Fragment = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
    /**
     * measure(0, 0) plus a 1920x1080 layout makes the RecyclerView create and place its children,
     * so later lookups and clicks have views to act on.
     */
    private fun list(id: Int) = shown().requireView().findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1920, 1080) }
    /**
     * The cast fails if the adapter is not a ListAdapter. currentList is the list last submitted,
     * whether or not it is drawn.
     */
    private fun items(list: RecyclerView) = (list.adapter as ListAdapter<*, *>).currentList

    @Test
    @Qualifiers(qualifiers = "+xhdpi")
    fun aCategoryChipLoadsItsGrid() {
        // Setting selectedItemId fires the rail's selection listener, and that listener is what
        // swaps the fragment in fragmentContainer.
        rail().selectedItemId = R.id.explore
        settle()
        assertTrue(shown() is CategoryFragment)
        val chips = list(R.id.category_rv)
        val names = items(chips).map { (it as Tag).name }
        assertEquals(setOf("أفلام أجنبية", "أفلام عربية", "مسلسلات أجنبية"), names.toSet())
        val adapter = chips.adapter!!
        // The holder is created and bound by hand at the expected category's index, so the check
        // does not depend on which chips happened to be laid out.
        val chip = adapter.createViewHolder(chips, 0).also { adapter.bindViewHolder(it, names.indexOf("أفلام عربية")) }.itemView
        // the chip's text is as large as its dimension, in pixels
        assertEquals(app.resources.getDimension(com.intuit.sdp.R.dimen._7sdp), chip.findViewById<TextView>(R.id.name_category).textSize, 0.01f)
        // a card first bound to a film without an episode shows the episode of the series bound to it next
        val grid = list(R.id.movies_rv)
        // One holder is reused for position 0 and then position 1, as recycling does, so any
        // visibility left over from the first bind would show up in the assertion.
        val card = grid.adapter!!.createViewHolder(grid, 0).also { grid.adapter!!.bindViewHolder(it, 0); grid.adapter!!.bindViewHolder(it, 1) }
        assertEquals(View.VISIBLE, card.itemView.findViewById<View>(R.id.espo).visibility)
        // After the click the grid is looked up again rather than reusing grid, so the assertion
        // reads whatever list the fragment now holds.
        chip.performClick()
        settle()
        // the grid, as the screen lays it out, has room for the chosen category's titles
        val titles = shown().requireView().findViewById<RecyclerView>(R.id.movies_rv)
        // Unlike list(), nothing forces a layout here, so a positive height can only come from the
        // activity's own layout pass.
        assertTrue(titles.height > 0)
        assertEquals(listOf("Third Act"), items(titles).map { (it as Movie).name })
    }

    @Test
    fun anEpisodeCardOpensThatEpisode() {
        // goToMovieTv is called on a bare Activity only to capture the Intent it starts. The
        // detail activity is then built from that Intent.
        Robolectric.buildActivity(Activity::class.java).get()
            .goToMovieTv(Movie(name = "Second Take", url = "http://127.0.0.1:8089/wecima/watch/second-take", webSite = "wecima"))
        val detail = Robolectric.buildActivity(MovieViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()
        val episodes = detail.findViewById<RecyclerView>(R.id.rv_episode)
        // Only children already laid out are searched, so the wanted episode must be among those
        // drawn. single() fails on zero matches or on several.
        val card = (0 until episodes.childCount).map { episodes.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.session_text).text == "الحلقة 2" }.findViewById<View>(R.id.item_card)
        card.performClick()
        val episode = shadowOf(app).nextStartedActivity
        assertEquals(MovieViewActivity::class.java.name, episode.component!!.className)
        // The episode travels in the esp extra as a Tag in JSON, and decoding it with Gson checks
        // that its name survives the trip.
        assertEquals("الحلقة 2", Gson().fromJson(episode.getStringExtra("esp"), Tag::class.java).name)
    }

    @Test
    fun aSearchListsTheResultsUnderEachSite() {
        rail().selectedItemId = R.id.search
        settle()
        shown().requireView().findViewById<EditText>(R.id.search_txt).setText("Second")
        val search = shown().requireView().findViewById<View>(R.id.rechercher)
        // The click is checked only on a button with a real size, so a search bar that never laid
        // out fails here rather than passing silently.
        assertTrue(search.width > 0 && search.height > 0)
        search.performClick()
        settle()
        // Running a search replaces the search screen with ExploreFragment. Its rv_home mixes
        // Headr headers with Movies rows.
        assertTrue(shown() is ExploreFragment)
        val results = items(list(R.id.rv_home))
        assertEquals(listOf("WeCima"), results.filterIsInstance<Headr>().map { it.name })
        assertEquals(listOf("Second Take"), results.filterIsInstance<Movies>().single().movies.map { it.name })
    }

    @Test
    fun aSearchPickedFromTheHistoryRunsOnThatEntry() {
        // The history is stored as a JSON array of strings, so one saved entry gives one history
        // row at position 0.
        dataStore.saveSearchLinks(Gson().toJson(listOf("Second")))
        rail().selectedItemId = R.id.search
        settle()
        val history = list(R.id.recycler_history_search)
        // Clicking the history row is expected to fill the search field with that entry. The
        // search button is then clicked to run it.
        history.adapter!!.apply { createViewHolder(history, 0).also { bindViewHolder(it, 0) }.itemView.performClick() }
        shown().requireView().findViewById<View>(R.id.rechercher).performClick()
        settle()
        assertEquals(listOf("Second Take"), items(list(R.id.rv_home)).filterIsInstance<Movies>().single().movies.map { it.name })
    }

    // a screen collects on its own view: once it is left, its collectors stop
    @Test
    fun aRailScreenThatIsLeftStopsCollecting() {
        // The Job of the activity's lifecycleScope. Its children are the coroutines launched in
        // that scope that are still running.
        val jobs = home.lifecycleScope.coroutineContext[Job]!!
        val before = jobs.children.count()
        // Visits every rail screen and ends on home. A screen that collected in the activity's
        // scope instead of its view's would leave extra children behind after each visit.
        listOf(R.id.explore, R.id.search, R.id.fav, R.id.home).forEach { rail().selectedItemId = it; settle() }
        // Equal counts mean every collector launched during the visits ended along with its
        // screen.
        assertEquals(before, jobs.children.count())
    }

    @Test
    fun playHandsTheLinkToXmPlayersTvPlayer() {
        // Installing a package with this name in the shadow package manager lets the app find the
        // external player as installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.ismailbelgacem.xmplayer" })
        Robolectric.buildActivity(Activity::class.java).get()
            .goToMovieTv(Movie(name = "The Stand-in", url = "http://127.0.0.1:8089/wecima/watch/the-stand-in", webSite = "wecima"))
        val detail = Robolectric.buildActivity(MovieViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()
        detail.findViewById<View>(R.id.play_film).performClick()
        settle()
        val dialog = detail.supportFragmentManager.findFragmentByTag("tag_dialog") as DialogFragment
        // getChildAt(1) is the second quality row. The expected URL ends in -720, so that row must
        // be the 720 entry.
        dialog.dialog!!.findViewById<RecyclerView>(R.id.rv_qualiter).getChildAt(1).performClick()
        settle()
        val player = shadowOf(app).nextStartedActivity
        // The started Intent must name a class inside the installed player package and carry the
        // chosen video URL in its url extra.
        assertEquals("com.ismailbelgacem.xmplayer.presentation.tv.player.PlayerTvPActivity", player.component!!.className)
        assertEquals("http://127.0.0.1:8089/wecima/video/the-stand-in-720.mp4", player.getStringExtra("url"))
    }
}
