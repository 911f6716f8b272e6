/*
 * Lists the episodes of the detail held in a ViewModelMovies shared with the host activity, with a
 * title and a back button. The list and title are filled from viewModel.movieDetail when the view
 * is created. They are refilled on each OnSuccess event from viewModel.channel, which is collected
 * through viewLifecycleOwner.
 */
package com.fenrevo.vip.presentation.moviesDetail.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrevo.vip.core.utils.EventUI
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.core.utils.goToMovie
import com.fenrevo.vip.databinding.FragmentEpisodesBinding
import com.fenrevo.vip.presentation.moviesDetail.adapter.AdapterEpisode
import com.fenrevo.vip.presentation.moviesDetail.viewModel.ViewModelMovies
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EpisodesFragment : Hilt_EpisodesFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEpisodesBinding.inflate(inflater, container, false)
        // This must run before submitList below, because it initialises the lateinit adapter.
        setUpAdapter()
        binding.ivBack.setOnClickListener {
            viewModel.goToMovies()
        }
        val list = viewModel.movieDetail.episodes?.map { it.name }
        Log.e("TAG", "onCreateView: $list", )
        adapterepisode.submitList(viewModel.movieDetail.episodes)
        adapterepisode.notifyDataSetChanged()
        binding.tvName.text = viewModel.movieDetail.name
        collectData()
        return binding.root
    }

    private fun setUpAdapter() {
        // The first lambda passes its argument with viewModel.movies to goToMovie; the second does
        // nothing.
        adapterepisode = AdapterEpisode(AdapterEpisode.OnClickListener({
            requireActivity().goToMovie(viewModel.movies, it)

        }, {}))
        binding.rvEspo.apply {
            adapter = adapterepisode
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private val binding get() = _binding!!
    /**
     * Shared with the activity, so a movieDetail set elsewhere is visible here.
     */
    private val viewModel: ViewModelMovies by activityViewModels()
    private var _binding: FragmentEpisodesBinding? = null
    lateinit var adapterepisode: AdapterEpisode

    private fun collectData() {
        // Only OnSuccess updates the UI; error and loading events are ignored.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channel) {
            when (it) {
                is EventUI.OnError -> {}
                is EventUI.OnLoading -> {}
                is EventUI.OnSuccess -> {
                    // Data comes from viewModel.movieDetail, not the event, which serves only as a
                    // trigger.
                    adapterepisode.submitList(viewModel.movieDetail.episodes)
                    adapterepisode.notifyDataSetChanged()
                    binding.tvName.text = viewModel.movieDetail.name
                }
            }
        }
    }
}
