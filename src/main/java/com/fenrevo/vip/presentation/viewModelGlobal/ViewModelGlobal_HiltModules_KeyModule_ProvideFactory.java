/*
 * Supplies KeyModule's key string to Dagger through one shared factory instance that is created
 * lazily.
 */
package com.fenrevo.vip.presentation.viewModelGlobal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelGlobal_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelGlobal_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first use, so INSTANCE is created once, without explicit
    // locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, instead of passing null into the key set.
    return Preconditions.checkNotNullFromProvides(ViewModelGlobal_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelGlobal_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelGlobal_HiltModules_KeyModule_ProvideFactory();
  }
}
