package com.fenrevo.vip.core.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrevo.vip.databinding.DailogQualiterBinding
import com.fenrevo.vip.presentation.moviesDetail.adapter.AdapterQualite
import com.fenrevo.vip.presentation.moviesDetail.viewModel.ViewModelMoviesDetail
import com.fenrevo.vip.remote.model.Tag
import dagger.hilt.android.AndroidEntryPoint

// Lists the title's links and servers; the chosen one goes back to the screen that opened it
@AndroidEntryPoint
class DialogShowQuality() : Hilt_DialogShowQuality() {
    constructor(onSelect: (Tag) -> Unit) : this() { this.onSelect = onSelect }
    // a dialog that the system brings back has no caller to hand the choice to
    private var onSelect: (Tag) -> Unit = {}

    /**
     * Shares the detail view model with the host activity, so the list reads the title already
     * loaded there.
     */
    private val viewModel: ViewModelMoviesDetail by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DailogQualiterBinding.inflate(inflater, container, false)
        val adapter = AdapterQualite(AdapterQualite.OnClickListener {
            dismiss()
            onSelect(it)
        })
        binding.rvQualiter.layoutManager = LinearLayoutManager(requireContext())
        binding.rvQualiter.adapter = adapter
        // Links come first, then servers. A null list on either side counts as empty, so if both
        // are null the list is empty.
        adapter.submitList(viewModel.movieDetail.links.orEmpty() + viewModel.movieDetail.server.orEmpty())
        return binding.root
    }
}
