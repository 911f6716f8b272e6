/*
 * Lists the current title's servers from the ViewModelMovies that it shares with its host
 * activity. Each server tag is wrapped with its index, and a tap on any of them opens
 * viewModel.movies through goToMovie.
 */
package com.fenrevo.vip.presentation.moviesDetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrevo.vip.core.utils.goToMovie
import com.fenrevo.vip.databinding.FragmentServerBinding
import com.fenrevo.vip.presentation.moviesDetail.adapter.AdapterServer
import com.fenrevo.vip.presentation.moviesDetail.viewModel.ViewModelMovies
import com.fenrevo.vip.remote.model.Server
import dagger.hilt.android.AndroidEntryPoint

// The title's watch servers; a server opens the title's detail, where it plays
@AndroidEntryPoint
class ServerFragment : Hilt_ServerFragment() {

    /**
     * Scoped to the activity, so it reads the same movieDetail and movies that the host activity
     * holds.
     */
    private val viewModel: ViewModelMovies by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentServerBinding.inflate(inflater, container, false)
        // The handler ignores the clicked server; every row calls goToMovie with the same
        // viewModel.movies.
        val adapter = AdapterServer(AdapterServer.OnClickListener { requireActivity().goToMovie(viewModel.movies) })
        binding.rvServer.layoutManager = LinearLayoutManager(requireContext())
        binding.rvServer.adapter = adapter
        // A null server list shows as empty. Tags are numbered from 0, so three tags give
        // Server(0, …), Server(1, …) and Server(2, …). The list is read once, so later changes
        // show only when the view is rebuilt.
        adapter.submitList(viewModel.movieDetail.server.orEmpty().mapIndexed { i, tag -> Server(i, tag) })
        return binding.root
    }
}
