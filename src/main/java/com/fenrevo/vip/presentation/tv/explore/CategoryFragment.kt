/*
 * Shows a TV browsing screen with a horizontal row of category tags above a six-column grid of
 * movies, all fed by the explore view model. When the view is created it reads the configured site
 * from preferences, requests two tag lists for it and starts four lifecycle-bound flow collectors.
 * Tags from both lists are appended into one shared list for the category row, and the first list
 * from channelMoves starts a movie load for its first tag's link. Each movie batch is appended to
 * the grid and triggers a next-page request, whose result the grid's pagination callback sends
 * back to the view model.
 */
package com.fenrevo.vip.presentation.tv.explore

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
import com.fenrevo.vip.core.utils.EventUI
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.core.utils.goToMovieTv
import com.fenrevo.vip.databinding.FragmentCategoryBinding
import com.fenrevo.vip.presentation.explore.viewModel.ViewModelExplore
import com.fenrevo.vip.presentation.tv.adapter.AdapterCategory
import com.fenrevo.vip.presentation.tv.adapter.AdapterMovies
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.Site
import com.fenrevo.vip.remote.model.Tag
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CategoryFragment : Hilt_CategoryFragment() {

    private var _binding: FragmentCategoryBinding? = null

    @Inject lateinit var dataStore: Preferences

    /**
     * Holds a default Site() until onCreateView loads the configured one; both adapter callbacks
     * read site.tag when they fire.
     */
    var site = Site()
    /**
     * Stays empty until channelNextPage succeeds, so paginating before that passes an empty page
     * token.
     */
    var nextPage = ""

    /**
     * Accumulates every movie batch for the current tag; the same list instance is handed to the
     * adapter on each submit.
     */
    private var listMovies = mutableListOf<Movie>()
    private var listTags = mutableListOf<Tag>()

    private val viewModel by viewModels<ViewModelExplore>()

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private val adapterMovies =
        AdapterMovies(
            AdapterMovies.OnClickListener(
                clickListener = { requireActivity().goToMovieTv(it) },
                clickPagination = {
                    viewModel.getMoviesList(site.tag, nextPage)
                }
            )
        )

    private val adapterCategory =
        AdapterCategory(
            AdapterCategory.OnClickListener {
                // Choosing a tag requests that tag's link and empties the grid, so the new results
                // are not appended after the previous tag's movies.
                viewModel.getMoviesList(site.tag, it.link)
                listMovies.clear()
                adapterMovies.notifyDataSetChanged()
            },
        )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCategoryBinding.inflate(inflater, container, false)
        Log.e("TAG", "onCreateView: CategoryFragment", )
        setRecyclerView()
        // Must run before the two tag requests, which take the site's tag and url, and after the
        // binding is inflated.
        site = dataStore.config.site
        viewModel.getTagsMList(site.tag, site.url)
        viewModel.getTagsSList(site.tag, site.url)
        collectData()
        return binding.root
    }

    private fun setRecyclerView() {
        binding.moviesRv.layoutManager = GridLayoutManager(requireContext(), 6)
        binding.moviesRv.adapter = adapterMovies
        binding.categoryRv.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.categoryRv.adapter = adapterCategory
    }

    private fun collectData() {
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channelMoves) { data ->
            when (data) {
                is EventUI.OnError -> {

                }

                is EventUI.OnLoading -> {

                }

                is EventUI.OnSuccess -> {
                    data.data?.let {
                        // Appends instead of replacing, so the lists from channelMoves and
                        // channelSeries combine here; a repeated emission adds its tags again.
                        listTags.addAll(it)
                        adapterCategory.submitList(listTags)
                        adapterCategory.notifyDataSetChanged()
                    }
                    data.data?.let {
                        // An empty tag list starts no movie load, leaving the grid empty.
                        if (it.isNotEmpty()) {
                            viewModel.getMoviesList(
                                site.tag,
                                it.first().link
                            )
                        }
                    }
                }

                else -> {}
            }
        }
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channelSeries) { data ->
            when (data) {
                is EventUI.OnError -> {

                }

                is EventUI.OnLoading -> {

                }

                is EventUI.OnSuccess -> {
                    data.data?.let {
                        listTags.addAll(it)
                        adapterCategory.submitList(listTags)
                        adapterCategory.notifyDataSetChanged()
                    }
                }

                else -> {}
            }
        }
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channelListMovies) { data ->
            when (data) {
                is EventUI.OnError -> {

                }

                is EventUI.OnLoading -> {

                }

                is EventUI.OnSuccess -> {
                    data.data?.let {
                        listMovies.addAll(it)
                    }
                    // Runs even when data is null, resubmitting the current list unchanged.
                    adapterMovies.submitList(listMovies)
                    adapterMovies.notifyDataSetChanged()
                    // Each batch asks for the following page, using the last movie's webSite and
                    // page; the answer arrives on channelNextPage.
                    if (listMovies.isNotEmpty()) {
                        viewModel.getNextMovies(
                            listMovies.last().webSite,
                            listMovies.last().page
                        )
                    }
                }

                else -> {}
            }
        }
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channelNextPage) { data ->
            when (data) {
                is EventUI.OnError -> {

                }

                is EventUI.OnLoading -> {

                }

                is EventUI.OnSuccess -> {
                    Log.e("TAG", "collectData: ${data.data}", )
                    // A null payload is stored as the text "null", since toString on a null value
                    // returns that string.
                    nextPage = data.data.toString()
                }

                else -> {}
            }
        }
    }

}
