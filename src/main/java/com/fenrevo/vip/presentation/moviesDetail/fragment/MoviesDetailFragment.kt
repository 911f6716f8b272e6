/*
 * Shows a movie's detail screen. When the view is created it sets up two horizontal lists and
 * chooses which detail page to request from the view model it shares with the host activity. It
 * also wires the play and espo buttons to view model calls and starts collecting the view model's
 * channel. Only a success event changes the screen, filling the image, story, name and both lists
 * from the received MovieDetail.
 */
package com.fenrevo.vip.presentation.moviesDetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenrevo.vip.R
import com.fenrevo.vip.core.utils.EventUI
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.core.utils.goToMovie
import com.fenrevo.vip.core.utils.loadImageWithGlideUrl
import com.fenrevo.vip.databinding.FragmentMoviesDetailBinding
import com.fenrevo.vip.presentation.homePage.adapter.AdapterMovies
import com.fenrevo.vip.presentation.moviesDetail.adapter.AdapterTags
import com.fenrevo.vip.presentation.moviesDetail.viewModel.ViewModelMovies
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoviesDetailFragment : Hilt_MoviesDetailFragment() {
    private val viewModel: ViewModelMovies by activityViewModels()
    private var _binding: FragmentMoviesDetailBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used after onCreateView has
     * inflated the layout.
     */
    private val binding get() = _binding!!
    lateinit var adapterMovies: AdapterMovies
    lateinit var adapterTags: AdapterTags

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation must come first because every setup step below reads binding, and setUpAdapter
        // must run before collectData so the lateinit adapters exist when setMovies uses them.
        _binding = FragmentMoviesDetailBinding.inflate(inflater, container, false)
        setUpAdapter()
        setUpIntent()
        clicks()
        collectData()
        return binding.root
    }

    private fun clicks() {
        binding.btnEspo.setOnClickListener {
            viewModel.goToEspo()
        }
        binding.btnPlay.setOnClickListener {
            viewModel.goToServer()
        }
    }

    private fun setUpAdapter() {
        // Tapping a related movie opens it through the host activity's goToMovie.
        adapterMovies = AdapterMovies(onClickListener = AdapterMovies.OnClickListener { movie ->
            requireActivity().goToMovie(movie)
        })
        adapterTags = AdapterTags(onClickListener = AdapterTags.OnClickListener {

        })
        binding.rvMovies.apply {
            adapter = adapterMovies
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        binding.rvTags.apply {
            adapter = adapterTags
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun setUpIntent() {
        // With a "movies" extra, its JSON is parsed into a Movie whose webSite and url pick the
        // page; without it, both values come from string resources.
        if (requireActivity().intent.hasExtra("movies")) {
            val movies =
                Gson().fromJson<Movie>(
                    requireActivity().intent.getStringExtra("movies"),
                    object : TypeToken<Movie>() {}.type
                )
            // Stored before the request because the call reads its arguments back from
            // viewModel.movies.
            viewModel.movies = movies
            viewModel.getMoviesDetail(viewModel.movies.webSite, viewModel.movies.url)
        } else {
            viewModel.getMoviesDetail(resources.getString(R.string.tag_movies), resources.getString(R.string.url_movies))
        }
    }

    private fun collectData() {
        // Collection is bound to the view's lifecycle owner, so it follows the view rather than
        // the fragment instance.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channel, { eventUIMovies ->
            when (eventUIMovies) {
                is EventUI.OnLoading -> {

                }
                is EventUI.OnError -> {

                }
                is EventUI.OnSuccess -> {
                    setMovies(eventUIMovies.data)
                }
            }
        })
    }

    /**
     * A null detail leaves every view as it was.
     */
    private fun setMovies(movieDetail: MovieDetail?) {
        binding.apply {
            if (movieDetail != null) {
                ivMovies.loadImageWithGlideUrl(movieDetail.image)
                tvStory.text = movieDetail.story
                tvNameMovies.text = movieDetail.name
                adapterMovies.submitList(movieDetail.movies)
                adapterTags.submitList(movieDetail.tags)
                adapterMovies.notifyDataSetChanged()
                adapterTags.notifyDataSetChanged()
            }
        }
    }
}
