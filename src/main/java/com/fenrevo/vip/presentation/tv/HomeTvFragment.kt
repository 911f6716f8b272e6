/*
 * Builds the TV home screen. Inflation sets up a vertical list whose adapter sends "more" taps to
 * other screens and item taps to the movie screen. It then asks the view model to load one row per
 * configured home section, plus ads, favourites, recent items and an app check. Results come back
 * through flows collected against the view lifecycle: the home channel refills the adapter, and
 * three boolean flows open download or forced-update dialogs whose action finishes the activity.
 * setMoviesHome runs before collectData so the adapter exists when rows arrive.
 */
package com.fenrevo.vip.presentation.tv

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrevo.vip.R
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.core.utils.getHomePage
import com.fenrevo.vip.core.utils.goToMovieTv
import com.fenrevo.vip.databinding.FragmentHomeTvBinding
import com.fenrevo.vip.presentation.home.BottomUpdate
import com.fenrevo.vip.presentation.homePage.viewModel.ViewModel
import com.fenrevo.vip.presentation.moviesDetail.dialog.BottomDownload
import com.fenrevo.vip.presentation.tv.adapter.AdapterHomePageTv
import com.fenrevo.vip.presentation.tv.explore.ExplorTvFragment
import com.fenrevo.vip.presentation.tv.fav.FavTvFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeTvFragment : Hilt_HomeTvFragment() {

    private var _binding: FragmentHomeTvBinding? = null
    /**
     * Throws if read before the binding is inflated in onCreateView.
     */
    private val binding get() = _binding!!
    val TAG = "HomeTvFragment"

    private val viewModel: ViewModel by viewModels()

    @Inject
    lateinit var dataStore: Preferences

    var adapterMovies: AdapterHomePageTv? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeTvBinding.inflate(inflater, container, false)
        // Marks the whole activity window as not touchable, so touch events no longer reach it
        // while this screen is shown.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        setMoviesHome()
        // Any exception while reading the site config or home page is only logged, so no rows are
        // requested, but the calls after the catch still run.
        try {
            val configSite = dataStore.config.site
            dataStore.homePage?.let { it ->
                it.getHomePage(configSite.tag)?.let {
                    // One getMoviesList request per home item; the url is the site url with the
                    // item's sousUrl appended, so base "X/" and sousUrl "movies" give "X/movies".
                    it.itemHome.forEach { home ->
                        viewModel.getMoviesList(
                            tag = configSite.tag,
                            url = configSite.url + home.sousUrl,
                            name = home.name
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "onCreateView: $e", )
        }

        viewModel.addAds()
        viewModel.getMoviesFav()
        viewModel.getMoviesRecent()
        viewModel.checkAppMyCima()
        collectData()
        return binding.root
    }

    private fun setMoviesHome() {
        // The row's from value picks the target: "recent" does nothing, "fav" shows the favourites
        // screen, and any other value opens the explore screen with that row's url and tag.
        adapterMovies = AdapterHomePageTv(moreMovies = {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            when (it.from) {
                "recent" -> {

                }

                "fav" -> {
                    transaction.replace(
                        R.id.fragmentContainer, FavTvFragment()
                    ).commit()
                }

                else -> {
                    transaction.replace(
                        R.id.fragmentContainer, ExplorTvFragment.newInstance(it.url, it.tag)
                    ).commit()
                }
            }

        }, clickMovie = { movieTv ->
            requireActivity().goToMovieTv(movieTv)
        })

        val noMediumLayoutManager = LinearLayoutManager(binding.root.context)
        binding.allMovies.layoutManager = noMediumLayoutManager
        binding.allMovies.adapter = adapterMovies
    }

    private fun updateApp(link: String?, force: Boolean, app: String?) {
        // For "xmplayer" the dialog gets a null link whatever was passed; every other app passes
        // its link through unchanged.
        BottomUpdate(if (app == "xmplayer") null else link,
            force,
            click = {
                requireActivity().finish()
            }
        ).show(
            requireActivity().supportFragmentManager,
            "dialog"
        )
    }

    private fun collectData() {
        // Collected against the view's lifecycle owner rather than the fragment's.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.channelHome) {
            adapterMovies?.submitList(it)
            // Forces every row to redraw after the new list is handed over.
            adapterMovies?.notifyDataSetChanged()
        }
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.showDownloadXmPlayer) {
            if (it) {
                BottomDownload {
                    requireActivity().finish()
                }.show(requireActivity().supportFragmentManager, "tag")
            }
        }

        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.showUpdateFocusXmPlayer) {
            if (it) {
                // The empty link is discarded anyway, because updateApp nulls the link for
                // "xmplayer".
                updateApp(
                    "", true, "xmplayer"
                )
            }
        }

        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.showUpdateFocusMyCima) {
            if (it) {
                // The forced update for this app uses the update link from the remote config.
                updateApp(
                    dataStore.configRemote.linkUpdate, true, "mycima"
                )
            }
        }
    }
}
