/*
 * Hilt component contract through which HomeFragment receives its injected members.
 */
package com.fenrevo.vip.presentation.homePage;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
