/*
 * Hosts the TV screens: the navigation rail swaps Home, Category, Search and Favourites fragments
 * into fragmentContainer. The more item opens SettingsTvActivity instead.
 */
package com.fenrevo.vip.presentation.tv

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenrevo.vip.R
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.databinding.ActivityHomeTvBinding
import com.fenrevo.vip.presentation.tv.explore.CategoryFragment
import com.fenrevo.vip.presentation.tv.fav.FavTvFragment
import com.fenrevo.vip.presentation.tv.search.SearchTvFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

// The TV home: a side rail (home, categories, search, favourites, sites) beside the fragment it shows
@AndroidEntryPoint
class HomeTvActivity : Hilt_HomeTvActivity() {

    @Inject
    lateinit var dataStore: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHomeTvBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Returns true for every item, so the rail marks it selected, even for more, which leaves
        // the container as it was.
        binding.navRailView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.home -> show(HomeTvFragment())
                R.id.explore -> show(CategoryFragment())
                R.id.search -> show(SearchTvFragment())
                R.id.fav -> show(FavTvFragment())
                R.id.more -> startActivity(Intent(this, SettingsTvActivity::class.java))
            }
            true
        }
        // Runs only on a first start; after recreation the fragment manager restores the shown
        // fragment, and adding one here would duplicate it.
        if (savedInstanceState == null) show(HomeTvFragment())
    }

    private fun show(fragment: Fragment) {
        // replace drops whatever fragment is in the container, and no back stack entry is added,
        // so back leaves the activity rather than stepping through tabs.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
    }
}
