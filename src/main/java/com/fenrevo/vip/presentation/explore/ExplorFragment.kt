/*
 * Builds a two-page ViewPager2, with MoviesFragment at page 0 and SeriesFragment at page 1, and a
 * TabLayout kept in step with it. The mediator names each tab from its position.
 */
package com.fenrevo.vip.presentation.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenrevo.vip.databinding.FragmentExplorBinding
import com.fenrevo.vip.presentation.explore.movies.MoviesFragment
import com.fenrevo.vip.presentation.explore.series.SeriesFragment
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

// The site's films and series, a tab each
@AndroidEntryPoint
class ExplorFragment : Hilt_ExplorFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentExplorBinding.inflate(inflater, container, false)
        // Tying the adapter to this fragment makes the pages child fragments, so they follow this
        // fragment's lifecycle.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            // Must agree with getItemCount; any position other than 0 yields SeriesFragment.
            override fun createFragment(position: Int): Fragment = if (position == 0) MoviesFragment() else SeriesFragment()
        }
        // The adapter has to be set before attach, because TabLayoutMediator throws
        // IllegalStateException when the pager has no adapter. Labels use the same position test
        // as createFragment.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) "أفلام" else "مسلسلات"
        }.attach()
        return binding.root
    }
}
