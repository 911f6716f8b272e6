package com.fenrevo.vip.remote.model

// A home row's titles
data class Movies(var tag: String = "", var movies: MutableList<Movie> = mutableListOf())
