package com.fenrevo.vip.remote.model

import androidx.room.Entity
import androidx.room.PrimaryKey

// A recently watched title keeps its link without the site's base URL, like a favourite
@Entity
data class MovieRecent(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var name: String = "",
    var url: String = "",
    var tag: String = "",
    var webSite: String = "",
    var image: String = "",
    var Espo: String = ""
)

fun Movie.toMovieRecent(baseUrl: String) =
    MovieRecent(0, name, url.removePrefix(baseUrl), tag, webSite, image, Espo)

fun toMovie(movie: MovieRecent, baseUrl: String) =
    Movie(0, movie.name, baseUrl + movie.url, movie.tag, movie.webSite, "", movie.image, movie.Espo)
