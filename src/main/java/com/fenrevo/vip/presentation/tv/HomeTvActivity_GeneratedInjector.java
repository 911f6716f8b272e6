/*
 * Declares the hook Hilt calls to inject members into a HomeTvActivity.
 */
package com.fenrevo.vip.presentation.tv;

public interface HomeTvActivity_GeneratedInjector {
  void injectHomeTvActivity(HomeTvActivity homeTvActivity);
}
