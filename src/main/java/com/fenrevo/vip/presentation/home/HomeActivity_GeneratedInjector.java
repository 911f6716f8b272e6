/*
 * Declares the entry point that fills a HomeActivity's injected members.
 */
package com.fenrevo.vip.presentation.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
