/*
 * Shows the detail screen for one movie or series in a TV layout. It blocks touches behind a
 * loading view until the detail view model emits a detail, then fills in the name, image, story
 * and four horizontal lists. The play button opens a quality dialog, and OnQualitySelected picks a
 * playback route from the movie's site value. The view model answers through flows, which
 * collectData turns into activity launches, external playback or a download prompt. The favourite
 * state is the view model's isFav flag, and every change to it is also written to the local
 * database view model.
 */
package com.fenrevo.vip.presentation.tv

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.R
import com.fenrevo.vip.core.dialog.DialogShowQuality
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.core.utils.goToMovieTv
import com.fenrevo.vip.core.utils.gone
import com.fenrevo.vip.core.utils.loadImageWithGlideUrl
import com.fenrevo.vip.core.utils.visible
import com.fenrevo.vip.databinding.ActivityMovieViewBinding
import com.fenrevo.vip.local.ViewModelMovies
import com.fenrevo.vip.presentation.dialog.LoadingDialog
import com.fenrevo.vip.presentation.moviesDetail.dialog.BottomDownload
import com.fenrevo.vip.presentation.moviesDetail.viewModel.ViewModelMoviesDetail
import com.fenrevo.vip.presentation.tv.adapter.AdapterEpisode
import com.fenrevo.vip.presentation.tv.adapter.AdapterMovies
import com.fenrevo.vip.presentation.tv.adapter.AdapterSession
import com.fenrevo.vip.presentation.tv.adapter.AdapterTags
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Server
import com.fenrevo.vip.remote.model.ServerLink
import com.fenrevo.vip.remote.model.Tag
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MovieViewActivity : Hilt_MovieViewActivity() {

    var TAG = "MovieViewActivity"

    lateinit var binding: ActivityMovieViewBinding
    private lateinit var adapterSession: AdapterSession
    private lateinit var adapterepisode: AdapterEpisode
    private lateinit var adapterTags: AdapterTags
    lateinit var adapterMovies: AdapterMovies
    private val viewModelDataBase: ViewModelMovies by viewModels()

    /**
     * Created in onCreate. It is internal so OnQualitySelected can start it, and in this class
     * only an emission on viewModel.intent dismisses it.
     */
    internal var dialog: LoadingDialog?=null


    /**
     * Internal so OnQualitySelected can read the current movie and call playback methods on the
     * same view model instance.
     */
    internal val viewModel: ViewModelMoviesDetail by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMovieViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dialog= LoadingDialog(this )
        binding.layoutLoading.visible()
        binding.layoutContent.gone()
        // FLAG_NOT_TOUCHABLE stops the window from receiving touches while loading. Only
        // showContent with a non-null detail or showError clears it, so if neither runs the screen
        // stays untouchable.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        // The adapters must exist before collectData starts, because a detail emission calls
        // submitList on all of them.
        setRecyclerViews()
        setUpIntent()
        // getDataIntent has already run, so viewModel.movie is the movie from the launching intent
        // when it is stored as recently viewed.
        viewModelDataBase.addRecentView(viewModel.movie)
        // set event buttons Screen
        eventes()

        // collect Data in Ui
        collectData()

    }

    private fun setUpIntent() {
        viewModel.getDataIntent(intent)
    }


    private fun eventes() {
        // Both focus listeners swap backgrounds for D-pad focus. playFilm's unfocused drawable is
        // the same one addToFav uses when focused.
        binding.addToFav.setOnFocusChangeListener { _: View, isFocus: Boolean ->
            if (isFocus) {
                binding.addToFav.setBackgroundButton(resources.getDrawable(R.drawable.background_my_list_tv_selecte))
            } else {
                binding.addToFav.setBackgroundButton(resources.getDrawable(R.drawable.background_my_list_tv))

            }
        }
        binding.playFilm.setOnFocusChangeListener { _: View, isFocus: Boolean ->
            if (isFocus) {
                binding.playFilm.setBackgroundButton(resources.getDrawable(R.drawable.bg_selected_item))
            } else {
                binding.playFilm.setBackgroundButton(resources.getDrawable(R.drawable.background_my_list_tv_selecte))
            }

        }

        // Flips isFav, then adds or deletes the movie in the database and swaps the heart icon to
        // match, so the flag, the stored list and the icon change together.
        binding.addToFav.setOnClickListener {
            if (viewModel.isFav.not()) {
                viewModel.isFav = true
                viewModelDataBase.addFav(viewModel.movie)
                binding.addToFav.setIconButton(R.drawable._ic_heart_true)
            } else {
                viewModel.isFav = false
                viewModelDataBase.deleteFav(viewModel.movie)
                binding.addToFav.setIconButton(R.drawable._ic_heart)
            }

        }
        binding.back.setOnClickListener {
            finish()
        }

        binding.playFilm.setOnClickListener {
            // only when both lists are present but empty is an episode required
            if (viewModel.movieDetail.links?.isEmpty() == true && viewModel.movieDetail.server?.isEmpty() == true) {
                // For example, links = [] and server = [] stop here. If either list is null or
                // non-empty, the quality dialog opens instead.
                Toast.makeText(this, "اختر حلقة", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The callback keeps a reference to this activity, so the chosen quality reaches this
            // screen's view model and loading dialog.
            DialogShowQuality(OnQualitySelected(this)).show(supportFragmentManager, "tag_dialog")
        }

    }

    private fun setRecyclerViews() {
        // Session and tag clicks are routed to no-op handlers. A movie click opens the detail
        // screen for that movie, and the pagination callback does nothing.
        adapterSession = AdapterSession(AdapterSession.OnClickListener(IgnoreSessionClick))
        adapterTags = AdapterTags(AdapterTags.OnClickListener(IgnoreTagClick))
        adapterMovies = AdapterMovies(
            AdapterMovies.OnClickListener(
                { movie: Movie -> goToMovieTv(movie) },
                IgnorePagination
            )
        )
        // An episode click reopens the detail screen with the current movie plus the chosen
        // episode tag.
        adapterepisode = AdapterEpisode(
            AdapterEpisode.OnClickListener { tag: Tag ->
                goToMovieTv(viewModel.movie, tag)
            })

        binding.rvSession.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvEpisode.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvTags.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvMovies.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        binding.rvTags.adapter = adapterTags
        binding.rvSession.adapter = adapterSession
        binding.rvEpisode.adapter = adapterepisode
        binding.rvMovies.adapter = adapterMovies
    }

    private fun collectData() {
        // A null detail is ignored by showContent, so the loading view and the touch block stay in
        // place.
        collectLatestLifecycleFlow(viewModel.moviesDetails) { detail: MovieDetail? ->
            showContent(detail)
        }

        collectLatestLifecycleFlow(viewModel.isError) {
            if (it) {
                showError()

            }
        }
        // The loading dialog started by OnQualitySelected is dismissed before the resolved intent
        // launches.
        collectLatestLifecycleFlow(viewModel.intent) { appIntent ->
            dialog?.dismissDialog()
            startActivity(appIntent)
        }

        // False emissions do nothing. True shows a bottom sheet whose callback is the no-op
        // StayOnDownload.
        collectLatestLifecycleFlow(viewModel.showDownloadXmPlayer) { showPlayer ->
            if (showPlayer) {
                BottomDownload(StayOnDownload).show(supportFragmentManager, "tag")
            }
        }

        collectLatestLifecycleFlow(viewModel.videoMp4) { serverLink: ServerLink ->
            viewModel.launchOtherAppTv(serverLink.link)

        }
        collectLatestLifecycleFlow(viewModel.video) { server: Server ->
            val url: String = server.link?.url ?: ""
            viewModel.launchOtherAppTv(url)

        }
        // Embedded links are launched with isWeb = true, unlike the direct mp4 and server flows.
        collectLatestLifecycleFlow(viewModel.embed, launchEmbed())
    }

    private fun launchEmbed(): suspend (Tag) -> Unit = { servers: Tag ->
        viewModel.launchOtherAppTv(servers.link, isWeb = true)
    }

    private fun showContent(data: MovieDetail?) {
        data?.let {
            binding.layoutLoading.gone()
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            binding.layoutContent.visible()
            setValueUi(data)
        }

    }

    /**
     * Clears the touch block just as showContent does, but shows the error layout in place of the
     * content.
     */
    private fun showError() {
        binding.layoutContent.gone()
        binding.llErrorServer.visible()
        binding.layoutLoading.gone()
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

    }

    /**
     * Empty session or episode lists hide only their header text, and the list view itself stays.
     * For example, sessions = [] hides txtSession and submits nothing, while sessions = null skips
     * the hide and calls submitList(null).
     */
    private fun setValueUi(data: MovieDetail?) {
        data?.let {
            binding.name.text = data.name
            binding.imageMovies.loadImageWithGlideUrl(data.image)
            binding.story.text = data.story
            if (data.sessions?.isEmpty() == true) {
                binding.txtSession.visibility = View.GONE

            } else {
                adapterSession.submitList(data.sessions)
            }
            if (data.episodes?.isEmpty() == true) {
                binding.txtEspo.visibility = View.GONE
            } else {
                adapterepisode.submitList(data.episodes)
            }
            adapterTags.submitList(data.tags)
            adapterMovies.submitList(data.movies)
            // This only sets the filled icon. An isFav of false leaves whatever icon the layout
            // already shows.
            if (viewModel.isFav) {
                binding.addToFav.setIconButton(R.drawable._ic_heart_true)
            }

        }
    }

}

/**
 * Starts the loading dialog, then routes the chosen quality by the movie's webSite value. The
 * first two site values play a link containing "mp4" directly and otherwise resolve it through
 * searchLink. The third uses playFromUrl, the fourth launches the link directly, and any other
 * value goes to searchLink. For example, ".../a.mp4" under the first site is launched at once,
 * while the same link under an unknown site is searched.
 */
internal class OnQualitySelected(private val activity: MovieViewActivity) : (Tag) -> Unit {
    override fun invoke(quality: Tag) {
        activity.dialog?.startLoadingDialog()
        when (activity.viewModel.movie.webSite) {
            "cimaclub" -> {
                // This is a case-sensitive substring check anywhere in the link, so "x.MP4" fails
                // it and goes to searchLink.
                if (quality.link.contains("mp4")) {
                    activity.viewModel.launchOtherAppTv(quality.link)
                } else {
                    activity.viewModel.searchLink(
                        movie = activity.viewModel.movie,
                        tag = quality
                    )
                }
            }
            "wecima" -> {
                if (quality.link.contains("mp4")) {
                    activity.viewModel.launchOtherAppTv(quality.link)
                } else {
                    activity.viewModel.searchLink(
                        movie = activity.viewModel.movie,
                        tag = quality
                    )
                }
            }
            "akwam" -> {
                activity.viewModel.playFromUrl(
                    tag = quality,
                    movie = activity.viewModel.movie
                )
            }
            "arab_seed" -> {
                activity.viewModel.launchOtherAppTv(quality.link)
            }
            else -> {
                activity.viewModel.searchLink(
                    movie = activity.viewModel.movie,
                    tag = quality
                )
            }
        }
    }
}

/**
 * Each of these singletons satisfies a required callback parameter of an adapter or dialog without
 * reacting to the event.
 */
internal object IgnoreSessionClick : (Tag) -> Unit {
    override fun invoke(tag: Tag) {
        // Intentionally does nothing.
    }
}

internal object IgnoreTagClick : (Tag) -> Unit {
    override fun invoke(tag: Tag) {
        // Intentionally does nothing.
    }
}

internal object IgnorePagination : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}

/**
 * Passed to BottomDownload, so dismissing or confirming the sheet leaves the user on this screen
 * with nothing further triggered.
 */
internal object StayOnDownload : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
