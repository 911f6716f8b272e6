/*
 * Hosts a three-page pager whose page is chosen by the view model, not by swiping. onCreate sets
 * the pager adapter, disables user input, then starts collecting changeFragment. Each emitted
 * EnumFragment moves the pager to a fixed position.
 */
package com.fenrevo.vip.presentation.moviesDetail

import android.os.Bundle
import androidx.activity.viewModels
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.databinding.ActivityMoviesBinding
import com.fenrevo.vip.presentation.moviesDetail.viewModel.ViewModelMovies
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoviesActivity : Hilt_MoviesActivity() {
    private lateinit var binding: ActivityMoviesBinding
    private val viewModel by viewModels<ViewModelMovies>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMoviesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.fragmentContainer.adapter = ViewPager(this)
        // With swiping off, page changes come only from changeFragment emissions.
        binding.fragmentContainer.isUserInputEnabled = false
        collectData()



    }

    /**
     * Maps MOVIES to 0, ESPO to 1 and SERVER to 2. These indices must match the order of pages the
     * ViewPager adapter creates.
     */
    private fun collectData() = collectLatestLifecycleFlow(viewModel.changeFragment) { fragmentEnum ->

        when(fragmentEnum){
            EnumFragment.MOVIES->{
                binding.fragmentContainer.setCurrentItem(0)
            }
            EnumFragment.ESPO->{
                binding.fragmentContainer.setCurrentItem(1)
            }
            EnumFragment.SERVER->{
                binding.fragmentContainer.setCurrentItem(2)
            }
        }

    }
}
