/*
 * Shows the user's favorite movies in a three-column grid and opens a movie when one is tapped. On
 * view creation it sets up the grid, tells the activity-scoped view model to switch to favorites,
 * asks the fragment-scoped view model to load movies, then collects that model's channel. Success
 * events replace the fragment's own list and resubmit it to the adapter, while error and loading
 * events are ignored.
 */
package com.fenrevo.vip.presentation.fav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrevo.vip.core.utils.EventUI
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.core.utils.goToMovie
import com.fenrevo.vip.databinding.FragmentFavBinding
import com.fenrevo.vip.local.ViewModelMovies
import com.fenrevo.vip.presentation.home.ViewModel
import com.fenrevo.vip.presentation.homePage.adapter.AdapterMovies
import com.fenrevo.vip.remote.model.Movie
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FavFragment : Hilt_FavFragment() {

    private var _binding: FragmentFavBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private val viewModel: ViewModelMovies by viewModels()
    /**
     * Shared with the host activity, so the favorites switch reaches its other screens.
     */
    private val viewModelPrincipal: ViewModel by activityViewModels()

    private var listMovies: MutableList<Movie> = mutableListOf()
    private val adapterMovies = AdapterMovies(AdapterMovies.OnClickListener {
        requireActivity().goToMovie(it)
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFavBinding.inflate(inflater, container, false)
        // Must follow the inflate, since the grid setup reads binding.
        setRecyclerView()
        viewModelPrincipal.goToFavorites()
        viewModel.getMovies()
        collectData()
        return binding.root
    }

    private fun setRecyclerView() {
        binding.rvMovies.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvMovies.adapter = adapterMovies
    }

    private fun collectData(){
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channelListMovies) { channel ->
            when (channel) {
                is EventUI.OnSuccess -> {
                    // A null payload leaves the previous list in place, but it is still
                    // resubmitted below.
                    channel.data?.let { listMovies.clear(); listMovies.addAll(it) }
                    adapterMovies.submitList(listMovies)
                    adapterMovies.notifyDataSetChanged()
                }

                is EventUI.OnError -> {
                }

                is EventUI.OnLoading -> {
                }
            }
        }
    }

}
