/*
 * Shows a three-column grid of movies grouped into tabs built from the configured site's tags, and
 * loads further pages as the user scrolls. onCreateView reads the site from Preferences, asks
 * ViewModelExplore for its tags, then wires the grid, the scroll pager and three flow collectors.
 * The tag collector builds the tabs and selects the first, which requests that tag's movies; the
 * movie collector appends results and requests a next-page value; the next-page collector stores
 * it in nextPage, and the scroll listener spends it on the next getMoviesList call.
 */
package com.fenrevo.vip.presentation.explore.series

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.fenrevo.vip.core.compont.LastItemMarginItemDecoration
import com.fenrevo.vip.core.utils.EventUI
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.core.utils.gone
import com.fenrevo.vip.core.utils.goToMovie
import com.fenrevo.vip.core.utils.visible
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.databinding.FragmentSeriesBinding
import com.fenrevo.vip.presentation.explore.viewModel.ViewModelExplore
import com.fenrevo.vip.presentation.homePage.adapter.AdapterMovies
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.Site
import com.fenrevo.vip.remote.model.Tag
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@SuppressLint("NotifyDataSetChanged")
class SeriesFragment : Hilt_SeriesFragment() {
    private var _binding: FragmentSeriesBinding? = null
    /**
     * Throws if read while _binding is null, so only use it between onCreateView and the view's
     * teardown.
     */
    private val binding get() = _binding!!

    /**
     * An empty string means no further page is known, which stops the scroll listener from loading
     * more.
     */
    var nextPage = ""
    var isScrolling = false
    @Inject
    lateinit var dataStore: Preferences
    var site = Site()

    private val viewModel: ViewModelExplore by viewModels()


    /**
     * Holds every page loaded for the current tab; it is handed to the adapter as-is and cleared
     * when a tab is selected.
     */
    private var listMovies = mutableListOf<Movie>()
    private val adapterMovies = AdapterMovies(AdapterMovies.OnClickListener {
        requireActivity().goToMovie(it)
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSeriesBinding.inflate(inflater, container, false)
        // The site must be read before the tag request below, which is keyed by its tag and url.
        site = dataStore.config.site
        viewModel.getTagsSList(site.tag, site.url)

        setRecyclerView()
        setUpPagination()
        val spacingInPixels = resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._70sdp)
        // Add a bottom margin after the last item of the RecyclerView
        binding.rvMovies.addItemDecoration(LastItemMarginItemDecoration(spacingInPixels))

        collectData()
        return binding.root
    }

    private fun setRecyclerView() {
        binding.rvMovies.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvMovies.adapter = adapterMovies
    }

    private fun collectData() {
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channelSeries) { action ->
            when (action) {
                is EventUI.OnLoading -> binding.layoutLoading.visible()
                is EventUI.OnSuccess -> {
                    Log.e("MoviesFragment", "collectData: ${action.data}", )
                    action.data?.let { setUiTabLayout(it) }
                }
                is EventUI.OnError -> {}
            }
        }
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channelNextPage) { action ->
            when (action) {
                is EventUI.OnLoading -> {}
                is EventUI.OnSuccess -> nextPage = action.data.toString()
                is EventUI.OnError -> {}
            }
        }

        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channelListMovies) { action ->
            when (action) {
                is EventUI.OnLoading -> {
                    // An empty list means a first load for a tab, so the full-screen loader shows;
                    // otherwise only the loading-more footer shows.
                    if (listMovies.isEmpty()) {
                        binding.layoutLoading.visible()
                    }
                    if (listMovies.isNotEmpty()){
                        binding.layoutLoadingMore.visible()
                    }
                }
                is EventUI.OnSuccess -> listMovies.apply {
                    binding.layoutLoading.gone()
                    binding.layoutLoadingMore.gone()
                    action.data?.let { addAll(it) }
                    adapterMovies.submitList(listMovies)
                    // The same list instance is resubmitted after mutation, so a full refresh is
                    // forced to redraw it.
                    adapterMovies.notifyDataSetChanged()
                    if (listMovies.isNotEmpty()){
                        // Uses the last loaded movie's webSite and page to request the next-page
                        // value.
                        viewModel.getNextMovies(listMovies.last().webSite, listMovies.last().page)

                    }
                }
                is EventUI.OnError -> {}
            }
        }
    }

    private fun setUiTabLayout(tages: List<Tag>) {
        // Tabs are added unselected so that no listener fires before clickTabLayout registers one.
        tages.indices.forEach { index ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tages[index].name),index,false)
        }
        clickTabLayout(tages)
    }

    private fun clickTabLayout(tages: List<Tag>) {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.getMoviesList(site.tag,tages[tab.position].link)
                listMovies.clear()
                // Clearing nextPage stops a scroll on the old tab from loading a page meant for
                // it.
                nextPage = ""
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Selecting the first tab fires onTabSelected, which starts the first movie load.
        binding.tabLayout.getTabAt(0)?.select()
    }


    private fun setUpPagination() {
        binding.rvMovies.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // A load needs a user drag first; programmatic or settle scrolling alone does
                    // not set this.
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast works because GridLayoutManager is a LinearLayoutManager subclass.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val visibleItemCount = layoutManager.childCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Check if the user has reached the last item
                if (isScrolling && (visibleItemCount + firstVisibleItemPosition) == totalItemCount) {
                    if (nextPage != ""){
                        // Both flags are reset so one drag triggers at most one request until a
                        // new nextPage arrives.
                        isScrolling = false
                        // Load more data here
                        viewModel.getMoviesList(listMovies.last().webSite, nextPage)
                        nextPage = ""
                    }
                }
            }
        })
    }

}
