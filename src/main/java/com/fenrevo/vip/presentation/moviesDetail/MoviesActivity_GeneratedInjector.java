/*
 * Hilt component contract through which MoviesActivity receives its injected members.
 */
package com.fenrevo.vip.presentation.moviesDetail;

public interface MoviesActivity_GeneratedInjector {
  void injectMoviesActivity(MoviesActivity moviesActivity);
}
