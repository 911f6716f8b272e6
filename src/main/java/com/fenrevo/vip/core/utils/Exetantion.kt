/*
 * Extension helpers shared by the screens. A Flow can be collected in a lifecycle scope. Search
 * URLs are built per site, with the base URL stored in Preferences looked up by site tag. Images
 * load through Glide, view visibility is toggled, and Latin and Arabic letter lists are produced.
 * The detail or TV screen is opened with the Movie serialized by Gson under the "movies" extra,
 * and an activity can be switched to edge-to-edge fullscreen. The search builder pairs with
 * getBaseUrl: the receiver is the site's base URL, and the tag chooses the path form.
 */
package com.fenrevo.vip.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.fenrevo.vip.presentation.moviesDetail.viewModel.MoviesDetailUiActivity
import com.fenrevo.vip.presentation.tv.MovieViewActivity
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.MovieDetail
import com.fenrevo.vip.remote.model.Tag
import com.fenrevo.vip.remote.model.home.HomePage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The flow runs in lifecycleScope, so it is cancelled when the owner is destroyed; collectLatest
 * cancels a still-running collect call when a newer value arrives.
 */
fun <T> LifecycleOwner.collectLatestLifecycleFlow(flow: Flow<T>, collect: suspend (T) -> Unit) {
    lifecycleScope.launch {
        flow.collectLatest(collect)
    }
}

/**
 * The tag must match exactly, including case, and any unknown tag yields an empty string rather
 * than a URL; for example, receiver "base" with tag "akwam" and query "abc" gives
 * "base/search?q=abc". The query is appended as given.
 */
fun String.toSearchUrl(tag: String, query: String): String {
    return when (tag) {
        "egydead" -> this + "/?s=" + query
        "cimaclub" -> this + "/?s=" + query
        "cima4u" -> this + "/search/" + query
        "faselHd" -> this + "/?s=" + query
        "wecima" -> this + "/search/" + query
        "ardrama" -> this + "/?s=" + query
        "dramaCafe" -> this + "/search.php?keywords=" + query
        "akwam" -> this + "/search?q=" + query
        "qiste" -> this + "/?s=" + query
        "lodyNet" -> this + "/search/" + query
        "anime4ever" -> this + "/?search_param=animes&s=" + query
        "cimaTokTok" -> this + "/?s=" + query
        "arabLionz" -> this + "/search/" + query
        "arab_seed" -> this + "/find/?find=" + query
        "TopCinema" -> this + "/search/?query=" + query
        else -> ""
    }
}

/**
 * Returns the url of the first stored site with this tag, or an empty string when the stored list
 * is null or no site matches.
 */
fun Context.getBaseUrl(tag: String) =
    Preferences(this).listSite?.find { it.tag == tag }?.url ?: ""

/**
 * Returns the first page with the tag, or a HomePage from its no-argument constructor when none
 * matches.
 */
fun List<HomePage>.getHomePage(tag: String) =
    this.find { tag == it.tag } ?: HomePage()



/**
 * Any exception thrown while starting the Glide request is swallowed, so the view keeps its
 * current image.
 */
fun ImageView.loadImageWithGlideUrl(imgUrl: String, isBlur: Boolean = false) {
    try {
        Glide
            .with(this)
            .load(imgUrl)
            .into(this)
    } catch (ex: Exception) {

    }
}



fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * The 26 lowercase letters from a to z, each as a one-character string.
 */
fun getListLetter(): List<String> = ('a'..'z').map { it.toString() }

/**
 * Walks the char range from alef to yeh and drops the code points U+063B through U+0640 inside it,
 * keeping Unicode order.
 */
fun getListLetterArabic(): List<String> = ('ا'..'ي').filter { it !in '\u063B'..'\u0640' }.map { it.toString() }

/**
 * The isFav extra is put only when the movie is a favourite, so for other movies the extra is
 * absent rather than false.
 */
fun Context.goToMovie(movie: Movie) {
    val intent = Intent(this, MoviesDetailUiActivity::class.java)
    intent.putExtra("movies", Gson().toJson(movie))

    if (movie.isFav) {
        intent.putExtra("isFav", true)
    }
    startActivity(intent)
}
/**
 * Also sends the Tag as JSON under "esp"; movieDetail is sent only for the "akwam" site, and a
 * null detail is serialized by Gson as the text "null". This overload never puts isFav.
 */
fun Context.goToMovie(movie: Movie,esp:Tag,movieDetail: MovieDetail?=null) {
    val intent = Intent(this, MoviesDetailUiActivity::class.java)
    intent.putExtra("movies", Gson().toJson(movie))
    intent.putExtra("esp", Gson().toJson(esp))
    if (movie.webSite=="akwam")
        intent.putExtra("movieDetail", Gson().toJson(movieDetail))
    startActivity(intent)
}

/**
 * Uses the same extras as the one-argument goToMovie, but opens MovieViewActivity.
 */
fun Context.goToMovieTv(movie: Movie) {
    val intent = Intent(this, MovieViewActivity::class.java)
    intent.putExtra("movies", Gson().toJson(movie))

    if (movie.isFav) {
        intent.putExtra("isFav", true)
    }
    startActivity(intent)
}

/**
 * Adds the Tag under "esp" and, unlike the detail overload, also carries isFav.
 */
fun Context.goToMovieTv(movie: Movie,esp:Tag) {
    val intent = Intent(this, MovieViewActivity::class.java)
    intent.putExtra("movies", Gson().toJson(movie))
    intent.putExtra("esp", Gson().toJson(esp))
    if (movie.isFav) {
        intent.putExtra("isFav", true)
    }
    startActivity(intent)
}

/**
 * Lays the window out behind the status and navigation bars and any display cutout, then hides the
 * bars.
 */
@Suppress("DEPRECATION")
fun Activity.setStartUi() {
    val decorView: View = window.decorView

    val hideSystemBars =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    decorView.systemUiVisibility = hideSystemBars
    // The cutout mode exists from API 28; short-edges lets content extend into the cutout area.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }

    window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
    )

    window.setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )


    // Below API 30, this assignment replaces the flags set earlier, dropping LAYOUT_STABLE and
    // LAYOUT_FULLSCREEN in favour of sticky immersive flags that hide both bars.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.setDecorFitsSystemWindows(false)
    } else {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }


    // On API 30 and later, the navigation bar is hidden through the insets controller, which is
    // null until the window's decor view exists.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.setDecorFitsSystemWindows(false)
        window.insetsController?.hide(WindowInsets.Type.navigationBars())
    } else {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }


}
