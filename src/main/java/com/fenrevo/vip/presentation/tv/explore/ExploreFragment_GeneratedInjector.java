/*
 * Declares the hook Hilt calls to inject members into an ExploreFragment.
 */
package com.fenrevo.vip.presentation.tv.explore;

public interface ExploreFragment_GeneratedInjector {
  void injectExploreFragment(ExploreFragment exploreFragment);
}
