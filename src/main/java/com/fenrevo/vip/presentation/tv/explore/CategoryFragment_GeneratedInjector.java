/*
 * Declares the hook Hilt calls to inject members into a CategoryFragment.
 */
package com.fenrevo.vip.presentation.tv.explore;

public interface CategoryFragment_GeneratedInjector {
  void injectCategoryFragment(CategoryFragment categoryFragment);
}
