/*
 * Declares the entry point that fills a SplashScrean's injected members.
 */
package com.fenrevo.vip.presentation;

public interface SplashScrean_GeneratedInjector {
  void injectSplashScrean(SplashScrean splashScrean);
}
