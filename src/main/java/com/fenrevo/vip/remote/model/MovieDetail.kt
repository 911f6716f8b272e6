/*
 * The contents of a title page. The list fields are nullable, so readers such as ServerFragment
 * take orEmpty. Each list starts out empty.
 */
package com.fenrevo.vip.remote.model

data class MovieDetail(
    var name: String = "",
    var image: String = "",
    var story: String = "",
    var sessions: List<Tag>? = emptyList(),
    var episodes: List<Tag>? = emptyList(),
    var tags: List<Tag>? = emptyList(),
    var movies: List<Movie>? = emptyList(),
    var links: List<Tag>? = emptyList(),
    var server: List<Tag>? = emptyList()
)
