/*
 * Declares the entry point that fills a FavFragment's injected members.
 */
package com.fenrevo.vip.presentation.fav;

public interface FavFragment_GeneratedInjector {
  void injectFavFragment(FavFragment favFragment);
}
