/*
 * Shows the movies from ViewModelMovies in a six-column grid. onCreateView inflates the binding,
 * attaches the adapter, asks the view model to load with getMovies, and then collects
 * channelListMovies on viewLifecycleOwner. Only OnSuccess results reach the adapter, and loading
 * and error events are dropped, so the grid keeps whatever list it last received. Tapping an item
 * opens it through goToMovieTv on the host activity.
 */
package com.fenrevo.vip.presentation.tv.fav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrevo.vip.core.utils.EventUI
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.core.utils.goToMovieTv
import com.fenrevo.vip.databinding.FragmentFavTvBinding
import com.fenrevo.vip.local.ViewModelMovies
import com.fenrevo.vip.presentation.tv.adapter.AdapterMovies
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FavTvFragment : Hilt_FavTvFragment() {

  private var _binding: FragmentFavTvBinding? = null
  /**
   * Non-null accessor for the inflated binding; it throws if it is read before onCreateView has
   * set _binding.
   */
  private val binding get() = _binding!!
  private val viewModel: ViewModelMovies by viewModels()
  /**
   * The first lambda handles item taps; the trailing lambda passed to OnClickListener is empty.
   */
  private val adapterMovies = AdapterMovies(AdapterMovies.OnClickListener({
    requireActivity().goToMovieTv(it)
  }) {
  })

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentFavTvBinding.inflate(inflater, container, false)
    // This must run after the inflate call, because setRecyclerView reads binding.
    setRecyclerView()
    viewModel.getMovies()
    collectData()
    return binding.root
  }

  private fun collectData() {
    viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channelListMovies) {
      when (it) {
        is EventUI.OnLoading -> Unit
        is EventUI.OnError -> Unit
        is EventUI.OnSuccess -> {
          adapterMovies.submitList(it.data)
          adapterMovies.notifyDataSetChanged()
        }
      }
    }
  }

  private fun setRecyclerView() {
    binding.rvMovies.apply {
      layoutManager = GridLayoutManager(requireContext(), 6)
      adapter = adapterMovies
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
  }
}
