/*
 * Lets the user pick a site from dataStore.listSite in a two-column grid, with the saved site
 * marked. Picking a site saves it as the Config and restarts HomeActivity so the home screen loads
 * from it.
 */
package com.fenrevo.vip.presentation.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.databinding.FragmentSettingsBinding
import com.fenrevo.vip.presentation.home.HomeActivity
import com.fenrevo.vip.remote.model.Config
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

// The site picker as a tab of the home screen, as SettengsActivity does it
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    @Inject
    lateinit var dataStore: Preferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        val adapter = AdapterWebSite(AdapterWebSite.OnClickListener {
            // Stores the config with id 1 and the chosen site, then opens a new HomeActivity and
            // finishes this one, so back does not return to the old site.
            dataStore.saveConfig(Config(id = 1, site = it))
            startActivity(Intent(requireContext(), HomeActivity::class.java))
            requireActivity().finish()
        })
        // Set before the adapter gets its list, so the first bind already knows which site to
        // mark.
        adapter.siteSelected = dataStore.config.site
        binding.rvWebSite.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvWebSite.adapter = adapter
        // dataStore supplies the full site list; the grid shows it as given.
        adapter.submitList(dataStore.listSite)
        return binding.root
    }
}
