/*
 * Lets the user pick which site the app uses. The adapter is filled from the stored site list,
 * with the current site highlighted. A tap saves that site as Config id 1, then opens HomeActivity
 * and closes this screen. A stored config id of -1 marks first use: the back arrow is hidden, and
 * system back leaves normally instead of opening home.
 */
package com.fenrevo.vip.presentation.settings

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.gone
import com.fenrevo.vip.databinding.ActivitySettengsBinding
import com.fenrevo.vip.presentation.home.HomeActivity
import com.fenrevo.vip.remote.model.Config

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SettengsActivity : Hilt_SettengsActivity() {
    private lateinit var binding: ActivitySettengsBinding
    private lateinit var mAdapterWebSite: AdapterWebSite


    @Inject
    lateinit var dataStore: Preferences


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettengsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mAdapterWebSite = AdapterWebSite(AdapterWebSite.OnClickListener {
            dataStore.saveConfig(Config(id = 1, site = it))
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        })

        binding.back.setOnClickListener {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }

        // No site chosen yet: there is nothing to go back to
        if (dataStore.config.id==-1)binding.back.gone()
        binding.rvWebSite.apply {
            adapter = mAdapterWebSite
            // Set before submitList so the first bind already highlights the stored site.
            mAdapterWebSite.siteSelected = this@SettengsActivity.dataStore.config.site

            layoutManager = GridLayoutManager(this@SettengsActivity,2)
            mAdapterWebSite.submitList(this@SettengsActivity.dataStore.listSite)
        }

    }

    override fun onBackPressed() {
        // Once a site has been saved, back always leads to HomeActivity, the same as the back
        // arrow.
        if (dataStore.config.id==-1)super.onBackPressed() else
        {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }
}
