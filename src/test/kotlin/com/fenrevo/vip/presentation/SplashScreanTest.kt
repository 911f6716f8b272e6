package com.fenrevo.vip.presentation

import com.fenrevo.vip.MyCima
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SplashScreanTest {

    @Test
    fun launcherOpensThroughTheApplicationsHiltGraph() {
        assertTrue(RuntimeEnvironment.getApplication() is MyCima)
        val splash = Robolectric.buildActivity(SplashScrean::class.java).setup().get()
        assertNotNull(splash.dataStore)
    }
}
