/*
 * Shows a two-column grid of sites taken from stored preferences and marks the currently saved
 * site. Picking a site saves a new Config with id 1 and that site, opens HomeTvActivity and closes
 * this screen. When the stored config id is -1, the back button is hidden, so the user must pick a
 * site before leaving. Otherwise back also returns to HomeTvActivity. The back button gets a
 * background tint that changes with focus, for D-pad navigation.
 */
package com.fenrevo.vip.presentation.tv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.gone
import com.fenrevo.vip.databinding.ActivitySettingsTvBinding
import com.fenrevo.vip.presentation.tv.adapter.AdapterWebSiteTv
import com.fenrevo.vip.remote.model.Config
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsTvActivity : Hilt_SettingsTvActivity() {
    @Inject
    lateinit var dataStore: Preferences

    lateinit var binding: ActivitySettingsTvBinding


    lateinit var mAdapterWebSite: AdapterWebSiteTv

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsTvBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A click saves Config(1, site), so the id is no longer -1 and later launches treat a site
        // as already chosen.
        mAdapterWebSite = AdapterWebSiteTv(AdapterWebSiteTv.OnClickListener {
            dataStore.saveConfig(config = Config(1, it))
            startActivity(Intent(this, HomeTvActivity::class.java))
            finish()
        })
        // An id of -1 means no site has been saved yet, so there is no home screen to return to.
        if (dataStore.config.id == -1) {
            binding.back.gone()
        }
        binding.back.setOnClickListener {
            startActivity(Intent(this, HomeTvActivity::class.java))
            finish()
        }
        binding.rvWebSite.adapter = mAdapterWebSite
        // This is set before submitList, so the saved site is already known when rows are bound.
        mAdapterWebSite.siteSelected = dataStore.config.site
        binding.rvWebSite.layoutManager = GridLayoutManager(this, 2)
        mAdapterWebSite.submitList(dataStore.listSite)
        setFocus(
            binding.back,
            context = this,
            com.fenrevo.vip.R.color.color_54,
            com.fenrevo.vip.R.color.unselected
        )
    }

    private fun setFocus(
        target: View,
        context: Context,
        colorFocus: Int,
        colorUnFocus: Int
    ) {
        target.apply {
            isClickable = true
            isFocusable = true
            // On TV the D-pad moves focus instead of touch, so the tint switches between
            // colorFocus and colorUnFocus as focus enters or leaves the view.
            setOnFocusChangeListener { _, hasFocus ->
                backgroundTintList = if (hasFocus)
                    ContextCompat.getColorStateList(context, colorFocus)
                else
                    ContextCompat.getColorStateList(context, colorUnFocus)
            }
        }
    }
}
