/*
 * Shows a three-column grid of movies for the site stored in preferences, split by tag tabs, and
 * loads more pages as the user scrolls. On view creation it reads the site, asks the view model
 * for its tags, and sets up the grid and scroll listener. Received tags become tabs, and selecting
 * a tab requests that tag's movie list. Each batch is appended to listMovies, and the last movie's
 * site and page are sent to getNextMovies. Whatever channelNextPage then delivers is kept in
 * nextPage until a scroll to the end consumes it.
 */
package com.fenrevo.vip.presentation.explore.movies

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.intuit.sdp.R
import com.fenrevo.vip.core.compont.LastItemMarginItemDecoration
import com.fenrevo.vip.core.utils.EventUI
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.core.utils.goToMovie
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.databinding.FragmentMoviesBinding
import com.fenrevo.vip.presentation.explore.viewModel.ViewModelExplore
import com.fenrevo.vip.presentation.homePage.adapter.AdapterMovies
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.Site
import com.fenrevo.vip.remote.model.Tag
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MoviesFragment : Hilt_MoviesFragment() {
    private var _binding: FragmentMoviesBinding? = null
    /**
     * Throws if read while _binding is null, so every view access must come after onCreateView
     * assigns it.
     */
    private val binding: FragmentMoviesBinding get() = _binding!!

    @Inject
    lateinit var dataStore: Preferences


    private val viewModel by viewModels<ViewModelExplore>()
    private val listMovies = mutableListOf<Movie>()
    var isScrolling = false
    /**
     * An empty string means no further page is known, so the scroll listener will not request
     * anything.
     */
    var nextPage = ""
    var site= Site()
    private val adapterMovies = AdapterMovies(AdapterMovies.OnClickListener {
        requireActivity().goToMovie(it)
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMoviesBinding.inflate(inflater, container, false)
        // Must be set before any tab is selected, because onTabSelected reads site.tag.
        site=dataStore.config.site
        viewModel.getTagsMList(site.tag,site.url)
        setRecyclerView()
        val margin=resources.getDimensionPixelOffset(R.dimen._70sdp)
        binding.rvMovies.addItemDecoration(LastItemMarginItemDecoration(margin))
        setUpPagination()
        collectData()
        return binding.root
    }

    private fun setRecyclerView() {
       // GridLayoutManager extends LinearLayoutManager, which is what lets the cast in onScrolled
       // succeed.
       binding.rvMovies.layoutManager = GridLayoutManager(requireContext(),3)
       binding.rvMovies.adapter = adapterMovies
    }

    private fun collectData() {
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channelMoves) { event ->
            when (event) {
                is EventUI.OnLoading -> {

                }
                is EventUI.OnSuccess -> {
                    Log.e("MoviesFragment", "collectData: ${event.data}", )
                    event.data?.let { data ->
                        setUiTabLayout(data)
                    }
                }
                is EventUI.OnError -> {

                }
                else -> {}
            }
        }

        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channelListMovies) { event ->
            when (event) {
                is EventUI.OnLoading -> {

                }
                is EventUI.OnSuccess -> {
                    // Batches are appended, not replaced, so pages accumulate until a tab change
                    // clears the list.
                    event.data?.let { listMovies.addAll(it) }
                    // The same list object is passed every time, so notifyDataSetChanged forces
                    // the grid to redraw the new items.
                    adapterMovies.submitList(listMovies)
                    adapterMovies.notifyDataSetChanged()
                    if (listMovies.isNotEmpty())
                      // The last movie's site and page identify the newest batch, and the request
                      // asks what follows it.
                      viewModel.getNextMovies(listMovies.last().webSite, listMovies.last().page)
                }
                is EventUI.OnError -> {

                }
                else -> {}
            }
        }
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channelNextPage) { event ->
            when (event) {
                is EventUI.OnLoading -> {

                }
                is EventUI.OnSuccess -> {
                    event.data.let {
                        nextPage= it.toString()
                    }
                }
                is EventUI.OnError -> {

                }
                else -> {}
            }
        }
    }

    private fun setUiTabLayout(tages: List<Tag>) {
        try {
            val size = tages.size
            for (i in 0 until size) {
                // Tabs are added unselected, so no load starts until the listener is attached and
                // a tab is selected below.
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tages[i].name), i, false)
            }
            clickTabLayout(tages)
        }catch (ex:Exception){
            Log.e("TAG", "setUiTabLayout: $ex" )
        }

    }
    private fun clickTabLayout(tages: List<Tag>) {
        try {
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Clearing the list and nextPage makes the new tag's results replace the
                    // previous tag's items instead of extending them.
                    viewModel.getMoviesList(site.tag,tages[tab.position].link)
                    listMovies.clear()
                    nextPage = ""
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            // Selecting the first tab after the listener exists is what starts loading the first
            // tag's movies.
            binding.tabLayout.getTabAt(0)?.select()
        }catch (ex:Exception){
            Log.e("TAG", "clickTabLayout: $ex" )
        }

    }
    private fun setUpPagination() {
        binding.rvMovies.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    // The flag stays set until a page request consumes it, so each new page needs
                    // a fresh user drag.
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager

                val childCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                Log.e("TAG", "onScrolled: $nextPage", )
                // True when the last item is on screen, for example 9 visible children starting at
                // position 21 with 30 items gives 21 + 9 = 30.
                if (isScrolling && childCount + firstVisibleItemPosition == totalItemCount) {
                    if (nextPage!="") {
                        isScrolling = false
                        viewModel.getMoviesList(listMovies.last().webSite, nextPage)
                        // Clearing nextPage stops the scroll events that keep arriving from
                        // requesting the same page again before the next link comes in.
                        nextPage=""
                    }
                }
            }
        })
    }

}
