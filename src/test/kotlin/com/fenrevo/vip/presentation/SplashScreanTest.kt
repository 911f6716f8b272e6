/*
 * Checks the launch flow. With no saved config, the splash screen saves the site list and opens
 * the site picker. Once a config is saved, it opens home instead. Picking a site in the picker
 * saves a config for that site and opens home.
 */
package com.fenrevo.vip.presentation

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.MyCima
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.presentation.home.HomeActivity
import com.fenrevo.vip.presentation.settings.SettengsActivity
import com.fenrevo.vip.remote.model.Config
import com.fenrevo.vip.remote.model.Site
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
class SplashScreanTest {

    private val app = RuntimeEnvironment.getApplication()
    private val dataStore = Preferences(app)

    @Before
    fun content() = ContentServer.start()

    // The next screen that the app opens, once the content has loaded on its own threads
    private fun nextScreen(): Intent? {
        // Polls for up to about ten seconds. It idles the main looper before each check so that
        // results posted from other threads are handled, and returns the first started activity it
        // sees.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // This returns from nextScreen itself, leaving the repeat lambda at once.
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun firstRunOpensTheSitePickerAndLaterRunsOpenHome() {
        assertTrue(app is MyCima)
        Robolectric.buildActivity(SplashScrean::class.java).setup()
        assertEquals(SettengsActivity::class.java.name, nextScreen()?.component?.className)
        // Only the first three tags of the saved list are checked, in their order.
        assertEquals(listOf("wecima", "egydead", "cimaclub"), dataStore.listSite!!.map { it.tag }.take(3))

        // With this config saved, the same splash screen goes to home on the next launch.
        dataStore.saveConfig(Config(id = 1, site = dataStore.listSite!!.first()))
        Robolectric.buildActivity(SplashScrean::class.java).setup()
        assertEquals(HomeActivity::class.java.name, nextScreen()?.component?.className)
    }

    @Test
    fun pickingASiteSavesItAndOpensHome() {
        // Two sites, so position 1 in the picker is a different site from the first.
        val sites = listOf(Site("WeCima", "wecima", "http://127.0.0.1:8089/wecima", true), Site("EgyDead", "egydead", "http://127.0.0.1:8089/egydead"))
        dataStore.saveListWebSite(sites)
        val picker = Robolectric.buildActivity(SettengsActivity::class.java).setup().get()
        val list = picker.findViewById<RecyclerView>(com.fenrevo.vip.R.id.rvWebSite)
        // Measuring and laying out by hand makes the RecyclerView bind its rows; without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Equality requires id 1 and exactly the tapped site.
        assertEquals(Config(id = 1, site = sites[1]), dataStore.config)
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
