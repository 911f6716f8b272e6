/*
 * Declares the hook through which a Hilt component injects a FavTvFragment's fields.
 */
package com.fenrevo.vip.presentation.tv.fav;

public interface FavTvFragment_GeneratedInjector {
  void injectFavTvFragment(FavTvFragment favTvFragment);
}
