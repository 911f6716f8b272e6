/*
 * Hosts the main screen: it inflates the layout, prepares a transparent popup whose list shows
 * site names, and swaps fragments in one container from the top icons and the bottom bar. Each
 * navigation replaces the container's fragment with a new instance and adds nothing to the back
 * stack. showPopUp reads both the main binding and the popup binding, so it must run after they
 * are inflated. It also reads the injected preferences, which Hilt fills during super.onCreate.
 * The change-site button opens the settings screen and finishes this activity.
 */
package com.fenrevo.vip.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrevo.vip.R
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.databinding.ActivityHomeBinding
import com.fenrevo.vip.databinding.PopItemNavigationBinding
import com.fenrevo.vip.databinding.PopUpItemWebSiteBinding
import com.fenrevo.vip.presentation.explore.ExplorFragment
import com.fenrevo.vip.presentation.fav.FavFragment
import com.fenrevo.vip.presentation.homePage.HomeFragment
import com.fenrevo.vip.presentation.homePage.adapter.AdapterWebSite
import com.fenrevo.vip.presentation.search.SearchFragment
import com.fenrevo.vip.presentation.settings.SettengsActivity
import com.fenrevo.vip.presentation.settings.SettingsFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeActivity : AppCompatActivity() {

    /**
     * Assigned at the start of onCreate; reading it before then throws, because it is lateinit.
     */
    lateinit var binding: ActivityHomeBinding
    /**
     * Holds the site-list layout used as the popup content. It is inflated in onCreate and then
     * read with !! and ?.
     */
    private var _binding_pop: PopUpItemWebSiteBinding? = null
    private var _binding_Navogation: PopItemNavigationBinding? = null
    private var popup: PopupWindow? = null
    private var popupNavigaction: PopupWindow? = null

    /**
     * Filled by Hilt during super.onCreate, so showPopUp can read the stored config from it.
     */
    @Inject
    lateinit var dataStore: Preferences


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The root is passed as parent only for layout params; false keeps the view detached so
        // the PopupWindow can own it as content.
        _binding_pop =
            PopUpItemWebSiteBinding.inflate(LayoutInflater.from(this), binding.root, false)
        popup = PopupWindow(this).also {
            it.contentView = _binding_pop!!.root
            // A transparent background means only the inflated layout's own drawing is visible.
            it.setBackgroundDrawable(resources.getDrawable(android.R.color.transparent))
        }

        _binding_Navogation =
            PopItemNavigationBinding.inflate(LayoutInflater.from(this), binding.root, false)
        popup = PopupWindow(this).also {
            it.contentView = _binding_pop!!.root
            it.setBackgroundDrawable(resources.getDrawable(android.R.color.transparent))
        }
        // Must follow both inflations: showPopUp fills _binding_pop's list and labels
        // binding.changeWebSite.
        showPopUp()

        // Runs on every onCreate, including recreation, so HomeFragment replaces whatever the
        // container held.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, HomeFragment())
                .commit()

        // The favorites and search icons swap the fragment directly and leave the bottom bar's
        // selected item unchanged.
        binding.ivFav.setOnClickListener {
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, FavFragment())
                    .commit()
        }
        binding.ivSearch.setOnClickListener {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, SearchFragment()).commit()
        }

        // Returning true marks the tapped item as selected. Unknown ids return false, so the bar
        // keeps its previous selection.
        binding.bottomBar.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.home -> {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fragmentContainer, HomeFragment()).commit()
                }
                R.id.explore -> {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fragmentContainer, ExplorFragment()).commit()
                }
                R.id.search -> {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fragmentContainer, SearchFragment()).commit()
                }
                R.id.more -> {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fragmentContainer, SettingsFragment()).commit()

                }

                else -> return@setOnNavigationItemSelectedListener false
            }
            return@setOnNavigationItemSelectedListener true

        }
    }

    private fun showPopUp() {
        // The listener body is empty, so tapping a site row does nothing.
        val adapterWebSite = AdapterWebSite(AdapterWebSite.OnClickListener { })
        val linearLayoutManager = LinearLayoutManager(binding.root.context)
        // The safe call skips list setup if the popup binding was never inflated.
        _binding_pop?.let {
            it.webSiteRv.layoutManager = linearLayoutManager
            it.webSiteRv.adapter = adapterWebSite
            it.webSiteRv.setHasFixedSize(true)
        }
        // Fixed site labels. Duplicate entries are passed to the adapter as they are.
        adapterWebSite.submitList(
                listOf(
                        "Movi", "Akwam", "Mycima",
                        "Mycima",
                        "Mycima",
                        "Mycima",
                        "Mycima",
                        "Mycima",
                        "Mycima",
                )
        )
        // finish removes the home screen, so pressing back in settings does not return here.
        binding.changeWebSite.setOnClickListener {
            startActivity(Intent(this, SettengsActivity::class.java))
            finish()
        }

        // The button text is the label of the site stored in the current config.
        binding.changeWebSite.setTextButton(dataStore.config.site.label)


    }

}
