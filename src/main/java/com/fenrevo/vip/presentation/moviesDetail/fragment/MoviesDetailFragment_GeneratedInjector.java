/*
 * Hilt component contract through which MoviesDetailFragment receives its injected members.
 */
package com.fenrevo.vip.presentation.moviesDetail.fragment;

public interface MoviesDetailFragment_GeneratedInjector {
  void injectMoviesDetailFragment(MoviesDetailFragment moviesDetailFragment);
}
