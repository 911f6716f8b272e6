/*
 * Gives Dagger the view model key string from KeyModule through one shared factory object. Both
 * get and the static provide return that constant after Dagger's non-null check, which throws if a
 * provides method yields null.
 */
package com.fenrevo.vip.presentation.search.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class viewModelSearch_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static viewModelSearch_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(viewModelSearch_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialisation creates INSTANCE once, on the first create call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final viewModelSearch_HiltModules_KeyModule_ProvideFactory INSTANCE = new viewModelSearch_HiltModules_KeyModule_ProvideFactory();
  }
}
