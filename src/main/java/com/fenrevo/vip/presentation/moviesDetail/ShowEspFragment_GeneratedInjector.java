/*
 * Hilt component contract through which ShowEspFragment receives its injected members.
 */
package com.fenrevo.vip.presentation.moviesDetail;

public interface ShowEspFragment_GeneratedInjector {
  void injectShowEspFragment(ShowEspFragment showEspFragment);
}
