/*
 * Declares the hook Hilt calls to inject members into a SearchFragment.
 */
package com.fenrevo.vip.presentation.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
