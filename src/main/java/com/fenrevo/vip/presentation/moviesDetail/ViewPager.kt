/*
 * Supplies the three pages of a ViewPager2 on the detail screen: the movie detail, the episodes
 * and the servers.
 */
package com.fenrevo.vip.presentation.moviesDetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenrevo.vip.presentation.moviesDetail.fragment.EpisodesFragment
import com.fenrevo.vip.presentation.moviesDetail.fragment.MoviesDetailFragment
import com.fenrevo.vip.presentation.moviesDetail.fragment.ServerFragment

class ViewPager(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Any position outside 0 to 2 falls back to the detail page; each call returns a new fragment
     * instance.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> return MoviesDetailFragment()
            1 -> return EpisodesFragment()
            2 -> return ServerFragment()
            else -> return MoviesDetailFragment()
        }
    }
}
