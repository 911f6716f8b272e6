/*
 * Shows a three-column grid of titles for one tag and fetches later pages when the user reaches
 * the bottom. The first request uses the url argument. Each success on viewModel.channel submits
 * the list and asks for the next-page token, using the page of the view model's last item. That
 * token arrives on channelNextPage and is kept in nextPage. Reaching the end fires one request
 * with it and then clears it.
 */
package com.fenrevo.vip.presentation.listMovie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.core.Constant
import com.fenrevo.vip.core.utils.EventUI
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.core.utils.goToMovie
import com.fenrevo.vip.databinding.FragmentListMovieBinding
import com.fenrevo.vip.presentation.homePage.adapter.AdapterMovies
import dagger.hilt.android.AndroidEntryPoint

// Every title of one home row ("more"), a page at a time
@AndroidEntryPoint
class ListMovieFragment : Hilt_ListMovieFragment() {

    private val viewModel by viewModels<ViewModelListMovies>()
    /**
     * An empty value means no further page is known or a request is already out; only the scroll
     * listener and the channelNextPage collector write it.
     */
    private var nextPage = ""
    private val adapterMovies = AdapterMovies(AdapterMovies.OnClickListener { requireActivity().goToMovie(it) })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentListMovieBinding.inflate(inflater, container, false)
        val tag = requireArguments().getString(Constant.TAG, "")
        binding.listMovies.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.listMovies.adapter = adapterMovies
        binding.listMovies.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: with a token "p2" stored, the first onScrolled at the bottom calls
                // getMovies once and clears the token, so further scroll events skip until a new
                // token arrives.
                if (!recyclerView.canScrollVertically(1) && nextPage != "") {
                    viewModel.getMovies(tag, nextPage)
                    nextPage = ""
                }
            }
        })
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channel) { event ->
            if (event is EventUI.OnSuccess) {
                // A fresh copy of the data is submitted on each success.
                adapterMovies.submitList(event.data?.toList())
                // When the view model's list is empty, no next-page request is made, so nextPage
                // stays empty and scrolling loads nothing more.
                viewModel.list.lastOrNull()?.let { viewModel.getNextMovies(tag, it.page) }
            }
        }
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channelNextPage) { event ->
            if (event is EventUI.OnSuccess) nextPage = event.data.orEmpty()
        }
        // The initial load; a missing url argument falls back to the default given here.
        viewModel.getMovies(tag, requireArguments().getString("url", ""))
        return binding.root
    }
}
