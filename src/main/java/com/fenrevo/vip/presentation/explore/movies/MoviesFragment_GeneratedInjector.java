/*
 * Declares the entry point that fills a MoviesFragment's injected members.
 */
package com.fenrevo.vip.presentation.explore.movies;

public interface MoviesFragment_GeneratedInjector {
  void injectMoviesFragment(MoviesFragment moviesFragment);
}
