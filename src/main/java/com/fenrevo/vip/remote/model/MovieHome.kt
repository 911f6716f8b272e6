package com.fenrevo.vip.remote.model

// A row of titles under a name
data class MovieHome(var id: Int = 0, var name: String? = null, var listMovie: List<Movie>? = null)
