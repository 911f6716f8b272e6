/*
 * Hilt component contract through which EpisodesFragment receives its injected members.
 */
package com.fenrevo.vip.presentation.moviesDetail.fragment;

public interface EpisodesFragment_GeneratedInjector {
  void injectEpisodesFragment(EpisodesFragment episodesFragment);
}
