package com.fenrevo.vip.remote.model

import androidx.room.Entity
import androidx.room.PrimaryKey

// A favourite keeps its link without the site's base URL, so it follows the site to a new address
@Entity
data class MovieFavorites(
    @PrimaryKey var name: String = "",
    var url: String = "",
    var tag: String = "",
    var webSite: String = "",
    var image: String = "",
    var Espo: String = ""
)

fun Movie.toMovieFavorite(baseUrl: String) =
    MovieFavorites(name, url.removePrefix(baseUrl), tag, webSite, image, Espo)

fun toMovie(movie: MovieFavorites, baseUrl: String) =
    Movie(0, movie.name, baseUrl + movie.url, movie.tag, movie.webSite, "", movie.image, movie.Espo, isFav = true)
