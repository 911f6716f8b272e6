/*
 * Shows one explore section as a six-column movie grid that loads more items as needed. On view
 * creation it asks the explore view model for the first batch, then collects two flows. Movie
 * results are appended to one growing list and pushed to the adapter, and each batch triggers a
 * request for the next-page link. That link is kept for the adapter's load-more callback.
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
import com.fenrevo.vip.core.utils.EventUI
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.core.utils.goToMovieTv
import com.fenrevo.vip.databinding.FragmentExplorTvBinding
import com.fenrevo.vip.presentation.explore.viewModel.ViewModelExplore
import com.fenrevo.vip.presentation.tv.adapter.AdapterMovies
import com.fenrevo.vip.remote.model.Movie
import dagger.hilt.android.AndroidEntryPoint

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

@AndroidEntryPoint
class ExplorTvFragment : Hilt_ExplorTvFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Holds the link from the latest channelNextPage success; the load-more callback passes it as
     * the page argument, and it stays empty until one arrives.
     */
    var nextPage = ""
    /**
     * Accumulates every batch received, so later batches are added after earlier ones instead of
     * replacing them.
     */
    private var listMovies:MutableList<Movie> = mutableListOf()
    private var _binding: FragmentExplorTvBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private val viewModel: ViewModelExplore by viewModels()
    /**
     * The first callback opens the tapped movie; the second asks for more using param2 and the
     * stored nextPage.
     */
    private val adapterMovies = AdapterMovies(AdapterMovies.OnClickListener(
        {
            requireActivity().goToMovieTv(it)
        },{
            viewModel.getMoviesList(param2.toString(),nextPage)
        }))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentExplorTvBinding.inflate(inflater,container,false)
        setRecyclerView()
       // The first load passes param2 as the first argument and param1 in the page position, where
       // later loads pass nextPage.
       viewModel.getMoviesList(param2.toString(),param1.toString())
        collectData()
        return binding.root

    }

    private fun setRecyclerView() {
        binding.rvMovies.layoutManager= GridLayoutManager(requireContext(),6)
        binding.rvMovies.adapter=adapterMovies
    }

    private fun collectData(){
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channelListMovies){
            when(it){
                is EventUI.OnError<List<Movie>>->{
                }
                is EventUI.OnLoading->{
                }
                is EventUI.OnSuccess<List<Movie>>->{
                    if (it.data != null) {
                        listMovies.addAll(it.data)
                    }

                    // notifyDataSetChanged follows so the grid redraws even though the same list
                    // object is submitted again after each append.
                    adapterMovies.submitList(listMovies)
                    adapterMovies.notifyDataSetChanged()
                // Ask for the next page link based on the last loaded movie
                if(!listMovies.isEmpty()){
                    viewModel.getNextMovies(listMovies.last().webSite,listMovies.last().page)
                }

                }
            }
        }
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channelNextPage){
            when(it){
                is EventUI.OnError<String>->{

                }
                is EventUI.OnLoading->{

                }
                is EventUI.OnSuccess->{
                    Log.e("TAG", "collectData: ${it.data}", )
                    nextPage= it.data.toString()
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ExplorTvFragment().apply {
                // onCreate reads these back under the same keys, so param1 becomes the first page
                // argument and param2 the first argument of every load.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
