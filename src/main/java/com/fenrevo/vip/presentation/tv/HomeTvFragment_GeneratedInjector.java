/*
 * Declares the hook Hilt calls to inject members into a HomeTvFragment.
 */
package com.fenrevo.vip.presentation.tv;

public interface HomeTvFragment_GeneratedInjector {
  void injectHomeTvFragment(HomeTvFragment homeTvFragment);
}
