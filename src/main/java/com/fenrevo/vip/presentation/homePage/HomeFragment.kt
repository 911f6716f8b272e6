/*
 * Builds the home screen's list. When the view is created it inflates the binding and wires the
 * adapter. It then asks the screen's view model for slider, favourite, recent and ad rows, plus
 * one list per home-page section set for the current site, and tells the activity-wide view model
 * that home is showing. Rows arrive through viewModel.channelHome, collected on the view
 * lifecycle, and each emission replaces the adapter's list. setAdapter must run before collectData
 * because the collector uses mAdapter, and both need _binding to be set first.
 */
package com.fenrevo.vip.presentation.homePage

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrevo.vip.R
import com.fenrevo.vip.core.Constant
import com.fenrevo.vip.core.compont.LastItemMarginItemDecoration
import com.fenrevo.vip.core.dialog.DialogNotFoundXmPlayer
import com.fenrevo.vip.core.dialog.DialogUpdateApp
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.core.utils.getHomePage
import com.fenrevo.vip.core.utils.goToMovie
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.databinding.FragmentHomeBinding
import com.fenrevo.vip.presentation.fav.FavFragment
import com.fenrevo.vip.presentation.homePage.adapter.AdapterHomePage
import com.fenrevo.vip.presentation.homePage.viewModel.ViewModel
import com.fenrevo.vip.presentation.listMovie.ListMovieFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    /**
     * Set in onCreateView; reading binding while this is null throws.
     */
    private var _binding: FragmentHomeBinding? = null
    private lateinit var mAdapter: AdapterHomePage


    private val binding: FragmentHomeBinding
        get() = _binding!!
    private val viewModel: ViewModel by viewModels()

    @Inject
    lateinit var dataStore: Preferences
    private val viewModelPrincipal: com.fenrevo.vip.presentation.home.ViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        setAdapter()

        // The site's tag picks the home-page layout, and its url is the prefix for every section
        // request.
        val currentSite = dataStore.config.site
        // When no home page is stored, or none matches the tag, this is null and no section lists
        // are requested.
        val homePage = dataStore.homePage?.getHomePage(currentSite.tag)

        viewModel.getMoviesSlider()

        viewModelPrincipal.goToHome()
        viewModel.getMoviesFav()
        viewModel.getMoviesRecent()
        viewModel.addAds()

        homePage?.itemHome?.forEach {
            // One request per section, with its url built by joining strings, e.g. site url "a/"
            // plus sousUrl "b" gives "a/b".
            viewModel.getMoviesList(currentSite.tag, currentSite.url + it.sousUrl, it.name)
        }
        // Collectors are tied to viewLifecycleOwner, so they follow this view rather than the
        // fragment.
        collectData()
        return binding.root

    }

    private fun setAdapter() {
        mAdapter = AdapterHomePage(
            moreMovies = {
                requireActivity().supportFragmentManager.beginTransaction().apply {

                    // The clicked row's from value picks the target: "fav" opens favourites, and
                    // any value other than "recent" or "fav" opens a list screen that gets the
                    // row's tag and url as arguments.
                    when (it.from) {
                        "recent" -> {
                        }

                        "fav" -> {
                            replace(R.id.fragmentContainer, FavFragment()).commit()
                        }

                        else -> {
                            val fragment = ListMovieFragment()
                            val bundle = Bundle().apply {
                                putString(Constant.TAG, it.tag)
                                putString("url", it.url)
                            }
                            fragment.arguments = bundle
                            replace(R.id.fragmentContainer, fragment).commit()
                        }
                    }
                }
            },
            clickMovie = {
                requireActivity().goToMovie(it)
            })
        // A vertical list; the decoration is given a 70sdp pixel offset.
        binding.rvHome.apply {
            adapter = mAdapter
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            val margin = this@HomeFragment.resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._70sdp)
            binding.rvHome.addItemDecoration(
                LastItemMarginItemDecoration(
                    margin
                )
            )
        }
    }

    @SuppressLint("InlinedApi")
    private fun isAppInstalled(packageName: String): Boolean {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and the
        // catch turns that into false.
        return try {
            requireActivity().packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun collectData() {

        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channelHome) {
            // notifyDataSetChanged after submitList makes every visible row bind again.
            mAdapter.submitList(it)
            mAdapter.notifyDataSetChanged()
        }

        // Errors are collected but nothing is done with them.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channelError) {
        }

    }

    /**
     * The dialog shows whenever the installed player's versionCode differs from versionPlayer in
     * the remote config; if that package is absent, the exception is printed and no dialog shows.
     */
    private fun getAppVersion() {
        try {
            (requireActivity().packageManager.getPackageInfo(
                "com.ismailbelgacem.xmplayer",
                0
            ).versionCode == dataStore.configRemote.versionPlayer).not().apply {
                if (this)
                    DialogNotFoundXmPlayer("تحديث").show(requireActivity().supportFragmentManager, "")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun getAppVersionMYCIMA() {
        try {
            (1 == dataStore.configRemote.versionMycima).not().apply {
                if (this)
                    DialogUpdateApp( dataStore.configRemote.linkUpdate).show(requireActivity().supportFragmentManager, "")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
}
