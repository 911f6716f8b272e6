/*
 * Hilt component contract through which ListMovieFragment receives its injected members.
 */
package com.fenrevo.vip.presentation.listMovie;

public interface ListMovieFragment_GeneratedInjector {
  void injectListMovieFragment(ListMovieFragment listMovieFragment);
}
