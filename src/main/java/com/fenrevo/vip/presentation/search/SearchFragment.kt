/*
 * Builds the search list and wires the keyboard search action. Each search clears the old results
 * and asks the view model for the query's results on the site stored in preferences. Each
 * successful event from the view model's channel then replaces what the adapter shows.
 */
package com.fenrevo.vip.presentation.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrevo.vip.core.utils.EventUI
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.core.utils.goToMovie
import com.fenrevo.vip.core.utils.toSearchUrl
import com.fenrevo.vip.databinding.FragmentSearchBinding
import com.fenrevo.vip.presentation.homePage.adapter.AdapterHomePage
import com.fenrevo.vip.presentation.search.ViewModel.viewModelSearch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

// Searches the chosen site; the results come as a header and a row of titles
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {

    /**
     * Filled by Hilt_SearchFragment's inject() during onAttach, so it is set before onCreateView
     * reads it.
     */
    @Inject
    lateinit var dataStore: Preferences

    private val viewModel by viewModels<viewModelSearch>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSearchBinding.inflate(inflater, container, false)
        val adapter = AdapterHomePage(moreMovies = {}, clickMovie = { requireActivity().goToMovie(it) })
        binding.searchListMovies.layoutManager = LinearLayoutManager(requireContext())
        binding.searchListMovies.adapter = adapter
        binding.searchEditText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            val site = dataStore.config.site
            // The lock is the list object itself, so it only excludes other code that also
            // synchronizes on viewModel.list.
            synchronized(viewModel.list) { viewModel.list.clear() }
            adapter.submitList(emptyList())
            viewModel.getMoviesSearch(site.url.toSearchUrl(site.tag, view.text.toString()), site.tag, site.label)
            true
        }
        // Collection is tied to the view's lifecycle. A success event with null data submits null,
        // and other event types are ignored.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channel) { event ->
            if (event is EventUI.OnSuccess) adapter.submitList(event.data?.toList())
        }
        return binding.root
    }
}
