/*
 * Follows a first TV launch from start to finish against the local ContentServer. The splash loads
 * the site list and opens the site picker, a tap on the first site opens the home screen, and the
 * home rows come from that site's pages. Each started Intent is taken from the shadow application
 * and used to build the next activity, so the chain follows what the app actually launches.
 * settle() runs forty rounds here, about four seconds.
 */
package com.fenrevo.vip.presentation.tv

import android.os.Looper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.R
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.remote.model.Headr
import com.fenrevo.vip.remote.model.Movies
import com.fenrevo.vip.stubs.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class SplashScreenTvTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun settle() = repeat(40) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun tvSplashOpensTheTvSiteGridThenHomeWithItsRows() {
        ContentServer.start()
        Robolectric.buildActivity(SplashScreenTv::class.java).setup()
        settle()
        val grid = shadowOf(app).nextStartedActivity
        assertEquals(SettingsTvActivity::class.java.name, grid.component!!.className)
        // The TV list holds one site, so position 0 in the picker is that site.
        assertEquals(listOf("wecima"), Preferences(app).listSite!!.map { it.tag })

        val picker = Robolectric.buildActivity(SettingsTvActivity::class.java, grid).setup().get()
        val sites = picker.findViewById<RecyclerView>(R.id.rvWebSite)
        // Forcing measure and layout creates the view holders. Without it,
        // findViewHolderForAdapterPosition(0) has nothing to return and the !! fails.
        sites.measure(0, 0); sites.layout(0, 0, 1000, 1000)
        sites.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val home = Robolectric.buildActivity(HomeTvActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()
        val rows = (home.findViewById<RecyclerView>(R.id.all_movies).adapter as ListAdapter<*, *>).currentList
        // The home rows mix headers and movie rows, and only the header names are compared, as a
        // set.
        assertEquals(setOf("أفلام", "مسلسلات"), rows.filterIsInstance<Headr>().map { it.name }.toSet())
        assertEquals(true, rows.filterIsInstance<Movies>().flatMap { it.movies }.any { it.name == "Second Take" })
    }
}
