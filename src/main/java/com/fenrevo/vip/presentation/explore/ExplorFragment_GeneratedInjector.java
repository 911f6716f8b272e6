/*
 * Declares the entry point that fills an ExplorFragment's injected members.
 */
package com.fenrevo.vip.presentation.explore;

public interface ExplorFragment_GeneratedInjector {
  void injectExplorFragment(ExplorFragment explorFragment);
}
