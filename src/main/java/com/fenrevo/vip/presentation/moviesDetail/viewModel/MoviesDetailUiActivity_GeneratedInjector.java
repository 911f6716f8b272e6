/*
 * Hilt component contract through which MoviesDetailUiActivity receives its injected members.
 */
package com.fenrevo.vip.presentation.moviesDetail.viewModel;

public interface MoviesDetailUiActivity_GeneratedInjector {
  void injectMoviesDetailUiActivity(MoviesDetailUiActivity moviesDetailUiActivity);
}
