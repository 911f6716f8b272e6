/*
 * Displays a movie's episodes in a four-column grid. The movie (as JSON) and a URL are stored in
 * the fragment arguments. onCreateView builds the adapter and asks the view model for details
 * using the movie's webSite and that URL. It then collects the moviesDetails flow, and each
 * emitted detail's episodes are handed to the adapter. Tapping an episode calls goToMovie with the
 * movie and the tapped episode's URL.
 */
package com.fenrevo.vip.presentation.moviesDetail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.core.utils.goToMovie
import com.fenrevo.vip.databinding.FragmentShowEspBinding
import com.fenrevo.vip.presentation.moviesDetail.adapter.AdapterEpisode
import com.fenrevo.vip.presentation.moviesDetail.viewModel.ViewModelMoviesDetail
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShowEspFragment() : Hilt_ShowEspFragment() {
    /**
     * Values go into arguments rather than fields so they survive when the framework recreates the
     * fragment through the no-argument constructor.
     */
    constructor(movie: Movie, url: String) : this() {
        arguments = Bundle().apply { putString("movie", Gson().toJson(movie)); putString("url", url) }
    }
    /**
     * Re-parses the JSON on every access; requireArguments throws if the fragment was created
     * without arguments.
     */
    val movie: Movie get() = Gson().fromJson(requireArguments().getString("movie"), Movie::class.java)
    /**
     * A missing URL becomes an empty string, which is still passed to getMoviesDetail.
     */
    val url: String get() = requireArguments().getString("url").orEmpty()
    private var _binding: FragmentShowEspBinding? = null
    private val binding get() = _binding!!
    lateinit var adapterepisode: AdapterEpisode
    private val viewModel: ViewModelMoviesDetail by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentShowEspBinding.inflate(inflater, container, false)
        Log.e("TAG", "onCreateView: $url", )
        // The lambda's url parameter shadows the property, so navigation uses the clicked
        // episode's URL.
        adapterepisode = AdapterEpisode(AdapterEpisode.OnClickListener({ url ->
            requireActivity().goToMovie(movie, url)
        }, {

        }))
        binding.rvEsp.layoutManager= GridLayoutManager(requireActivity(),4)
        binding.rvEsp.adapter=adapterepisode
        viewModel.getMoviesDetail(movie.webSite,url)
        // Collection starts after adapterepisode is assigned, because setValueUi reads that
        // lateinit property.
        collectData()
        return binding.root

    }

    private fun collectData() {
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.moviesDetails) {
            setValueUi(it)
        }
    }

    private fun setValueUi(movie: MovieDetail?) {
        Log.e("TAG", "setValueUi: ${movie?.episodes}", )
        // A null detail passes a null list to the adapter.
        adapterepisode.submitList(movie?.episodes)
    }
}
