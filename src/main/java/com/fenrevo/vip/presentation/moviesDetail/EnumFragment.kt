/*
 * Names the three pager pages that MoviesActivity switches between by position.
 */
package com.fenrevo.vip.presentation.moviesDetail

enum class EnumFragment(type : String) {
    MOVIES ("movies"),
    ESPO ("espo"),
    SERVER ("server"),
}
