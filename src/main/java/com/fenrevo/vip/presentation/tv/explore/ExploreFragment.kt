/*
 * Shows search results for one key across every site saved in preferences. When the view is
 * created, it reads the site list and builds a search URL for each site with the key from its
 * arguments. It asks the view model to run each search, then shows the results emitted on the view
 * model's channel in a vertical list. Tapping a category's "more" opens ExplorTvFragment, and
 * tapping a movie opens it.
 */
package com.fenrevo.vip.presentation.tv.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrevo.vip.R
import com.fenrevo.vip.core.utils.EventUI
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.core.utils.goToMovieTv
import com.fenrevo.vip.core.utils.toSearchUrl
import com.fenrevo.vip.databinding.FragmentExploreBinding
import com.fenrevo.vip.presentation.search.ViewModel.viewModelSearch
import com.fenrevo.vip.presentation.tv.adapter.AdapterHomePageTv
import com.fenrevo.vip.remote.model.Site
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExploreFragment : Hilt_ExploreFragment() {

    val TAG = "ExploreFragment"
    var adapterMovies: AdapterHomePageTv? = null
    private var _binding: FragmentExploreBinding? = null
    /**
     * Throws if read while _binding is null, so use it only after onCreateView has inflated the
     * layout.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var dataStore: Preferences
    private val viewModel: viewModelSearch by viewModels()
    var listSite = mutableListOf<Site>()

    companion object {
        private const val ARG_SEARCH = "search"

        // onCreateView reads the key with requireArguments, so creating the fragment without this
        // factory's arguments throws there.
        fun newInstance(key: String): ExploreFragment{
            val fragment = ExploreFragment()
            val args = Bundle()
            args.putString(ARG_SEARCH, key)
            fragment.arguments = args
            return fragment

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExploreBinding.inflate(inflater, container, false)
        listSite = dataStore.listSite as MutableList<Site>
        // The adapter must exist before collectData runs, because results handled while
        // adapterMovies is null are silently dropped.
        setMoviesHome()
        // A missing key falls back to an empty search string.
        val key = requireArguments().getString(ARG_SEARCH, "")
        binding.titlePage.text = " انت الان تبحث عن $key"
        // Run the search on every configured site
        listSite.forEach {
            val url = it.url
            val tag = it.tag
            val name = it.label
            val urlSearch = url.toSearchUrl(tag, key)
            // Sends one request per site, so three sites mean three calls, and their results
            // arrive separately through the channel.
            viewModel.getMoviesSearch(urlSearch, it.tag, name)

        }

        collectData()



        return binding.root
    }

    private fun setMoviesHome(){
        adapterMovies = AdapterHomePageTv(
            moreMovies = {cather ->
                val fragment = ExplorTvFragment.newInstance(cather.url, cather.tag)
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, fragment)
                    .commit()

            },
            clickMovie = {movie -> requireActivity().goToMovieTv(movie)
            }
        )
        binding.rvHome.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvHome.adapter = adapterMovies
    }

    private fun collectData() {
        // Collection is tied to the view lifecycle, so results are only handled while the view
        // exists.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channel){
            when(it){
                is EventUI.OnError -> {
                }

                is EventUI.OnLoading -> {
                }
                is EventUI.OnSuccess -> {
                    // A null or empty result keeps the current list on screen.
                    if (!it.data.isNullOrEmpty()){
                        adapterMovies?.submitList(it.data)
                        adapterMovies?.notifyDataSetChanged()
                    }

                }
            }

        }

    }

}
