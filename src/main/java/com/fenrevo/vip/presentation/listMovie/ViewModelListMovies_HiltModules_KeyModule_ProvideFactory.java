/*
 * Supplies the ViewModelListMovies key string to Dagger through a stateless factory that is shared
 * as a single lazily created instance.
 */
package com.fenrevo.vip.presentation.listMovie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelListMovies_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelListMovies_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wraps KeyModule.provide so that a null result fails at once instead of reaching the key set.
    return Preconditions.checkNotNullFromProvides(ViewModelListMovies_HiltModules.KeyModule.provide());
  }

  // The holder class is loaded on the first create call, giving one INSTANCE without explicit
  // locking.
  private static final class InstanceHolder {
    private static final ViewModelListMovies_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelListMovies_HiltModules_KeyModule_ProvideFactory();
  }
}
