/*
 * Declares the hook Hilt calls to inject members into a MovieViewActivity.
 */
package com.fenrevo.vip.presentation.tv;

public interface MovieViewActivity_GeneratedInjector {
  void injectMovieViewActivity(MovieViewActivity movieViewActivity);
}
