/*
 * Hilt component contract through which ServerFragment receives its injected members.
 */
package com.fenrevo.vip.presentation.moviesDetail.fragment;

public interface ServerFragment_GeneratedInjector {
  void injectServerFragment(ServerFragment serverFragment);
}
