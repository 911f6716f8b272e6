/*
 * Checks the phone home screen and the tabs it swaps into R.id.fragmentContainer. Each test first
 * runs the splash screen so the site list is saved, then discards the activities that screen
 * started. It saves a config for the site tagged wecima and builds HomeActivity, and settle()
 * gives background loads three seconds. Lists are read from the ListAdapter of each fragment's
 * RecyclerView, and controls are tapped only once they have a laid-out size.
 */
package com.fenrevo.vip.presentation.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.R
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.di.AppModule
import com.fenrevo.vip.local.reposter.MovieRep
import com.fenrevo.vip.presentation.SplashScrean
import com.fenrevo.vip.presentation.explore.ExplorFragment
import com.fenrevo.vip.presentation.explore.movies.MoviesFragment
import com.fenrevo.vip.presentation.fav.FavFragment
import com.fenrevo.vip.presentation.listMovie.ListMovieFragment
import com.fenrevo.vip.presentation.search.SearchFragment
import com.fenrevo.vip.presentation.settings.SettingsFragment
import com.fenrevo.vip.remote.model.Config
import com.fenrevo.vip.remote.model.Headr
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.Movies
import com.fenrevo.vip.remote.model.Slider
import com.fenrevo.vip.stubs.ContentServer
import com.google.android.material.tabs.TabLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The phone home and the tabs it swaps in, on the site WeCima of the stand-ins
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val dataStore = Preferences(app)
    private lateinit var home: HomeActivity

    /**
     * Three seconds in 100 ms steps; each idle runs on the main thread what the background loads
     * have posted.
     */
    private fun settle() = repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    @Before
    fun openHome() {
        ContentServer.start()
        Robolectric.buildActivity(SplashScrean::class.java).setup()
        settle()
        // Clears what the splash screen started, so later nextStartedActivity checks see only what
        // home starts.
        shadowOf(app).clearNextStartedActivities()
        // first throws if the splash screen saved no site with this tag.
        dataStore.saveConfig(Config(id = 1, site = dataStore.listSite!!.first { it.tag == "wecima" }))
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
    }

    /**
     * The fragment that the bottom bar last put in the container.
     */
    private fun shown(): Fragment = home.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
    /**
     * Assumes a ListAdapter of Movie items; any other item type fails the cast.
     */
    private fun titles(list: RecyclerView) = (list.adapter as ListAdapter<*, *>).currentList.map { (it as Movie).name }
    private fun list(fragment: Fragment, id: Int) = fragment.requireView().findViewById<RecyclerView>(id)
    // a person can only tap what shows
    private fun tap(control: View) { assertTrue(control.width > 0 && control.height > 0); control.performClick() }

    @Test
    fun homeShowsTheSliderTheSitesRowsAndSubscribesToPushTopics() {
        // The home list mixes row types (one Slider, Headr headers and Movies rows), which are
        // told apart by class.
        val rows = (list(shown(), R.id.rv_home).adapter as ListAdapter<*, *>).currentList
        assertEquals(listOf("The Stand-in", "Second Take"), rows.filterIsInstance<Slider>().single().movies.map { it.name })
        assertEquals(setOf("أفلام", "مسلسلات"), rows.filterIsInstance<Headr>().map { it.name }.toSet())
        // The movies row is picked by the end of its tag, because a Movies item has no name.
        assertEquals(listOf("The Stand-in", "Second Take"), rows.filterIsInstance<Movies>().first { it.tag.endsWith("/movies") }.movies.map { it.name })
        // Home subscribes to this push topic when it starts.
        assertTrue("allUser_v2" in Firebase.messaging.topics)
    }

    @Test
    fun moreOnARowListsItsTitles() {
        val rows = list(shown(), R.id.rv_home)
        // Laid out 5000 px tall so the header row is bound and findViewHolderForAdapterPosition
        // can return it.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 5000)
        val header = (rows.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as? Headr)?.name == "أفلام" }
        // The header's more control opens the full list for that row.
        tap(rows.findViewHolderForAdapterPosition(header)!!.itemView.findViewById(R.id.more))
        settle()
        assertTrue(shown() is ListMovieFragment)
        assertEquals(listOf("The Stand-in", "Second Take"), titles(list(shown(), R.id.list_movies)))
    }

    @Test
    fun exploreShowsTheSitesCategoriesAndTheFirstOnesTitles() {
        tap(home.findViewById(R.id.ic_explore))
        settle()
        assertTrue(shown() is ExplorFragment)
        // Explore holds its pages as child fragments, so the films page is found by type.
        val films = shown().childFragmentManager.fragments.first { it is MoviesFragment }
        val tabs = films.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("أفلام أجنبية", "أفلام عربية"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val grid = list(films, R.id.rv_movies).apply { measure(0, 0); layout(0, 0, 1000, 5000) }
        assertEquals(listOf("The Stand-in", "Second Take"), titles(grid))
        // a touch scroll to the end of the grid loads the next page
        @Suppress("UNCHECKED_CAST")
        val scrolls = RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }.get(grid) as List<RecyclerView.OnScrollListener>
        // The scroll listeners are read by reflection and called as if a drag (state 1) moved the
        // grid 10 px down. With only two titles in a 5000 px layout, the grid is already at its
        // end, so the next page is loaded and appended.
        scrolls.forEach { it.onScrollStateChanged(grid, 1); it.onScrolled(grid, 0, 10) }
        settle()
        assertEquals(listOf("The Stand-in", "Second Take", "Third Act"), titles(grid))
    }

    @Test
    fun searchListsTheTitlesThatMatch() {
        tap(home.findViewById(R.id.iv_search))
        settle()
        val query = (shown() as SearchFragment).requireView().findViewById<EditText>(R.id.search_edit_text)
        query.setText("Second")
        // With the search action, onEditorAction runs the fragment's editor listener, just as the
        // keyboard's search key would.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        val results = (list(shown(), R.id.search_list_movies).adapter as ListAdapter<*, *>).currentList
        assertEquals(listOf("Second Take"), results.filterIsInstance<Movies>().single().movies.map { it.name })
        query.setText("nothing like it")
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        // A query with no match leaves the results empty, with no Movies row at all.
        assertEquals(0, (list(shown(), R.id.search_list_movies).adapter as ListAdapter<*, *>).currentList.size)
    }

    @Test
    fun favouritesListTheSavedTitlesAndHomeShowsThemAsMyList() {
        val db = AppModule.provideDatabase(app)
        val rep = MovieRep(AppModule.provideMovieRecent(db), AppModule.provideMovieFavorites(db), AppModule.provideHomePage(db), dataStore)
        // Inserted through a repository on the same database, before the fav tab reads it.
        runBlocking(Dispatchers.IO) { rep.insertMovieFavorite(Movie(name = "Second Take", url = "x", webSite = "wecima")).single() }
        tap(home.findViewById(R.id.iv_fav))
        settle()
        assertTrue(shown() is FavFragment)
        assertEquals(listOf("Second Take"), titles(list(shown(), R.id.rv_movies)))
        // A fresh HomeActivity is built so home loads its rows again, now with a favourite
        // present.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
        val rows = (list(shown(), R.id.rv_home).adapter as ListAdapter<*, *>).currentList
        // The favourites row is recognised by the from value of its header.
        assertTrue(rows.any { it is Headr && it.from == "fav" })
    }

    // a screen collects on its own view: once it is left, its collectors stop
    @Test
    fun aTabThatIsLeftStopsCollecting() {
        // The activity scope's Job; each collector launched on that scope is one of its children.
        val jobs = home.lifecycleScope.coroutineContext[Job]!!
        val before = jobs.children.count()
        listOf(R.id.iv_fav, R.id.iv_search, R.id.ic_explore, R.id.ic_home).forEach { tap(home.findViewById(it)); settle() }
        // If a tab collected on the activity's scope, its job would outlive the tab, and the count
        // would grow with each visit.
        assertEquals(before, jobs.children.count())
    }

    // a forced update sheet comes back with its link when the screen is made anew
    @Test
    fun theUpdateSheetComesBackAfterARotation() {
        // The link, force and app extras are what make home show the update sheet.
        val update = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)
            .putExtra("link", "https://example.org/mycima.apk").putExtra("force", "1").putExtra("app", "mycima")).setup()
        settle()
        // recreate() tears the activity down and builds it again with its saved state, as a
        // rotation does.
        update.recreate()
        settle()
        val sheets = update.get().supportFragmentManager.fragments.filterIsInstance<BottomUpdate>()
        // Each restored sheet must still be forced and show its title text.
        assertTrue(sheets.isNotEmpty() && sheets.all { it.force && it.requireView().findViewById<TextView>(R.id.title).text.startsWith("My cima Vip") })
    }

    @Test
    fun theSitesTabPicksAnotherSite() {
        // Clicked directly, without the size check that tap() makes.
        home.findViewById<View>(R.id.change_web_site).performClick()
        settle()
        val sites = list(shown() as SettingsFragment, R.id.rvWebSite)
        sites.measure(0, 0); sites.layout(0, 0, 1000, 1000)
        // Position 1 is the second saved site. Picking it saves that site's tag in the config and
        // starts home again.
        sites.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("egydead", dataStore.config.site.tag)
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
