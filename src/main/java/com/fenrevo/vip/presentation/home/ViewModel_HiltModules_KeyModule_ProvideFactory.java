/*
 * Provides this package's ViewModel key string through the Factory interface, with one shared
 * factory held lazily in InstanceHolder.
 */
package com.fenrevo.vip.presentation.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check throws only if provide returns null, which cannot happen since it returns a
    // constant literal.
    return Preconditions.checkNotNullFromProvides(ViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
