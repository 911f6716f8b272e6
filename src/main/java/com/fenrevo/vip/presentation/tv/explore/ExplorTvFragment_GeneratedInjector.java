/*
 * Declares the hook Hilt calls to inject members into an ExplorTvFragment.
 */
package com.fenrevo.vip.presentation.tv.explore;

public interface ExplorTvFragment_GeneratedInjector {
  void injectExplorTvFragment(ExplorTvFragment explorTvFragment);
}
