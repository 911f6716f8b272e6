/*
 * Declares the hook through which a Hilt component injects a SearchTvFragment's fields.
 */
package com.fenrevo.vip.presentation.tv.search;

public interface SearchTvFragment_GeneratedInjector {
  void injectSearchTvFragment(SearchTvFragment searchTvFragment);
}
