/*
 * Shows one title's detail screen from the launching intent, fills it from ViewModelMoviesDetail's
 * flows, and hands any chosen stream link to another app. initializeUi runs once from onCreate: it
 * builds the lists, passes the intent to the view model, shows the loading layout, wires the
 * clicks, starts collecting and records a recent view. The play and download buttons share one
 * quality dialog; a flag on the view model tells it which was pressed. The link each site key
 * needs is resolved by the view model, whose intent, video and embed flows lead back here to start
 * an activity or launch the link.
 */
package com.fenrevo.vip.presentation.moviesDetail.viewModel

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrevo.vip.R
import com.fenrevo.vip.core.dialog.DialogShowQuality
import com.fenrevo.vip.core.utils.collectLatestLifecycleFlow
import com.fenrevo.vip.core.utils.goToMovie
import com.fenrevo.vip.core.utils.gone
import com.fenrevo.vip.core.utils.loadImageWithGlideUrl
import com.fenrevo.vip.core.utils.visible
import com.fenrevo.vip.databinding.ActivityMoviesDetailBinding
import com.fenrevo.vip.local.ViewModelMovies
import com.fenrevo.vip.niceHttp.webView.WebChromeClientCustem
import com.fenrevo.vip.presentation.dialog.LoadingDialog
import com.fenrevo.vip.presentation.homePage.adapter.AdapterMovies
import com.fenrevo.vip.presentation.moviesDetail.adapter.AdapterEpisode
import com.fenrevo.vip.presentation.moviesDetail.adapter.AdapterTags
import com.fenrevo.vip.presentation.moviesDetail.dialog.BottomDownload
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this activity; it extends the generated Hilt_MoviesDetailUiActivity base, so Hilt's
 * annotation processor must run for the class to build.
 */
@AndroidEntryPoint
class MoviesDetailUiActivity : Hilt_MoviesDetailUiActivity() {
    /**
     * Created in onCreate and shown from the quality dialog's callback; it is dismissed only when
     * the view model's intent flow emits.
     */
    private var dialog: LoadingDialog? = null
    private val TAG = "MovieViewActivity"
    /**
     * Both view models are scoped to this activity by viewModels(), so they outlive configuration
     * changes but not finish().
     */
    private val viewModel: ViewModelMoviesDetail by viewModels()
    private val viewModelDataBase: ViewModelMovies by viewModels()
    private lateinit var binding: ActivityMoviesDetailBinding
    private lateinit var adapterMovies: AdapterMovies
    /**
     * Episodes and seasons use the same adapter type, built by createEpisodeAdapter, with the same
     * click handling.
     */
    private lateinit var adapterEpisode: AdapterEpisode
    private lateinit var adapterSession: AdapterEpisode
    private lateinit var adapterTags: AdapterTags
    /**
     * Created in initializeUi, apart from the layout; it is configured only if initializeWebView
     * is called.
     */
    private var webView: WebView? = null


    /**
     * The binding must be inflated and set as content before initializeUi, since every step there
     * reads binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoviesDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dialog = LoadingDialog(this)
        initializeUi()
    }

    private fun initializeUi() {
        webView = WebView(this)
        setRecyclerViews()
        // The view model gets the intent before collecting starts and before addRecentView reads
        // viewModel.movie.
        viewModel.getDataIntent(intent)
        showLoading()
        setUpClicks()
        collectData()

        viewModelDataBase.addRecentView(viewModel.movie)
    }


    /**
     * Play and download only set viewModel.isDownlaod before opening the same quality dialog; the
     * flag is read outside this class.
     */
    private fun setUpClicks() {
        binding.btnPlay.setOnClickListener {
            viewModel.isDownlaod = false
            showQualityDialog()
        }

        binding.btnDownload.setOnClickListener {
            viewModel.isDownlaod = true
            showQualityDialog()
        }
        binding.addFav.setOnClickListener {
            // Each tap flips isFav, adds or deletes the database entry to match and swaps the
            // heart icon, so the three stay in step.
            if (!viewModel.isFav) {
                viewModel.isFav = true
                viewModelDataBase.addFav(movie = viewModel.movie)
                binding.addFav.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable._ic_heart_true
                    )
                )
            } else {
                viewModel.isFav = false
                viewModelDataBase.deleteFav(movie = viewModel.movie)
                binding.addFav.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable._ic_heart
                    )
                )
            }
        }

        binding.back.setOnClickListener {
            finish()
        }
    }

    /**
     * Refuses to open when there is nothing to choose yet. The checks use ?.isEmpty() == true, so
     * a null list never counts as empty and never triggers a toast.
     */
    private fun showQualityDialog() {
        // All three link sources are empty but seasons exist, so the user is told to pick a season
        // first.
        if (viewModel.movieDetail.links?.isEmpty() == true && viewModel.movieDetail.server?.isEmpty() == true && viewModel.movieDetail.episodes?.isEmpty() == true && viewModel.movieDetail.sessions?.isNotEmpty() == true
        ) {
            Toast.makeText(this, "اختر موسم", Toast.LENGTH_SHORT).show()
            return
        }

        // Links and servers are both empty (non-null), so the user is told to pick an episode.
        if (viewModel.movieDetail.links?.isEmpty() == true && viewModel.movieDetail.server?.isEmpty() == true) {
            Toast.makeText(this, "اختر حلقة", Toast.LENGTH_SHORT).show()
            return
        }
        // The chosen entry is routed by viewModel.movie.webSite: two site keys launch the link at
        // once; one launches at once only when the link contains "mp4" and otherwise calls
        // searchLink; one calls playFromUrl; any other key calls searchLink.
        val dialogShowQuality = DialogShowQuality {
            dialog?.startLoadingDialog()
            Log.e(TAG, "Selected link: ${it.link}")
            when (viewModel.movie.webSite) {
                "cimaclub" -> {
                    viewModel.launchOtherApp(it.link)
                }

                "arab_seed" -> {
                    viewModel.launchOtherApp(it.link)
                }

                "wecima" -> {
                    if (it.link.contains("mp4")) viewModel.launchOtherApp(it.link)
                    else viewModel.searchLink(viewModel.movie, it)
                }

                "akwam" -> {
                    viewModel.playFromUrl(it, viewModel.movie)
                }

                else -> {
                    viewModel.searchLink(viewModel.movie, it)
                }
            }
        }
        dialogShowQuality.show(supportFragmentManager, "tag_dialog")
    }

    /**
     * Both episode lists reuse createEpisodeAdapter; tag clicks do nothing, and related-movie
     * clicks open that movie.
     */
    private fun setRecyclerViews() {
        adapterTags = AdapterTags(AdapterTags.OnClickListener(IgnoreTagClick))
        adapterMovies = AdapterMovies(AdapterMovies.OnClickListener { movies ->
            goToMovie(movies)
        })
        adapterEpisode = createEpisodeAdapter()
        adapterSession = createEpisodeAdapter()

        setupRecyclerView(binding.rvEpisode, adapterEpisode)
        setupRecyclerView(binding.rvSession, adapterSession)
        setupHorizontalRecyclerView(binding.rvTags, adapterTags)
        setupHorizontalRecyclerView(binding.rvMovies, adapterMovies)
    }

    /**
     * A clicked item opens with the current movie and the season detail when movieDetailSession is
     * set, else the main detail. The second handler is a no-op.
     */
    private fun createEpisodeAdapter(): AdapterEpisode {
        return AdapterEpisode(
            AdapterEpisode.OnClickListener(
                {
                    goToMovie(viewModel.movie,
                        it,
                        if (viewModel.movieDetailSession != null) viewModel.movieDetailSession else viewModel.movieDetail
                    )
                }, IgnoreMoreEpisodes
            )
        )
    }

    /**
     * Installs a horizontal LinearLayoutManager, as setupHorizontalRecyclerView also does, so
     * every list scrolls sideways.
     */
    private fun setupRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.layoutManager =
            LinearLayoutManager(this@MoviesDetailUiActivity, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    private fun setupHorizontalRecyclerView(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>
    ) {
        recyclerView.layoutManager =
            LinearLayoutManager(this@MoviesDetailUiActivity, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    /**
     * Each collector is tied to the lifecycle through collectLatestLifecycleFlow, so a newer
     * emission replaces work still running for an older one.
     */
    private fun collectData() {
        collectLatestLifecycleFlow(viewModel.moviesDetails) {
            // A detail equal to a freshly built MovieDetail() is treated as a failed load and
            // shows the error layout.
            if (it == MovieDetail()) showError()
            else showContent(it)
        }
        collectLatestLifecycleFlow(viewModel.isError) { if (it) showError() }
        collectLatestLifecycleFlow(viewModel.intent) {
            // The loading dialog opened by the quality callback is dismissed here, right before
            // the resolved intent starts.
            dialog?.dismissDialog()
            startActivity(it)
        }
        collectLatestLifecycleFlow(viewModel.showDownloadXmPlayer) {
            if (it) {
                // The download sheet gets FinishOnDownload, so its callback closes this screen.
                BottomDownload(FinishOnDownload(this@MoviesDetailUiActivity)).show(
                    supportFragmentManager,
                    "tag"
                )
            }
        }

        collectLatestLifecycleFlow(viewModel.videoMp4) {
            viewModel.launchOtherApp(it.link)
        }
        collectLatestLifecycleFlow(viewModel.video) {
            // A video with no link URL falls back to an empty string before launch.
            viewModel.launchOtherApp(it.link?.url ?: "")
        }
        collectLatestLifecycleFlow(viewModel.embed) {
            // Embed links are launched with isWeb = true, unlike the mp4 and video flows.
            viewModel.launchOtherApp(it.link, isWeb = true)

        }

    }

    private fun showLoading() {
        binding.apply {
            layoutLoading.visible()
            clContent.gone()
        }
    }

    private fun showContent(data: MovieDetail?) {
        data?.let {
            binding.apply {
                layoutLoading.gone()
                clContent.visible()
                setValueUi(it)
            }
        }
    }

    /**
     * Hides the loading and content layouts and shows the server-error layout; no step here hides
     * the error layout again.
     */
    private fun showError() {
        binding.apply {
            clContent.gone()
            llErrorServer.visible()
            layoutLoading.gone()
        }
    }

    /**
     * The name always comes from data, but the image and story prefer movieDetailSession when it
     * is set.
     */
    private fun setValueUi(data: MovieDetail) {
        binding.apply {
            tvMovies.text = data.name
            ivImage.loadImageWithGlideUrl(if (viewModel.movieDetailSession != null) viewModel.movieDetailSession!!.image else data.image)
            ivMovies.loadImageWithGlideUrl(if (viewModel.movieDetailSession != null) viewModel.movieDetailSession!!.image else data.image)
            tvStory.text = if (viewModel.movieDetailSession != null) viewModel.movieDetailSession!!.story else data.story
            // Play is enabled when movieDetail has any server or link. Download also needs webSite
            // to be one of four keys: with no servers, one link and another key, play is enabled
            // and download is greyed out.
            if (viewModel.movieDetail.server.isNullOrEmpty() && viewModel.movieDetail.links.isNullOrEmpty()) {
                btnPlay.alpha = 0.3F
                btnPlay.isEnabled = false
            } else {
                btnPlay.alpha = 1.0F
                btnPlay.isEnabled = true
            }

            if ((viewModel.movieDetail.server.isNullOrEmpty() && viewModel.movieDetail.links.isNullOrEmpty()) || (viewModel.movie.webSite != "arab_seed" && viewModel.movie.webSite != "wecima" && viewModel.movie.webSite != "akwam" && viewModel.movie.webSite != "cimaclub")
            ) {
                btnDownload.alpha = 0.3F
                btnDownload.isEnabled = false
            } else {
                btnDownload.alpha = 1.0F
                btnDownload.isEnabled = true
            }

            adapterTags.submitList(data.tags)
            adapterMovies.submitList(data.movies)
            // Only the favourite state is drawn here; the plain heart is the default until the
            // click handler changes it.
            if (viewModel.isFav) {
                addFav.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MoviesDetailUiActivity,
                        R.drawable._ic_heart_true
                    )
                )
            }

            // Empty or null episode and season lists hide their whole sections rather than showing
            // blank lists.
            if (data.episodes.isNullOrEmpty().not()) {
                adapterEpisode.submitList(data.episodes)
            } else {
                slEspo.gone()
            }
            if (data.sessions.isNullOrEmpty().not()) {
                adapterSession.submitList(data.sessions)
            } else {
                slSession.gone()
            }
            if (tvStory.text.isEmpty()) {
                slStore.gone()
            }
        }
    }


    /**
     * Only requests whose URL contains ".m3u8" or ".mp4" are examined. A quality name returned by
     * getQualityFromUrl that is not already a server name is put first as Tag(quality, uri) in a
     * copy of the server list; a name already present is skipped.
     */
    private fun processURL(uri: String, view: WebView) {
        if (uri.contains(".m3u8") || uri.contains(".mp4")) {
            Log.e(TAG, "processURL: $uri")
            var list = mutableListOf<Tag>()
            getQualityFromUrl(uri) {
                if (it != null) {
                    if (viewModel.movieDetail.server?.find { s -> s.name == it } == null) {
                        list.addAll(viewModel.movieDetail.server ?: emptyList())
                        list.add(0, Tag(it, uri))
                        viewModel.movieDetail.server = list.toList()
                    }
                }
            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeWebView() {
        webView?.apply {
            scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            isScrollbarFadingEnabled = true
            isLongClickable = true
            setLayerType(WebView.LAYER_TYPE_HARDWARE, null)
            webViewClient = MyWebViewClient()
            webChromeClient = WebChromeClientCustem()
            registerForContextMenu(this)
            settings.apply {
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                loadWithOverviewMode = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                domStorageEnabled = true
                setSupportMultipleWindows(false)
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = false
                mediaPlaybackRequiresUserGesture = true
                // The cache mode is chosen once, when the settings are applied: LOAD_DEFAULT when
                // online, otherwise cached pages first.
                cacheMode = if (isNetworkConnected()) WebSettings.LOAD_DEFAULT
                else WebSettings.LOAD_CACHE_ELSE_NETWORK
                allowFileAccess = true
            }
        }
    }

    /**
     * A null activeNetworkInfo means no active network, so the result is false.
     */
    private fun isNetworkConnected(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Runs every resource request through processURL before normal handling, so stream URLs that a
     * page loads are seen here.
     */
    inner class MyWebViewClient : WebViewClient() {

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            processURL(request.getUrl().toString(), view)
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest
        ): Boolean {

            val url = request.url.toString()

            if (url.contains("intent://") || isBlockedAd(request.url.host)) {
            } else {
                Log.e("TAG", "Loading URL: $url")
                view?.loadUrl(url)
            }
            return true
        }

        private fun isBlockedAd(host: String?): Boolean {
            return false
        }
    }

    /**
     * Reads the whole raw resource as text; use closes the reader even if reading throws.
     */
    private fun loadAdServerFile(resourceId: Int): String {
        return resources.openRawResource(resourceId).bufferedReader().use { it.readText() }
    }



    /**
     * A null url becomes an empty string, and ref is sent as the Referer header.
     */
    private fun loadWebPage(url: String?, ref: String?) {
        val headers = mapOf("Referer" to ref)
        webView?.loadUrl(url ?: "", headers)
    }


    /**
     * Returns width and height as strings. If a value is missing the cast throws and is caught,
     * leaving the map partial or empty; release runs in finally on every path.
     */
    private fun retrieveVideoMetadata(videoUrl: String): Map<String, String> {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        val metadata = mutableMapOf<String, String>()

        try {
            // تعيين مصدر البيانات لـ MediaMetadataRetriever
            mediaMetadataRetriever.setDataSource(videoUrl, HashMap())

            // استخراج عرض وارتفاع الفيديو
            metadata["width"] =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) as String
            metadata["height"] =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) as String
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // إطلاق الموارد المحررة
            mediaMetadataRetriever.release()
        }
        return metadata
    }


    /**
     * Either dimension is enough to reach a tier, checked from the top down: 1280x540 matches the
     * width test and gives "720p", while a missing or non-numeric value gives "Unknown".
     */
    private fun getQualityFromMetadata(metadata: Map<String, String>): String {
        // استخراج عرض وارتفاع الفيديو من البيانات الوصفية
        val width = metadata["width"]?.toIntOrNull() ?: return "Unknown"
        val height = metadata["height"]?.toIntOrNull() ?: return "Unknown"

        // تحديد جودة الفيديو بناءً على الأبعاد
        return when {
            width >= 3840 || height >= 2160 -> "4K" // 2160p
            width >= 2560 || height >= 1440 -> "1440p" // 2K
            width >= 1920 || height >= 1080 -> "1080p" // Full HD
            width >= 1280 || height >= 720 -> "720p" // HD
            width >= 854 || height >= 480 -> "480p" // SD
            width >= 640 || height >= 360 -> "360p" // SD
            width >= 426 || height >= 240 -> "240p" // SD
            else -> "Unknown"
        }
    }


    /**
     * Both dimensions must reach a tier, unlike getQualityFromMetadata: 1920x800 fails the 1080
     * height test and gives "720p (HD)".
     */
    private fun getVideoQuality(width: Int, height: Int): String {
        return when {
            width >= 3840 && height >= 2160 -> "2160p (4K)" // Ultra HD
            width >= 2560 && height >= 1440 -> "1440p (2K)" // 2K
            width >= 1920 && height >= 1080 -> "1080p (Full HD)" // Full HD
            width >= 1280 && height >= 720 -> "720p (HD)" // HD
            width >= 854 && height >= 480 -> "480p (SD)" // SD
            width >= 640 && height >= 360 -> "360p (SD)" // SD
            width >= 426 && height >= 240 -> "240p (SD)" // SD
            else -> return "غير معروف" // في حال كانت الأبعاد غير مألوفة
        }
    }

    // Quality detection is not performed here; the callback is never invoked.
    private fun getQualityFromUrl(url: String, callback: (String?) -> Unit) {
    }

}

/**
 * A no-op tag click handler passed to AdapterTags.
 */
internal object IgnoreTagClick : (Tag) -> Unit {
    override fun invoke(tag: Tag) {
    }
}

/**
 * A no-op handler filling AdapterEpisode's second listener slot.
 */
internal object IgnoreMoreEpisodes : () -> Unit {
    override fun invoke() {
    }
}

/**
 * Holds the activity and finishes it when invoked; it is passed to BottomDownload.
 */
internal class FinishOnDownload(private val activity: MoviesDetailUiActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
