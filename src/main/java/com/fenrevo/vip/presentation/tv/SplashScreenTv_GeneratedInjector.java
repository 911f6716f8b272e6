/*
 * Declares the hook Hilt calls to inject members into a SplashScreenTv.
 */
package com.fenrevo.vip.presentation.tv;

public interface SplashScreenTv_GeneratedInjector {
  void injectSplashScreenTv(SplashScreenTv splashScreenTv);
}
