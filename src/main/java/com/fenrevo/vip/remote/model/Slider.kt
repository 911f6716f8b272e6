package com.fenrevo.vip.remote.model

// The home slider, loading until its titles come
data class Slider(var isLoading: Boolean = true, var movies: MutableList<Movie> = mutableListOf())
